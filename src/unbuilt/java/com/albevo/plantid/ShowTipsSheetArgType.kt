package com.albevo.plantid

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object ShowTipsSheetArgType : (NavArgumentBuilder) -> Unit {
    /**
     * Sets NavType.d on the builder, matching ImagesArgType and IsExampleArgType.
     */
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.d
    }
}
