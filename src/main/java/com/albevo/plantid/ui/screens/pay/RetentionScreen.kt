/*
 * Builds the retention offer from a PayViewModel whose uiState drives everything on screen.
 * Startup work and reactions to the purchase state run in two LaunchedEffects delegated to
 * PayStartupEffect and PayPurchaseEffect. The view looks up the product whose id equals
 * uiState.bestOfferId and draws it as a selectable row. Tapping the row calls selectProduct,
 * Continue runs PayPurchaseClick, and PayLoadingOverlay draws last, driven by uiState.isLoading.
 */
package com.albevo.plantid.ui.screens.pay

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.data.model.AppLocalState
import com.albevo.plantid.ui.common.composables.IconAndButton
import com.albevo.plantid.ui.theme.ButtonTextStyle
import com.albevo.plantid.ui.theme.PremiumTitleStyle
import com.albevo.plantid.ui.theme.PrimaryButtonColor
import com.albevo.plantid.ui.theme.payProductTitleStyle
import com.myplant.identifier.R

/**
 * The retention offer, shown on the first close of the paywall: the best offer (the first
 * discounted yearly product) preselected, with its badge. Close goes on to the photo guide, the
 * paywall's first-close destination.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RetentionScreen(appState: PlantIdAppState) {
    // viewModel() scopes the instance to the current ViewModelStoreOwner, so recomposition reuses
    // it and the factory is used only when it is first created.
    val payViewModel: PayViewModel = viewModel(factory = PayViewModel.provideFactory("Retention", "retention"))
    val localContext = LocalContext.current
    // Keeps the State object alongside the delegated value, because PayPurchaseEffect and
    // PayPurchaseClick take the State itself rather than a single read of it.
    val uiStateState = payViewModel.uiState.collectAsStateWithLifecycle()
    val uiState by uiStateState
    // Remembered without a key, so the same AppLocalState holder lives as long as this screen
    // stays in composition; it is handed to the startup effect.
    val state = remember { mutableStateOf(AppLocalState()) }
    // key1 = Unit runs the startup block once on entering composition and never again on
    // recomposition.
    LaunchedEffect(key1 = Unit, block = PayStartupEffect(payViewModel, localContext, state, "retention"))
    // A purchase made here ends on the main screens, as the onboarding paywall's does.
    LaunchedEffect(key1 = uiState.purchasesState, block = PayPurchaseEffect(uiStateState, payViewModel, appState, false))
    // Null when no product id matches bestOfferId, for example while products is still empty; the
    // offer row is then left out and only Continue remains.
    val bestOffer = uiState.products.firstOrNull { it.id == uiState.bestOfferId }

    Box(modifier = Modifier) {
        Image(
            painterResource(R.mipmap.pay_background),
            null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Column {
            // Transparent app bar with an empty title, so the background image shows through. Its
            // close icon navigates forward to the photo guide route with showTipsSheet=false
            // instead of popping back.
            TopAppBar(
                title = { Text(text = "") },
                navigationIcon = {
                    IconButton(onClick = { appState.navigateTo("guide/take_photo?showTipsSheet=false") }) {
                        RetentionScreenCloseIconLambda()
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
            // Takes all spare height, pushing the offer block to the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))
            Column(modifier = Modifier.padding(start = 15.dp, end = 15.dp)) {
                Text(text = "Special Offer", style = PremiumTitleStyle, color = Color.White)
                Spacer(modifier = Modifier.height(21.dp))
                if (bestOffer != null) {
                    // A tap only calls selectProduct; no purchase starts here.
                    Box(Modifier.clickable { payViewModel.selectProduct(bestOffer.id) }) {
                        Row(
                            Modifier
                                .padding(vertical = 6.dp)
                                .fillMaxWidth()
                                .height(55.dp)
                                .background(Color(0x05FFFFFF), RoundedCornerShape(12.dp))
                                .border(1.5.dp, Color(0xFFBCC3BC), RoundedCornerShape(12.dp))
                                .padding(horizontal = 20.dp),
                            Arrangement.SpaceBetween,
                            Alignment.CenterVertically
                        ) {
                            Text(bestOffer.name, color = Color.White, style = payProductTitleStyle)
                            GetPeriodAndPrice(bestOffer, false)
                        }
                        // Declared after the Row inside the same Box, so the badge draws over the
                        // row's top-end corner, moved 20 dp in from the end.
                        Image(
                            painterResource(R.mipmap.img_best_offer),
                            null,
                            Modifier.align(Alignment.TopEnd).offset(x = (-20).dp)
                        )
                    }
                }
                Spacer(modifier = Modifier.height(19.dp))
                // background draws the rounded fill, and clip then keeps the button's own content
                // inside the same 23 dp shape.
                IconAndButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = PrimaryButtonColor, RoundedCornerShape(23.dp))
                        .clip(RoundedCornerShape(23.dp)),
                    text = "Continue",
                    onClick = PayPurchaseClick(payViewModel, localContext, uiStateState, "retention"),
                    contentColor = Color.White,
                    textStyle = ButtonTextStyle
                )
                PayTermsFooter(appState)
            }
        }

        // Last child of the outer Box, so it draws above every other element.
        PayLoadingOverlay(uiState.isLoading)
    }
}
