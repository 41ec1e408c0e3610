/*
 * Builds a tap callback that opens the add-to-space sheet for the diagnosed plant by replacing the
 * shared sheet state with a shown AddPlantToSpace sheet tracked as health_question.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.albevo.plantid.data.model.Diagnose
import com.albevo.plantid.data.model.toMyPlantsResponse
import com.albevo.plantid.ui.screens.home.space.SpaceOperationSheet
import com.albevo.plantid.ui.screens.home.space.SpaceSheetType

@Composable
internal fun HealthQuestionAddPlantAction(
    diagnose: Diagnose,
    spaceOperationSheet: MutableState<SpaceOperationSheet?>
) = {

    spaceOperationSheet.value =
        SpaceOperationSheet(
            showSheet = true,
            sheetType = SpaceSheetType.AddPlantToSpace,
            selectedPlant = diagnose.toMyPlantsResponse(),
            trackPage = "health_question"
        )

}
