/*
 * Holds the navigation controller, context and screen view models that the app's screens share. It
 * wraps NavHostController calls in helpers that first compare the target with the current
 * destination's route, so repeated taps do not stack duplicate entries. It also reports screen
 * lifecycle and page-load events to SensorsTrack, and finds the hosting Activity by unwrapping the
 * context.
 */
package com.albevo.plantid

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import org.json.JSONObject
import com.albevo.plantid.base.track.SensorsTrack
import com.albevo.plantid.base.track.TrackComposableLifeCycle
import com.albevo.plantid.ui.screens.home.identification.IdentificationViewModel
import com.albevo.plantid.ui.screens.home.space.SpaceViewModel
import com.albevo.plantid.ui.screens.user.UserViewModel

class PlantIdAppState(
    val navController: NavHostController,
    val context: Context,
    val snackbarHostState: SnackbarHostState?,
    val userViewModel: UserViewModel?,
    val spaceViewModel: SpaceViewModel,
    val identificationViewModel: IdentificationViewModel
) {
    @Composable
    fun enableScreenTrack() {
        val trackLifeCycle = TrackComposableLifeCycle()
        // Calling toString on a null route yields the text "null", so a screen with no current
        // destination is still tracked, under that name.
        val destination =
            navController.currentBackStackEntry?.destination?.route.toString()
        trackLifeCycle.LifeCycleEffect(destination)
    }

    fun navigateTo(route: String) {
        // The check uses the registered route string, so for a route with arguments the pattern
        // (such as my_plant/{id}) is what gets compared, not a filled-in path.
        if (navController.currentDestination?.route ?: "" != route) {
            navController.navigate(route) {
                launchSingleTop = true
            }
        }
    }

    fun clearAndNavigate(route: String) {
            if (navController.currentDestination?.route ?: "" == route){
                return
            }
            navController.navigate(route) {
                // Removes every entry above the main_navigation graph entry and keeps that entry,
                // so the target lands directly on top of the nested main graph.
                popUpTo("main_navigation") { }
                launchSingleTop = true
            }
    }

    fun navigateAndPopUp(targetRoute: String, popUpUntilRoute: String) {
        if (navController.currentDestination?.route ?: "" != targetRoute) {
            navController.navigate(targetRoute) {
                // inclusive also removes popUpUntilRoute itself; for example, navigating from
                // splash to my_plants with popUpUntilRoute splash leaves no splash entry to go
                // back to.
                popUpTo(popUpUntilRoute) { inclusive = true }
            }
        }
    }

    fun popUpAndNavigate(targetRoute: String) {
        Log.d("test_debug", "popUpAndNavigate: targetRoute: $targetRoute ")
        if (navController.currentDestination?.route ?: "" != targetRoute) {
            // The current entry is removed first, so the target replaces it, and launchSingleTop
            // reuses the target if the pop left it on top.
            navController.popBackStack()
            navController.navigate(targetRoute) {
                launchSingleTop = true
            }
        }
    }

    fun navigateUp() {
        navController.navigateUp()
    }

    fun popBackStack(): Boolean = navController.popBackStack()

    /**
     * Pops the entries above [route]; the [route] entry itself stays.
     */
    fun popBackStack(route: String): Boolean = navController.popBackStack(route, inclusive = false)

    /**
     * Reports that the current page finished loading, its route standing as the page URL.
     */
    fun onPageLoaded() {
        JSONObject().apply {
            put("\$url", navController.currentDestination?.route ?: "")
            SensorsTrack.track("page_loaded", this)
        }
    }

    /**
     * The Activity behind [context], or null when the context is not (or does not wrap) one.
     */
    fun getActivity(): Activity? {
        var current: Context? = context
        // Walks down the baseContext chain of wrappers until one of them is an Activity; a context
        // that is not a wrapper ends the loop with null.
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
