/*
 * Handles a tap on a product option. If the product differs from the current choice, the trial
 * toggle is switched off first and the view model gets that flag. Then the tapped product is
 * selected.
 */
package com.albevo.plantid.ui.screens.pay

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.albevo.plantid.base.retrofit.data.ProductResponse

internal class PayProductClick(
    private val product: ProductResponse,
    private val uiState: State<PayUiState>,
    private val viewModel: PayViewModel,
    private val toggleState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        if (product.id != uiState.value.chooseProductId) {
            toggleState.value = false
            viewModel.setPaymentFlag(toggleState.value)
        }
        viewModel.selectProduct(product.id)
    }
}
