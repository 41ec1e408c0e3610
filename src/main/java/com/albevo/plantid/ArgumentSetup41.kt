package com.albevo.plantid

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Argument builder hook that sets the declared argument type to NavType.StringType.
 */
object ArgumentSetup41 : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
