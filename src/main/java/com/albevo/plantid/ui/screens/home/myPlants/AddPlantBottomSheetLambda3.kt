/*
 * Another empty no-argument callback that returns immediately without any side effects.
 */
package com.albevo.plantid.ui.screens.home.myPlants

internal object AddPlantBottomSheetLambda3 : Function0<Unit> {
  override fun invoke() {
  }
}
