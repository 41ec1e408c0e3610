package com.albevo.plantid

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object IsExampleArgType : (NavArgumentBuilder) -> Unit {
    /**
     * Sets NavType.BoolType, the same member ImagesArgType and ShowTipsSheetArgType set.
     */
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
    }
}
