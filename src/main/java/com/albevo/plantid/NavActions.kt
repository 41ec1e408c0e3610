/*
 * Wraps a PlantIdAppState in a navigation callback that logs its three arguments, turns them into
 * the waiting-identify route and navigates there with popUpAndNavigate.
 */
package com.albevo.plantid

import android.util.Log

class NavActions(appState: PlantIdAppState) {
    val navToWaitingIdentify : (imagesUrlJson: String, startLocationSelect: Boolean, isStartIdentifyImmediately: Boolean) -> Unit = { imagesUrlJson, startLocationSelect, isStartIdentifyImmediately ->
        Log.d("test_debug","navToWaitingIdentify: $imagesUrlJson, $startLocationSelect, $isStartIdentifyImmediately")
        appState.popUpAndNavigate(
            Direction.WaitingIdentify
                .waitingIdentifyRoute.buildRoute(imagesUrlJson, startLocationSelect, isStartIdentifyImmediately)
        )
    }
}
