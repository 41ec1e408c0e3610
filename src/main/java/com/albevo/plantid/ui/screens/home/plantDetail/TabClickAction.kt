/*
 * Bound to one tab index, it calls onClick with that index when invoked.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

class TabClickAction(
    private val onClick: (Int) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        onClick.invoke(index)
    }
}
