/*
 * Adapts a stored action into a no-argument function object that calls it.
 */
package com.albevo.plantid.ui.screens.takePhoto

private class ClickForwarder(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
