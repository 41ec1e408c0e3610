/*
 * Int callback that ignores the index it gets and does nothing.
 */
package com.albevo.plantid.ui.screens.takePhoto

private class NoOpIntAction : (Int) -> Unit {
    override fun invoke(index: Int) {}
}
