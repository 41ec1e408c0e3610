package com.albevo.plantid

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object ImageArgType : (NavArgumentBuilder) -> Unit {
    /**
     * The only argument object here that sets NavType.LongType on the builder.
     */
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.LongType
    }
}
