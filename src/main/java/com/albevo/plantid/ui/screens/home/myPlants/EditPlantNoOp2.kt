/*
 * A singleton callback that ignores every call and holds no state.
 */
package com.albevo.plantid.ui.screens.home.myPlants

internal object EditPlantNoOp2 : () -> Unit {
        override fun invoke() {
        }
    }
