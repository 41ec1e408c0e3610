/*
 * Holds three parameterless composable lambdas, each rendering one identification outcome screen:
 * the choose screen backed by a view model, the diagnose no-result screen, and the diagnose
 * non-VIP screen, which gets two empty callbacks.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.viewmodel.compose.viewModel

val resultChooseLambda1 = composableLambdaInstance(
    1566870658,
    false,
    @Composable {
        // viewModel() resolves the instance from the current ViewModelStoreOwner, so repeated
        // compositions under the same owner reuse one IdentificationViewModel.
        val identificationViewModel: IdentificationViewModel = viewModel()
        IdentificationResultChooseScreen(
            viewModel = identificationViewModel
        )
    }
)

val resultChooseLambda2 = composableLambdaInstance(
    1622894232,
    false,
    @Composable {
        DiagnoseNoResultScreen(
            image = ""
        )
    }
)

val resultChooseLambda3 = composableLambdaInstance(
    -1532877848,
    false,
    @Composable {
        DiagnoseUnVipScreen(
            image = "",
            {},
            {}
        )
    }
)
