/*
 * Builds a new observable state holding three default removal reasons, with a separate holder on
 * each call.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

fun ConfirmRemovePlantBottomSheetReasons() : MutableState<List<String>> = mutableStateOf(
    listOf(
        "Remove plant",
        "The plant is given away",
        "Was added by accident"
    )
)
