/*
 * Sets a navigation argument's type to Boolean; the companion exposes one shared, stateless
 * INSTANCE for reuse.
 */
package com.albevo.plantid

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal class ArgumentType10 : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
    }
    companion object {
        internal val INSTANCE = ArgumentType10()
    }
}
