package com.albevo.plantid

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object ImagesArgType : (NavArgumentBuilder) -> Unit {
    /**
     * Sets the argument type to NavType.BoolType, as IsExampleArgType and ShowTipsSheetArgType do.
     */
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
    }
}
