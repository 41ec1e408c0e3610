package com.albevo.plantid

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object ShowTipsSheetArgType : (NavArgumentBuilder) -> Unit {
    /**
     * Sets NavType.BoolType on the builder, matching ImagesArgType and IsExampleArgType.
     */
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
    }
}
