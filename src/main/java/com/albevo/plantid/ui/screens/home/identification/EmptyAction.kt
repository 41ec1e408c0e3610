/*
 * A callback that does nothing, for slots that need a no-argument action.
 */
package com.albevo.plantid.ui.screens.home.identification

class EmptyAction : (() -> Unit) {
    override fun invoke() = Unit
}
