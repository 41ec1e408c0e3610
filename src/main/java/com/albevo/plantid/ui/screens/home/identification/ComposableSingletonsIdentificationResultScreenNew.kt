/*
 * Provides two composable lambdas for the new result screen: one builds invasiveBottomSheet from
 * care data held in a MutableState, and the other draws an upward arrow tinted with IconTintColor.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.ui.screens.home.plantDetail.CareDetailData
import com.albevo.plantid.ui.theme.IconTintColor
import com.myplant.identifier.R

/**
 * This is a plain typed lambda that ignores the app state and the callback. Because it reads
 * bottomSheetData.value during composition, replacing that value recomposes the sheet with the new
 * data.
 */
val resultScreenNewLambda1: @Composable (MutableState<CareDetailData>, PlantIdAppState?, () -> Unit) -> Unit =
    { bottomSheetData, _, _ ->
        invasiveBottomSheet(
            modifier = Modifier,
            careDetailData = bottomSheetData.value
        )
    }

val resultScreenNewLambda2 = composableLambdaInstance(
    -728003192,
    false,
    @Composable {
        Icon(
            painter = painterResource(R.mipmap.ic_arrow_top),
            contentDescription = null,
            tint = IconTintColor
        )
    }
)
