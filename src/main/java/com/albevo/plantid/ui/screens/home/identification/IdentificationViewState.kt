/*
 * Holds one snapshot of identification screen data, which the view model replaces by copying.
 */
package com.albevo.plantid.ui.screens.home.identification

import com.albevo.plantid.base.retrofit.RequestStatusAndMessage
import com.albevo.plantid.base.retrofit.data.PlantDetailEntity
import com.albevo.plantid.ui.screens.home.common.RequestStatusUpdater

data class IdentificationViewState(
  val taskId: String,
  val isLoading: Boolean,
  val identificationResults: MutableList<PlantDetailEntity>,
  val plant: PlantDetailEntity?,
  val jsonData: String,
  val requestStatus: RequestStatusAndMessage
) : RequestStatusUpdater {
  /**
   * Lets code typed on RequestStatusUpdater read this snapshot's request status.
   */
  override fun getStatus() = requestStatus
}
