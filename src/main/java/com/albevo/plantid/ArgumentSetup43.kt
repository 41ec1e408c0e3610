package com.albevo.plantid

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Assigns NavType.StringType as the argument type when this route argument is declared.
 */
object ArgumentSetup43 : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
