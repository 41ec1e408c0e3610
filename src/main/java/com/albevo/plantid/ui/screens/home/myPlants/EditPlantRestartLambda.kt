package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.Composable
import com.albevo.plantid.base.retrofit.data.MyPlantsResponse

/**
 * Binds the edit sheet's arguments so it can be passed as composable content.
 */
internal class EditPlantRestartLambda(
        private val plant: MyPlantsResponse,
        private val onChangeSpace: () -> Unit,
        private val onEditPlant: () -> Unit,
        private val onRemove: () -> Unit,
        private val onDismiss: () -> Unit,
    ) : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            // All four callbacks are () -> Unit, so they are passed by name; the sheet has no
            // edit action, so onEditPlant is not passed.
            EditPlantBottomSheet(
                plant = plant,
                closeOnClick = onDismiss,
                onChangeSpace = onChangeSpace,
                onRemove = onRemove,
            )
        }
    }
