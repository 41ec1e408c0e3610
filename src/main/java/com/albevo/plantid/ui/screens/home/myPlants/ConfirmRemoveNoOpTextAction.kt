/*
 * Shared callback that takes two strings, ignores both and does nothing.
 */
package com.albevo.plantid.ui.screens.home.myPlants

internal object ConfirmRemoveNoOpTextAction : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) = Unit
}
