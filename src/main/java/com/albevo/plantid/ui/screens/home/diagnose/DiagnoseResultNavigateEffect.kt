package com.albevo.plantid.ui.screens.home.diagnose

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.data.model.Diagnose
import com.squareup.moshi.Moshi

@Composable
internal fun DiagnoseResultNavigateEffect(
    appState: PlantIdAppState,
    uiState: State<DiagnoseResultUiState>
) {

    // Keyed on the whole state value, so each new state with type 3 navigates again.
    LaunchedEffect(key1 = uiState.value) {

        if (uiState.value.type == 3) {

            // The Diagnose goes as Moshi JSON in the diagnoseStr query argument, for the form
            // screen to parse. The form replaces this waiting screen, so going back from the form
            // does not land here and open it again.
            appState.navigateAndPopUp(
                "diagnose/questions_form?diagnoseStr=${
                    Uri.encode(Moshi.Builder().build().adapter<Diagnose>(Diagnose::class.java).toJson(
                        uiState.value.diagnose
                    ))
                }",
                "diagnose/image_result?data={data}"
            )

        }

    }

}
