package com.albevo.plantid.ui.screens.pay

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class PayYearlyToggle(
    private val toggleState: MutableState<Boolean>,
    private val uiState: State<PayUiState>,
    private val viewModel: PayViewModel
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        // The state flips on every call, whatever value checked has.
        toggleState.value = !toggleState.value
        // The toggle switches the selection between the weekly trial product and the yearly one.
        if (toggleState.value) {
            // An empty id is passed when no product has a matching period.
            viewModel.selectProduct(
                uiState.value.freeProducts.find { it.duration == "week" }?.id ?: ""
            )
        } else {
            viewModel.selectProduct(
                uiState.value.notFreeProducts.find { it.duration == "Yearly" }?.id ?: ""
            )
        }
        // The trial (free) products are listed exactly when the toggle is on.
        viewModel.setPaymentFlag(toggleState.value)
    }
}
