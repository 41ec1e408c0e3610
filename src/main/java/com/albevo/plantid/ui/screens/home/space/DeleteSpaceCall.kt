/*
 * Asks the service to delete the space identified by spaceCode, returning its result.
 */
package com.albevo.plantid.ui.screens.home.space

import com.albevo.plantid.base.retrofit.RetrofitHelper
import com.albevo.plantid.base.retrofit.data.DeletePlantSpaceRequest

suspend fun deleteSpaceCall(spaceCode: String) = RetrofitHelper.service.deletePlantSpace(DeletePlantSpaceRequest(code = spaceCode))
