/*
 * Shows snackbar reminders while the diagnosis request is unresolved, checking the ui state's
 * status after each fixed wait.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.base.retrofit.RequestStatusAndMessage

import kotlinx.coroutines.delay

@Composable
internal fun DiagnoseResultSnackbarLoop(
    appState: PlantIdAppState,
    uiState: State<DiagnoseResultUiState>
) {

    LaunchedEffect(key1 = Unit) {

        // The ++count in the loop test gives 2, 3 and 4, and reaching 5 ends the loop; once the
        // status is Success or Fail, the count is not touched.
        var count = 1

        delay(6000)

        // Remind every 6 s while the request is still pending, at most three times
        while (
            uiState.value.getStatus().let { it !is RequestStatusAndMessage.Success && it !is RequestStatusAndMessage.Fail }
            && ++count < 5
        ) {

            // showSnackbar suspends until the snackbar is dismissed, so the time it is shown adds
            // to the gap before the next reminder; with no host state, nothing shows but the count
            // still advances.
            appState.snackbarHostState?.showSnackbar(
                message = "Diagnosing..."
            )

            delay(6000)

        }

    }

}
