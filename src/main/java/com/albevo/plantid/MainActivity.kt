/*
 * Hosts the app's Compose UI: the activity turns on edge-to-edge drawing and sets the content, and
 * PlantIdApp assembles the screen. PlantIdApp creates one SnackbarHostState and hands it, with the
 * user, space and identification view models, to rememberPlantIdAppState. The resulting
 * PlantIdAppState is shared by the bottom bar and the root navigation. While PlantIdApp is
 * composed, it also listens to LiveDataEvent.
 */
package com.albevo.plantid

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.rememberNavController
import com.albevo.plantid.ui.bottomNav.BottomBar
import com.albevo.plantid.ui.screens.home.identification.IdentificationViewModel
import com.albevo.plantid.ui.screens.home.space.SpaceViewModel
import com.albevo.plantid.ui.screens.user.UserViewModel
import com.stones.base.livemirror.LiveDataEvent

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so the composed content draws behind the system bars from its
        // first frame.
        enableEdgeToEdge()
        // The app in PlantIdTheme(false), as ComposableSingletonsMainActivityKt records it.
        setContent(content = mainActivityContent2)
    }
}

@Composable
fun PlantIdApp(
    userViewModel: UserViewModel = viewModel(),
    spaceViewModel: SpaceViewModel = viewModel(),
    identificationViewModel: IdentificationViewModel = viewModel()
) {
    // Remembered so recompositions keep the same instance; that one object goes into the app state
    // and into the SnackbarHost below.
    val snackbarHostState = remember { SnackbarHostState() }
    val appState = rememberPlantIdAppState(
        snackbarHostState,
        userViewModel,
        spaceViewModel,
        identificationViewModel
    )
    // Keyed on Unit, so the observer is registered once when this composable enters composition
    // and removed when it leaves (the activity is destroyed).
    // The String payload is ignored, and any event triggers a token refresh.
    DisposableEffect(Unit) {
        // Kept in a val because removeObserver in onDispose must receive this exact instance to
        // unregister it.
        val observer = Observer<String> { userViewModel.refreshToken() }
        LiveDataEvent.get().observe(observer)
        onDispose { LiveDataEvent.get().removeObserver(observer) }
    }

    // The bottom bar and the root navigation both receive the same appState, so they share one
    // navigation controller.
    Scaffold(
        bottomBar = { BottomBar(appState) },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState, snackbar = mainActivityContent3) },
        content = {
            SetUpRootNavigation(
                appState = appState,
                modifier = Modifier
            )
        }
    )
}

@Composable
fun rememberPlantIdAppState(
    snackbarHostState: SnackbarHostState? = null,
    userViewModel: UserViewModel = viewModel(),
    spaceViewModel: SpaceViewModel = viewModel(),
    identificationViewModel: IdentificationViewModel = viewModel()
): PlantIdAppState {
    val navController = rememberNavController()
    // Takes the application context rather than the activity, so the remembered state holds no
    // reference to the activity itself.
    val resourcesContext = LocalContext.current.applicationContext

    // Keyed only on navController, so a different snackbarHostState or view model passed in a
    // later composition does not rebuild the state; the first values stay.
    return remember(navController) {
        PlantIdAppState(
            navController,
            resourcesContext,
            snackbarHostState,
            userViewModel,
            spaceViewModel,
            identificationViewModel
        )
    }
}

@Preview
@Composable
fun PreviewPlantIdApp() {
    // Runs with the default viewModel() arguments, so the preview needs a ViewModelStoreOwner to
    // supply them.
    PlantIdApp()
}
