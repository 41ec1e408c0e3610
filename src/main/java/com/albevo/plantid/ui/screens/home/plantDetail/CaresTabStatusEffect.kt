/*
 * Reports the last care tips request status through a snackbar, then resets that status.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.State
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.base.retrofit.RequestStatus
import com.albevo.plantid.base.retrofit.showStatusSnackbar
import kotlinx.coroutines.flow.update

class CaresTabStatusEffect(
    private val appState: PlantIdAppState?,
    private val careTipsViewModel: CareTipsViewModel,
    private val careTipsState: State<CareTipsUiState>
) {
    suspend operator fun invoke() {
        showStatusSnackbar(
            careTipsState.value.requestStatus,
            appState,
        )
        // Because the status is reset to INIT after the snackbar call, a later run of this effect
        // sees INIT, not the status just reported.
        careTipsViewModel.mutableState.update {
            it.copy(requestStatus = RequestStatus.INIT)
        }
    }
}
