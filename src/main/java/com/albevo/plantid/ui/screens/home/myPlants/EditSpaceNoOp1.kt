/*
 * Singleton no-op callback: invoke returns at once, touching no state.
 */
package com.albevo.plantid.ui.screens.home.myPlants

internal object EditSpaceNoOp1 : () -> Unit {
        override fun invoke() {
        }
    }
