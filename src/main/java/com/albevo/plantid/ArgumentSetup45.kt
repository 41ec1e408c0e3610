package com.albevo.plantid

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Argument setup that sets the builder's type to NavType.StringType.
 */
object ArgumentSetup45 : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
