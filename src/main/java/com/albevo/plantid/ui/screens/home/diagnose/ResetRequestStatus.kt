/*
 * Reports the outcome of a request and then clears it. First it shows a snackbar for the request
 * status currently held in the Compose State. Then it sets the view model's status back to INIT,
 * so the same status is not reported again.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.State
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.base.retrofit.RequestStatus
import com.albevo.plantid.base.retrofit.showStatusSnackbar
import com.albevo.plantid.ui.screens.home.diagnose.questions.DiseaseState
import com.albevo.plantid.ui.screens.home.diagnose.questions.QuestionViewModel
import kotlinx.coroutines.flow.update

internal suspend fun resetRequestStatus(
    appState: PlantIdAppState,
    viewModel: QuestionViewModel,
    diseaseState: State<DiseaseState>
) {
    // This runs before the reset so that the snackbar reflects the status that triggered the call;
    // reversing the order could show INIT instead.
    showStatusSnackbar(diseaseState.value.requestStatus, appState)
    // Only requestStatus changes; the questions and the selected index are copied over unchanged.
    viewModel.mutableState.update {
        it.copy(requestStatus = RequestStatus.INIT)
    }
}
