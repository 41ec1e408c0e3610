/*
 * Shows the splash screen: a full-screen background with a leaf icon and title, and after the view
 * model's uiState reports initSuccess, it sends the user to the next route. SplashScreen collects
 * uiState from SplashScreenViewModel, and a LaunchedEffect keyed on initSuccess waits 500 ms,
 * clears showError and picks a route from isLoggedIn and isVip. SplashContent only draws; it
 * receives showError as showDialog and a retry callback. The retry callback checks connectivity
 * and either calls initUserInfo or sets showError again, writing directly to
 * viewModel.mutableState.
 */
package com.albevo.plantid.ui.screens.splash

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.albevo.plantid.Direction
import com.albevo.plantid.ui.common.composables.themeGreenWhiteBgButton
import com.albevo.plantid.ui.theme.PlantIdTheme
import com.albevo.plantid.ui.theme.displayExtraBold
import com.myplant.identifier.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Holds no state: the caller decides whether the error dialog shows and what retry does.
 */
@Composable
fun SplashContent(
    modifier: Modifier = Modifier, showDialog: Boolean = false, onRetry: () -> Unit = {}
) {
    Box(
        modifier = modifier.fillMaxWidth().fillMaxHeight(),
    ) {
        // 背景图，填充整个屏幕
        Image(
            painter = painterResource(R.drawable.img_splash_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Centers the icon and title, then lifts them 60 dp so they sit above the screen's middle.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .offset(y = (-60).dp),
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painterResource(R.mipmap.ic_leaf),
                contentDescription = null,
                modifier = Modifier.size(80.dp),
            )

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                "My Plant",
                color = Color.White,
                style = displayExtraBold
            )
        }

        if (showDialog) {
            // The empty onDismissRequest means back presses and outside taps do not close the
            // dialog, so it stays until showDialog turns false.
            AlertDialog(onDismissRequest = {},
                confirmButton = {
                    themeGreenWhiteBgButton(text = "Try Again", onClick = onRetry)
                },
                title = { Text("Error") },
                text = { Text(text = "Network exception") })
        }
    }
}

@Composable
fun SplashScreen(
    modifier: Modifier = Modifier,
    openAndPopUp: (String) -> Unit,
    viewModel: SplashScreenViewModel = viewModel(),
) {

    val context = LocalContext.current
    // Casting the context requires the screen to be hosted in a ComponentActivity, otherwise this
    // throws ClassCastException.
    val activity = LocalContext.current as ComponentActivity
    activity.enableEdgeToEdge()

    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // The effect restarts whenever initSuccess changes, but its body only acts on true, so the
    // false-to-true change triggers navigation.
    LaunchedEffect(key1 = uiState.value.initSuccess) {
        if (uiState.value.initSuccess) {

            delay(500L)
            // Clears any error flag before leaving the splash.
            viewModel.mutableState.update { it.copy(showError = false) }
            // 如果已经登录，直接跳转
            val isVip = viewModel.isVip

            val isLoggedIn = viewModel.isLoggedIn
            // Logged-in users go straight to main_navigation; a user who is not logged in but
            // isVip goes to the pay route built with "main" and an Adjust event is tracked;
            // everyone else goes to guide/main.
            if (isLoggedIn) {
                openAndPopUp("main_navigation")
            } else {
                if (isVip) {
                    if (!isLoggedIn) {
                        openAndPopUp(Direction.Pay.payRoute.buildRoute("main"))
                        Adjust.trackEvent(AdjustEvent("ujhnyg"))
                    } else {
                        openAndPopUp("main_navigation")
                    }
                } else {
                    openAndPopUp("guide/main")
                }
            }
        }
    }

    // onRetry first clears showError; a null active network or null capabilities counts as no
    // internet.
    SplashContent(
        modifier = modifier,
        showDialog = uiState.value.showError,
        onRetry = {
            viewModel.mutableState.update { it.copy(showError = false) }
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(activeNetwork)
            val hasInternet =
                networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false

            if (hasInternet) {
                // With internet available, asks the view model to run initUserInfo; navigation
                // happens only if initSuccess then becomes true.
                viewModel.initUserInfo()
            } else {
                // Without internet the error dialog is shown again.
                viewModel.mutableState.update { it.copy(showError = true) }
            }

        })
}


/**
 * Three preview configurations render the same composable: a default one, one 800 dp tall, and an
 * 800 dp night-mode one.
 */
@Preview(
    name = "Loading State",
    showBackground = true,
)
@Preview(
    name = "Plant List",
    showBackground = true,
    heightDp = 800,
)
@Preview(
    name = "Plant List Dark",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    heightDp = 800,
)

@Composable
fun Preview_PlantListContent() {
    // Renders only an empty Surface inside PlantIdTheme, so these previews show just the themed
    // background.
    PlantIdTheme(false) {
        Surface {
        }
    }
}
