package com.albevo.plantid.ui.screens.home.diagnose

/**
 * Zero-argument click handler that passes its fixed option index to onSelect.
 */
internal class SelectOptionClick(private val index: Int, private val onSelect: (Int) -> Unit) :
    Function0<Unit> {
    override fun invoke() {
        onSelect(index)
    }
}
