/*
 * A space callback that receives a PlantSpaceResponse but never reads or stores it.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import com.albevo.plantid.base.retrofit.data.PlantSpaceResponse

internal object ChooseSpaceBottomSheetLambda2 : Function1<PlantSpaceResponse, Unit> {
  override fun invoke(it: PlantSpaceResponse) {
  }
}
