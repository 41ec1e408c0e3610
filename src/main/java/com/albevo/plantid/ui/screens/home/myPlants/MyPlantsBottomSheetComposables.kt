/*
 * Holds composable lambdas as top-level values: white button labels for RowScope slots, plain text
 * blocks, and a sample space list. The RowScope ones need a Row-based receiver, such as a
 * Material3 Button content slot.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.albevo.plantid.base.retrofit.data.PlantSpaceResponse
import com.albevo.plantid.ui.theme.poppinsBoldFamily

import com.myplant.identifier.R

/**
 * Reads the label from a string resource, so it follows the device locale.
 */
internal val saveButtonLambda: @Composable RowScope.() -> Unit = {
    Text(text =   stringResource(id = R.string.btn_save), color = Color.White)
}

/**
 * Shows four identical sample entries in ChooseSpaceBottomSheet, with empty callbacks passed
 * positionally for its first two parameters.
 */
internal val plantSpaceListLambda: @Composable () -> Unit = {
    val demoSpaceList = listOf(
        PlantSpaceResponse("we", "sdfds", 3),
        PlantSpaceResponse("we", "sdfds", 3),
        PlantSpaceResponse("we", "sdfds", 3),
        PlantSpaceResponse("we", "sdfds", 3),
    )
    ChooseSpaceBottomSheet(
        {},
        {},
        Modifier,
        spaces = demoSpaceList
    )
}

internal val createSpaceLambda: @Composable () -> Unit = {
    Text(text =  "Create space")
}

/**
 * Fixed English text, not a string resource.
 */
internal val continueButtonLambda: @Composable RowScope.() -> Unit = {
    Text(text =  "Continue with New Space", color = Color.White)
}

internal val removePlantReasonLambda: @Composable () -> Unit = {
    Text(text =   stringResource(id = R.string.tip_remove_plant_reason))
}

/**
 * Sets size, weight and font family explicitly, while the other labels keep the Text defaults.
 */
internal val gotItButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text =   stringResource(id = R.string.btn_got_it),
        color = Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = poppinsBoldFamily
    )
}
