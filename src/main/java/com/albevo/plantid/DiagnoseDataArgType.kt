package com.albevo.plantid

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object DiagnoseDataArgType : (NavArgumentBuilder) -> Unit {
    /**
     * Applied to an argument builder, it sets NavType.StringType, like DiagnoseResultDataArgType.
     */
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
