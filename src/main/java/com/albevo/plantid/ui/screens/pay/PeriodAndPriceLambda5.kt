/*
 * A composable function object with no stored product or selection of its own.
 */
package com.albevo.plantid.ui.screens.pay

import androidx.compose.runtime.Composable

internal class PeriodAndPriceLambda5 {
    @Composable
    operator fun invoke() {
        GetPeriodAndPrice(null!!, false)
        throw NullPointerException()
    }
}
