/*
 * Wraps a callback and forwards each selected tab index to it unchanged.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

class TabSelectionHandler(private val onSelected: (Int) -> Unit) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onSelected.invoke(index)
    }
}
