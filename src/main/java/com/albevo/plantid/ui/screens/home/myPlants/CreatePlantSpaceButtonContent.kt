/*
 * Captures the sheet's initial text, callbacks and focus requester at construction, and on each
 * invoke hands them to CreatePlantSpaceBottomSheet as a composable lambda.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

internal class CreatePlantSpaceButtonContent(
        private val initialText: String,
        private val onValueChange: (String) -> Unit,
        private val onConfirm: (String) -> Unit,
        private val onDismiss: () -> Unit,
        private val focusRequester: FocusRequester,
    ) : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            // Arguments are positional, so this order must match the sheet's parameter order.
            CreatePlantSpaceBottomSheet(
                initialText,
                onValueChange,
                onConfirm,
                onDismiss,
                focusRequester,
            )
        }
    }
