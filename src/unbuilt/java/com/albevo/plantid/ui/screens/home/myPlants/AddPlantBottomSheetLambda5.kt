/*
 * Re-invokes AddPlantBottomSheet with the three callbacks and default mask it captured, so the
 * composer can rerun that call on its own.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class AddPlantBottomSheetLambda5(
  private val `$onAddPlant`: () -> Unit,
  private val `$onCancel`: () -> Unit,
  private val `$onDismiss`: () -> Unit,
  private val `$changed`: Int,
  private val `$default`: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, p1: Int) {
    // Bit 0 is forced on in `$changed` before updateChangedFlags, e.g. 4 becomes 5.
    AddPlantBottomSheet(
      `$onAddPlant`,
      `$onCancel`,
      `$onDismiss`,
      composer,
      updateChangedFlags(`$changed` or 1),
      `$default`,
    )
  }
}
