package com.albevo.plantid

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object DiagnoseStrArgType : (NavArgumentBuilder) -> Unit {
    /**
     * Sets the builder's type to NavType.StringType, which four other argument objects here also use.
     */
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
