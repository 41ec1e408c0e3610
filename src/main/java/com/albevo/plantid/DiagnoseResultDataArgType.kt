package com.albevo.plantid

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object DiagnoseResultDataArgType : (NavArgumentBuilder) -> Unit {
    /**
     * Sets NavType.StringType, with the same effect on the builder as DiagnoseDataArgType.
     */
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
