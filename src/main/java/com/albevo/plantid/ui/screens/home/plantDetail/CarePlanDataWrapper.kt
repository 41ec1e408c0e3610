/*
 * Wraps a CarePlanData call as a composable function object, so the state, modifier, callback and
 * context fixed at construction are passed on every invocation.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class CarePlanDataWrapper(
    private val state: PlantDetailUiState,
    private val modifier: Modifier,
    private val onDetailSelected: (CareDetailData) -> Unit,
    private val context: Context
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CarePlanData(state, modifier, onDetailSelected, context)
    }
}
