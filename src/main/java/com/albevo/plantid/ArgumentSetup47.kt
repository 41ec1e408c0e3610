package com.albevo.plantid

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Declares the route argument with type NavType.StringType.
 */
object ArgumentSetup47 : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
