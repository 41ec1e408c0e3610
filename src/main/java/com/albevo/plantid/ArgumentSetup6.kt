package com.albevo.plantid

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Route argument setup that assigns NavType.StringType to the builder.
 */
object ArgumentSetup6 : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
