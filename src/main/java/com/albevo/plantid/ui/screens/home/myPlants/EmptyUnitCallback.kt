/*
 * Shared no-op used where a parameterless callback is required.
 */
package com.albevo.plantid.ui.screens.home.myPlants

internal object EmptyUnitCallback : () -> Unit {

    override fun invoke() {
    }
}
