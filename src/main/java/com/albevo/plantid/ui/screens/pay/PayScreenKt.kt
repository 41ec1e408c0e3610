/*
 * Draws the subscription paywall over a cropped background image. It has a transparent app bar
 * with a close button and a restore action, the feature rows, a free-trial switch, the selectable
 * product rows, a purchase button and a legal footer, with a spinner overlay on top. Pay builds
 * its own PayViewModel and collects its uiState. It passes the State holder itself, not a value
 * read in this composition, together with the view model into factory functions that return the
 * effect blocks, click handlers and list content. Those handlers therefore read the newest state
 * whenever they run, and the switch state is shared the same way between the switch and the
 * product list. GetPeriodAndPrice turns one product into its bold price and its per-period text.
 */
package com.albevo.plantid.ui.screens.pay

import android.content.Context
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.base.retrofit.data.ProductResponse
import com.albevo.plantid.data.model.AppLocalState
import com.albevo.plantid.ui.common.animations.Animations
import com.albevo.plantid.ui.common.composables.IconAndButton
import com.albevo.plantid.ui.theme.ButtonTextStyle
import com.albevo.plantid.ui.theme.DisclaimerTextColor
import com.albevo.plantid.ui.theme.DisclaimerTextStyle
import com.albevo.plantid.ui.theme.FeatureBodyStyle
import com.albevo.plantid.ui.theme.FeatureTitleStyle
import com.albevo.plantid.ui.theme.PremiumTitleStyle
import com.albevo.plantid.ui.theme.PrimaryButtonColor
import com.albevo.plantid.ui.theme.SmallButtonTextStyle
import com.albevo.plantid.ui.theme.SwitchLabelStyle
import com.albevo.plantid.ui.theme.SwitchTrackColor
import com.albevo.plantid.ui.theme.linkTextStyle
import com.myplant.identifier.R

/**
 * The fromPage value reaches the view model factory, the startup effect and the purchase click.
 * The popToMain value goes to the payment flag, the close click and the purchase effect.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Pay(appState: PlantIdAppState, modifier: Modifier, fromPage: String, viewModel: PayViewModel, context:Context,popToMain:Boolean){
    // the screen builds its own view model and reads the local context instead of the passed ones
    val payViewModel: PayViewModel = viewModel(factory = PayViewModel.provideFactory("Pay", fromPage))
    val localContext = LocalContext.current
    // The State holder is kept as well as the delegated value below, because the effect and click
    // factories take the holder and read its value when they run.
    val uiStateState = payViewModel.uiState.collectAsStateWithLifecycle()
    val uiState by uiStateState
    // Screen-local AppLocalState, remembered across recompositions and handed to both the startup
    // effect and the close click.
    val state = remember {
        mutableStateOf(AppLocalState())
    }
    appState.navController.currentDestination
    // Keyed on Unit, so products load once when the screen enters composition, not on every
    // recomposition; the local state and the exposure events come with them.
    LaunchedEffect(key1 = Unit, block = PayStartupEffect(payViewModel, localContext, state, fromPage))
    // A LaunchedEffect runs once on entry and restarts each time purchasesState changes, so the
    // view model gets popToMain at the start and again after every purchase state change.
    LaunchedEffect(key1 = uiState.purchasesState){
        payViewModel.setPaymentFlag(popToMain)
    }
    // Purchase and restore results: the message, then back or on to the main screens.
    LaunchedEffect(key1 = uiState.purchasesState, block = PayPurchaseEffect(uiStateState, payViewModel, appState, popToMain))
    var products by remember {
        mutableStateOf(uiState.products)
    }
    // keeps the last list while loading
    if (!uiState.isLoading) {
        products = uiState.products
    }
    // The free-trial switch: PayYearlyToggle switches the product list and the selection, and the
    // price rows show the "Then " prefix.
    val expandState = remember {
        mutableStateOf(false)
    }
    val expand by expandState
    Box(
        modifier = Modifier
    ) {
        // Drawn first in the Box so everything else sits above it. fillMaxSize with Crop covers
        // the whole screen and keeps the image's aspect ratio, cutting off whatever overflows.
        Image(
            painterResource(R.mipmap.pay_background),
            null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Column {
            TopAppBar(
                title = { Text(text = "")},
                navigationIcon = {
                    Icon(
                        painter = painterResource(id = R.mipmap.ic_close),
                        contentDescription = "",
                        modifier = Modifier
                            .clickable(onClick = PayBackClick(popToMain, appState, state))
                    )
                },
                actions = {
                    PayTopBarRestore(payViewModel, localContext)(this)
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
            // The weighted spacer takes all the height left over under the app bar, which pushes
            // the offer column down to the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))
            Column(
                modifier = Modifier
                    .padding(start = 15.dp, end = 15.dp)
            ) {
                Text(
                    text = stringResource(R.string.myplant_premium),
                    style = PremiumTitleStyle,
                    color = Color.White
                )
                Spacer(modifier = Modifier.height(21.5.dp))
                Row {
                    Icon(
                        painter = painterResource(id = R.mipmap.ic_ultimate),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = Color.White
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(text = "Ultimate", style = FeatureTitleStyle, color = Color.White)
                    Text(text = " Plant Identifier", style = FeatureBodyStyle, color = Color.White)
                }
                Spacer(modifier = Modifier.height(14.dp))
                Row {
                    Icon(
                        painter = painterResource(id = R.mipmap.ic_gpt),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = Color.White
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(text = "AI Auto-Diagnose", style = FeatureTitleStyle, color = Color.White)
                    Text(text = " Plants", style = FeatureBodyStyle, color = Color.White)
                }
                Spacer(modifier = Modifier.height(14.dp))
                Row {
                    Icon(
                        painter = painterResource(id = R.mipmap.ic_diagnose_unchecked),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = Color.White
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(text = "Thorough", style = FeatureTitleStyle, color = Color.White)
                    Text(text = " problem descriptions", style = FeatureBodyStyle, color = Color.White)
                }
                Spacer(modifier = Modifier.height(31.5.dp))
                // The pill is 46dp tall with a 23dp corner radius, half the height, so both ends
                // are fully round. The label sits at the start and the switch at the end.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp)
                    .background(Color.White.copy(alpha = 0.1f), RoundedCornerShape(23.dp))
                    .padding(start = 20.dp, end = 15.dp),horizontalArrangement = Arrangement.SpaceBetween,verticalAlignment = Alignment.CenterVertically){
                    Text(text = "Enable free trial", style = SwitchLabelStyle, color = Color.White)
                    Switch(
                        checked = expand,
                        onCheckedChange = PayYearlyToggle(expandState, uiStateState, payViewModel),
                        modifier = Modifier.size(width = 52.dp, height = 28.dp),
                        thumbContent = {},
                        colors = SwitchDefaults.colors(
                            checkedTrackColor = SwitchTrackColor.copy(alpha = 0.3f),
                            uncheckedThumbColor = Color.White,
                            uncheckedTrackColor = Color.White.copy(alpha = 0.3f),
                            uncheckedBorderColor = Color.Transparent
                        )
                    )
                }
                Spacer(modifier = Modifier.height(9.dp))
                // One selectable row per lastProducts entry, each with the current switch value.
                LazyColumn(modifier = Modifier, verticalArrangement = Arrangement.spacedBy(3.dp), content = PayProductList(expandState, uiStateState, payViewModel))
                Spacer(modifier = Modifier.height(19.dp))
                // The label depends on an exact match of the chosen product id with the weekly
                // free-trial id. That id shows "Try for Free", and any other selection shows
                // "Continue". The button reads its colour and shape from the background and clip
                // modifiers.
                IconAndButton(modifier = Modifier
                    .background(color = PrimaryButtonColor, RoundedCornerShape(23.dp))
                    .clip(RoundedCornerShape(23.dp)), text = if(uiState.chooseProductId != "all_access_week_freetrial_subscription") "Continue" else "Try for Free", onClick = PayPurchaseClick(payViewModel, localContext, uiStateState, fromPage), contentColor = Color.White, textStyle = ButtonTextStyle)
                // The line under the button follows the same id check: "Cancel anytime" for paid
                // products, and "No payment now" for the free-trial product.
                if(uiState.chooseProductId != "all_access_week_freetrial_subscription")IconAndButton(modifier = Modifier.clip(RoundedCornerShape(23.dp)), text = "Cancel anytime", icon = painterResource(id = R.mipmap.ic_anytime), contentColor = Color.White, textStyle = SmallButtonTextStyle, iconSpacing = 5.dp)
                else IconAndButton(modifier = Modifier.clip(RoundedCornerShape(23.dp)), text = "No payment now", icon = painterResource(id = R.mipmap.ic_gobal), contentColor = Color.White, textStyle = SmallButtonTextStyle, iconSpacing = 5.dp)
                PayTermsFooter(appState)
            }
        }

        // Placed last in the Box so it draws above the whole column and app bar. matchParentSize
        // gives it the Box's full size.
        PayLoadingOverlay(uiState.isLoading)
    }
}

/**
 * The charge disclaimer, the terms and privacy links and the space above the navigation bar, at
 * the foot of the paywall and the retention offer.
 */
@Composable
fun PayTermsFooter(appState: PlantIdAppState) {
    Text(
        text = "The subscription fee will be charged from your Google Play account, and will be automatically deducted and renewed 24 hours before the expiration date. After purchasing, you can go to the settings page of the Google Play to cancel the subscription at any time. ",
        color = DisclaimerTextColor,
        style = DisclaimerTextStyle
    )
    Spacer(modifier = Modifier.height(15.dp))
    Row (modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceAround){
        // Each link remembers its own interaction source and turns off the ripple, so
        // a tap only opens the page in the browser.
        Text(text = "Terms of Use", modifier = Modifier
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = PayTermsClick(appState)), style = linkTextStyle())
        Text(text = "|",   style = linkTextStyle())
        Text(text = "Privacy Policy", modifier = Modifier
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = PayPrivacyClick(appState)), style = linkTextStyle())
    }
    // The bottom gap is the navigation bar inset plus 44dp, so a 48dp bar gives 92dp and the links
    // stay clear of the system bar on any device.
    Spacer(modifier = Modifier.height(WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 44.dp))
}

/**
 * The blocking spinner of the paywall and the retention offer while products load or a purchase
 * runs.
 */
@Composable
fun BoxScope.PayLoadingOverlay(isLoading: Boolean) {
    // Nothing is composed while isLoading is false, so the infinite rotation transition only
    // exists and runs while the spinner is shown.
    if (isLoading) {
        val infiniteTransition = rememberInfiniteTransition(label = "")
        val rotationState = Animations.rotateAnimation(infiniteTransition)
        // Covers the whole parent Box and swallows every tap with an empty click handler, so the
        // buttons and rows beneath cannot be pressed while loading.
        Box(modifier = Modifier.matchParentSize().clickable(
            interactionSource = remember { MutableInteractionSource() },
            // disable ripple effect
            indication = null
        ) {}, contentAlignment = Alignment.Center) {
            // A 64dp dark card at 85% opacity holds the 26dp rotating icon in the centre of the
            // screen.
            Box(modifier = Modifier
                .background(color = Color.Black.copy(alpha = .85f),
                    RoundedCornerShape(12.dp))
                .size(64.dp), contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(id = R.mipmap.ic_loading),
                    contentDescription = null,
                    modifier = Modifier
                        .size(26.dp)
                        .rotate(rotationState.value)
                )
            }
        }
    }
}

/**
 * Renders one product's price line as a single annotated Text: a bold price, then a per-period
 * suffix. A yearly product gives, for example, "$29.99/Year". Any other product gives
 * "$4.99/Week", with "Then " in front when showThen is true.
 */
@Composable
fun GetPeriodAndPrice(pay: ProductResponse, showThen:Boolean){
    // Only the exact, case-sensitive string "Yearly" counts as yearly. A null duration, or any
    // other value such as a monthly one, falls to the weekly branch.
    val yearly = pay.duration == "Yearly"
    // The yearly branch never shows the "Then " prefix, whatever showThen is.
    if (yearly) {
        Row {
            Text(text = buildAnnotatedString {
                withStyle(style = SpanStyle(
                    color = Color.White, fontWeight = FontWeight.Bold, fontStyle = ButtonTextStyle.fontStyle
                )) {
                    // The store's formatted price; without one, the currency unit and price are
                    // joined with no space between them. For example, "$" and "29.99" give "$29.99".
                    append(pay.price.takeUnless { it.isNullOrEmpty() } ?: (pay.unit + pay.discountPrice))
                }
                withStyle(
                    style = SpanStyle(color = Color.White, fontStyle = FeatureBodyStyle.fontStyle)){
                    // Inside this branch yearly is true, so the suffix is always "/Year". This
                    // suffix takes only the font style of FeatureBodyStyle plus white, not its
                    // size or weight.
                    append("/" + (if(yearly) "Year" else "Week"))
                }
            })
        }
    } else {
        Row {
            Text(text = buildAnnotatedString {
                // The prefix is only added here, before the price, for the free-trial wording of
                // non-yearly rows.
                if(showThen) {
                    withStyle(
                        style = SpanStyle(
                            color = Color.White,
                            fontStyle = FeatureBodyStyle.fontStyle
                        )
                    ) {
                        append("Then ")
                    }
                }
                withStyle(style = SpanStyle(
                    color = Color.White, fontWeight = FontWeight.Bold, fontStyle = ButtonTextStyle.fontStyle
                )) {
                    // Same fallback as the yearly branch: the store's formatted price if present,
                    // otherwise the unit and the discount price joined.
                    append(pay.price.takeUnless { it.isNullOrEmpty() } ?: (pay.unit + pay.discountPrice))
                }
                // Unlike the yearly branch, the slash and the period use the whole
                // FeatureBodyStyle turned into a span style, with only the colour replaced by
                // white.
                withStyle(
                    style = FeatureBodyStyle.toSpanStyle().copy(color = Color.White)){
                    append("/")
                }
                withStyle(
                    style = FeatureBodyStyle.toSpanStyle().copy(color = Color.White)){
                    // Here yearly is false, so this always appends "Week", and every product that
                    // is not "Yearly" is labelled per week.
                    append(if(yearly) "Year" else "Week")
                }
            })
        }
    }
}
