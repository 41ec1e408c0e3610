/*
 * Shared zero-argument callback that does nothing when it is invoked.
 */
package com.albevo.plantid.ui.screens.home.myPlants

internal object ConfirmRemoveNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
