/*
 * Shows snackbar feedback for the outcome of a request. The composable reads the updater's status
 * once each time the updater changes. Init and Pending do nothing. Fail and Success take the
 * status's message, launch the matching callback in the remembered scope, and then pass the same
 * status to onStatusChange. By default, the callbacks show the message through the optional app
 * state's snackbar host.
 */
package com.albevo.plantid.ui.screens.home.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.base.retrofit.RequestStatusAndMessage

suspend fun defaultOnSuccess(
    state: PlantIdAppState?,
    message: String
) {
    // An empty success message shows no snackbar at all.
    if (message == "") {
        return
    }
    // If the state or its snackbarHostState is null, nothing is shown.
    state?.snackbarHostState?.showSnackbar(message)

}


suspend fun defaultOnFail(state: PlantIdAppState?, message: String) {
    // An empty failure message is replaced by a generic retry text, so a failure always gets
    // feedback when a host exists.
    if (message == "") {
        state?.snackbarHostState?.showSnackbar("Request failed, please try later!")
    } else {
        state?.snackbarHostState?.showSnackbar(message)
    }
}

@Composable
fun ComposableRequestStatusListener(
    updater: RequestStatusUpdater,
    onSuccess: suspend (state: PlantIdAppState?, message: String) -> Unit = ::defaultOnSuccess,
    onFail: suspend (state: PlantIdAppState?, message: String) -> Unit = ::defaultOnFail,
    onStatusChange: (RequestStatusAndMessage) -> Unit,
    state: PlantIdAppState? = null
) {
    val scope = rememberCoroutineScope()
    LaunchedEffect(key1 = updater) {

        // Each branch calls getStatus again and casts it, which assumes the updater returns the
        // same variant on every call within one run.
        when (updater.getStatus()) {
            is RequestStatusAndMessage.Init, is RequestStatusAndMessage.Pending -> {

            }

            is RequestStatusAndMessage.Fail -> {
                // onFail runs in the composition's scope: showSnackbar suspends until the snackbar
                // is dismissed, and onStatusChange changes the key, which cancels this effect.
                val message = (updater.getStatus() as RequestStatusAndMessage.Fail).message
                scope.launch { onFail(state, message) }
                onStatusChange(updater.getStatus())


            }

            is RequestStatusAndMessage.Success -> {


                val message = (updater.getStatus() as RequestStatusAndMessage.Success).message
                scope.launch { onSuccess(state, message) }
                onStatusChange(updater.getStatus())

            }
        }
    }

}
