package com.albevo.plantid.ui.screens.pay

import androidx.compose.runtime.State
import com.albevo.plantid.PlantIdAppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Reacts to the current page state. Each handled state is reset afterwards so it is processed only
 * once.
 */
internal class PayPurchaseEffect(
    private val uiState: State<PayUiState>,
    private val viewModel: PayViewModel,
    private val appState: PlantIdAppState,
    private val isBack: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (uiState.value.purchasesState) {
            is ProPageState.Cancel -> viewModel.resetPayStatus()
            is ProPageState.BuyError -> {
                // The failure message ("Payment Fail", "Restore Failed").
                appState.snackbarHostState?.showSnackbar(
                    (uiState.value.purchasesState as ProPageState.BuyError).errorTip
                )
                viewModel.resetPayStatus()
            }
            is ProPageState.RestoreError -> {
                appState.snackbarHostState?.showSnackbar("No subscription to restore")
                viewModel.resetPayStatus()
            }
            is ProPageState.BuyEnd -> {
                // The user is refreshed before leaving the page.
                appState.userViewModel?.login()
                if (isBack) {
                    appState.popBackStack()
                } else {
                    appState.navigateTo("main_navigation")
                }
                // The message is read after navigation. showSnackbar suspends until it is
                // dismissed, so the reset below waits too; it is not cancelled when the page
                // leaves the composition after the navigation.
                val message = (uiState.value.purchasesState as ProPageState.BuyEnd).toastTip
                withContext(NonCancellable) {
                    appState.snackbarHostState?.showSnackbar(message)
                }
                viewModel.resetPayStatus()
            }
            else -> Unit
        }
    }
}
