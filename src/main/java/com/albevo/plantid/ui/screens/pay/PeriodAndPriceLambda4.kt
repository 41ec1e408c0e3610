/*
 * A composable function object that holds one product and its selected flag and renders
 * GetPeriodAndPrice with them.
 */
package com.albevo.plantid.ui.screens.pay

import androidx.compose.runtime.Composable
import com.albevo.plantid.base.retrofit.data.ProductResponse

internal class PeriodAndPriceLambda4(
    private val response: ProductResponse,
    private val selected: Boolean
) {
    @Composable
    operator fun invoke() {
        GetPeriodAndPrice(response, selected)
    }
}
