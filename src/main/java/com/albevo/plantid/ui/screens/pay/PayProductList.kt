/*
 * Emits one lazy-list item per entry of the state's lastProducts, each a clickable card that hands
 * its product, the UI state, the view model and the trial flag to PayProductClick. The card's
 * border and fill depend on whether its id equals chooseProductId, and its title depends on the
 * product's duration and the trial flag. GetPeriodAndPrice fills the card's right side, and a
 * best-offer image overlays the card whose id equals bestOfferId.
 */
package com.albevo.plantid.ui.screens.pay

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.albevo.plantid.ui.theme.payProductTitleStyle
import com.myplant.identifier.R

internal class PayProductList(
    private val trialState: MutableState<Boolean>,
    private val uiState: State<PayUiState>,
    private val viewModel: PayViewModel
) : (LazyListScope) -> Unit {

    override fun invoke(p1: LazyListScope) {
        // Rows come from lastProducts rather than products, so an empty lastProducts emits no
        // items at all.
        val lastProducts = uiState.value.lastProducts
        p1.items(lastProducts) { last ->
            Box(
                Modifier.clickable(onClick = PayProductClick(last, uiState, viewModel, trialState)),
                Alignment.TopStart
            ) {
                var header: Modifier
                // Selection is a plain id comparison, so every row sharing the chosen id shows as
                // selected; selected rows get a 1.5 dp border over a fainter fill (alpha 0x05
                // against 0x1A).
                if (uiState.value.chooseProductId == last.id) { // 选中状态
                    header = Modifier
                        .padding(vertical = 6.dp)
                        .fillMaxWidth()
                        .height(55.dp)
                        .background(Color(0x05FFFFFF), RoundedCornerShape(12.dp))
                        .border(1.5.dp, Color(0xFFBCC3BC), RoundedCornerShape(12.dp))
                        .padding(horizontal = 20.dp)
                } else { // 未选中状态
                    header = Modifier
                        .padding(vertical = 6.dp)
                        .fillMaxWidth()
                        .height(55.dp)
                        .background(Color(0x1AFFFFFF), RoundedCornerShape(12.dp))
                        .padding(horizontal = 20.dp)
                }

                Row(header, Arrangement.Start, Alignment.Top) {
                    Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.Top) {
                        val duration = last.duration
                        val yearLabel = "Yearly Access"
                        var periodLabel = "3-Day Free Trial"
                        val weeklyLabel = "Weekly Access"
                        // Branch order matters: an exact "Yearly" duration wins over the trial
                        // flag, so with the flag on a Yearly product still reads "Yearly Access"
                        // while any other duration reads "3-Day Free Trial"; with the flag off
                        // every non-Yearly duration reads "Weekly Access".
                        val text = when {
                                duration == "Yearly" -> yearLabel
                                trialState.value -> periodLabel
                                else -> weeklyLabel
                            }
                        Text(
                            text,
                            color = Color.White,
                            style = payProductTitleStyle
                        )
                        GetPeriodAndPrice(last, trialState.value)
                    }
                }
                // Drawn after the card inside the Box, the badge overlays its top-right corner,
                // shifted 20 dp left; no badge appears when bestOfferId matches no row.
                if (last.id == uiState.value.bestOfferId) {
                    Image(
                        painterResource(R.mipmap.img_best_offer),
                        null,
                        Modifier.align(Alignment.TopEnd).offset(x = (-20).dp)
                    )
                }
            }
        }
    }
}
