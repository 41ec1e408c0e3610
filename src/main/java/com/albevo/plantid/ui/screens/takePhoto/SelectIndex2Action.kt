/*
 * Turns an index selector into a no-argument callback that always selects 2.
 */
package com.albevo.plantid.ui.screens.takePhoto

private class SelectIndex2Action(private val onSelect: (Int) -> Unit) : () -> Unit {
    override fun invoke() {
        onSelect(2)
    }
}
