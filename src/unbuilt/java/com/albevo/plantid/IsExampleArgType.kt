package com.albevo.plantid

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object IsExampleArgType : (NavArgumentBuilder) -> Unit {
    /**
     * Sets NavType.d, the same member ImagesArgType and ShowTipsSheetArgType set.
     */
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.d
    }
}
