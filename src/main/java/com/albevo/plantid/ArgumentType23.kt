/*
 * Sets a navigation argument's type to String; the companion exposes one shared, stateless
 * INSTANCE for reuse.
 */
package com.albevo.plantid

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal class ArgumentType23 : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
    companion object {
        internal val INSTANCE = ArgumentType23()
    }
}
