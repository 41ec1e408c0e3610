package com.albevo.plantid.base.retrofit

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import com.albevo.plantid.PlantIdAppState

/**
 * Shows a short snackbar for SUCCESS or FAIL/FAILED only. Any other status, a null app state or a null
 * snackbar host shows nothing.
 */
suspend fun showStatusSnackbar(requestStatus: RequestStatus, appState: PlantIdAppState?) {
    when (requestStatus) {
        RequestStatus.SUCCESS -> {
            appState?.snackbarHostState?.showSnackbar(
                message = "Success!",
                duration = SnackbarDuration.Short
            )
        }
        RequestStatus.FAIL, RequestStatus.FAILED -> {
            appState?.snackbarHostState?.showSnackbar(
                message = "Operation Failed, please try later!",
                duration = SnackbarDuration.Short
            )
        }
        else -> {}
    }
}

/**
 * Shortcut for showing a short snackbar. It is a no-op when the receiver or its snackbar host is
 * null.
 */
suspend fun PlantIdAppState?.showSnackbar(message: String) {
    this?.snackbarHostState?.showSnackbar(
        message = message,
        duration = SnackbarDuration.Short
    )
}
