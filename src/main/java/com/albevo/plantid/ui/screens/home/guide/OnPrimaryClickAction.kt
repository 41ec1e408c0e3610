/*
 * Wraps a no-argument callback so that invoking this object calls it.
 */
package com.albevo.plantid.ui.screens.home.guide

internal class OnPrimaryClickAction(private val callback: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        callback.invoke()
    }
}
