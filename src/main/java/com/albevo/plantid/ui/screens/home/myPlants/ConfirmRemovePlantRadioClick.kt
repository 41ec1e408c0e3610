/*
 * Named function object that forwards each invocation to the wrapped click lambda.
 */
package com.albevo.plantid.ui.screens.home.myPlants

internal class ConfirmRemovePlantRadioClick(
    private val onClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onClick()
    }
}
