/*
 * Drives plant identification and plant detail loading, and keeps the result in one
 * IdentificationViewState held in mutableState. Each public method runs its network calls through
 * a launch helper and writes results with update and copy, so fields it does not name keep their
 * previous values. startScan submits an image, stores the returned task id, then polls that task
 * every two seconds until its status leaves 1 or 2. Status 4 stores the result list both as
 * entities and as JSON. Other outcomes and thrown exceptions end in a Fail status with an empty
 * message.
 */
package com.albevo.plantid.ui.screens.home.identification

import android.util.Log
import com.galviren.caldiet.utils.httpLaunchForIdentification
import com.galviren.caldiet.utils.launch
import com.albevo.plantid.base.retrofit.RequestStatusAndMessage
import com.albevo.plantid.base.retrofit.RetrofitHelper
import com.albevo.plantid.base.retrofit.data.GetTaskRequest
import com.albevo.plantid.base.retrofit.data.PlantDetailEntity
import com.albevo.plantid.base.retrofit.data.ScanRequest
import com.albevo.plantid.base.vm.BaseViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class IdentificationViewModel : BaseViewModel() {
  /**
   * The starting state has an empty task id, no plant, no results and Init status.
   */
  val mutableState = MutableStateFlow(
    IdentificationViewState(
      taskId = "",
      isLoading = false,
      identificationResults = mutableListOf<PlantDetailEntity>(),
      plant = null,
      jsonData = "",
      requestStatus = RequestStatusAndMessage.Init
    )
  )

  val state: StateFlow<IdentificationViewState> = mutableState.asStateFlow()

  //初始化一个PlantDetail，并根据返回的ID获取详细内容
  fun startDetail() {
    // initPlant is sent an empty JSON object, and its recognitionPlantCode is then used as the id
    // for a second getPlantDetail call inside onSuccess.
    httpLaunchForIdentification(
      request = { RetrofitHelper.service.initPlant("{}") },
      onSuccess = { response ->
        val result = RetrofitHelper.service.getPlantDetail(response!!.recognitionPlantCode)
        Log.d("test_debug", "startDetail run ")
        mutableState.update {
          // Only plant, isLoading and status change here, so earlier scan results and taskId
          // remain in the state.
          it.copy(
            isLoading = false,
            plant = result.data!!.toEntity(),
            requestStatus = RequestStatusAndMessage.Success("")
          )
        }
      }
    )
  }

  fun getPlantDetail(plantId: String) {
    launch(
      tryBlock = {
        val result = RetrofitHelper.service.getPlantDetail(plantId)
        if (result.isSuccess) {
          // A successful response with no data returns without touching the state, so isLoading
          // and requestStatus keep their previous values.
          val data = result.data ?: return@launch
          Log.d("test_debug", "getPlantDetail run ")
          mutableState.update {
            it.copy(
              isLoading = false,
              plant = data.toEntity(),
              requestStatus = RequestStatusAndMessage.Success("")
            )
          }
        } else {
          // Unlike markFailed, this branch also empties identificationResults.
          mutableState.update { it.copy(
            isLoading = false,
            identificationResults = mutableListOf(),
            requestStatus = RequestStatusAndMessage.Fail(
              message = ""
            )
          ) }
        }
      },
      catchBlock = {
        mutableState.markFailed()
      }
    )
  }

  fun startScan(image: String) {

    // The image string is sent in a ScanRequest together with the value 1.
    launch(
      tryBlock = {

        mutableState.update {
          // Loading and Pending are published before any network call.
          it.copy(
            isLoading = true,
            requestStatus = RequestStatusAndMessage.Pending
          )
        }

        var response = RetrofitHelper.service.submitScan(ScanRequest(image, 1));
        if (!response.isSuccess) {
          mutableState.markFailed()
          return@launch
        }
        val responseData = response.data;
        val taskId: String = responseData?.taskId ?: ""
        mutableState.update {
          // The task id is stored even when it is empty.
          it.copy(
            taskId = taskId
          )
        }
        if (taskId == "") {
          // With no task id, the scan stops here and the state is not changed again.
          return@launch
        }
        delay(2000L)

        // Poll the task every 2 seconds while it is still running (status 1 or 2)
        while (true) {
          // The first poll runs 2 s after submission. If polls return 2, then 1, then 4, the code
          // waits about 2 + 2 + 2 = 6 s plus request time. The loop ends only on a status other
          // than 1 or 2, or on a failed poll.
          val getTaskRes = RetrofitHelper.service.getTask(GetTaskRequest(taskId))
          if (getTaskRes.isSuccess) {
            val getTaskData = getTaskRes.data
            if (getTaskData?.status == 2 || getTaskData?.status == 1) {
              if (taskId == "") {
                break
              }
              delay(2000L)
            } else {
              if (getTaskData?.status == 4) {
                // If detailArray is null, the result list is empty.
                var identificationResults: MutableList<PlantDetailEntity> =
                  getTaskData.detailArray?.map { it.toEntity() }?.toMutableList() ?: mutableListOf()
                // The same list is also serialized with Moshi as List<PlantDetailEntity> into
                // jsonData.
                val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build();
                val listType =
                  Types.newParameterizedType(List::class.java, PlantDetailEntity::class.java)
                val jsonData = moshi.adapter<MutableList<PlantDetailEntity>>(listType)
                  .toJson(identificationResults)
                Log.d("test_debug", "startScan run ")

                mutableState.update {
                  it.copy(
                    isLoading = false,
                    identificationResults = identificationResults,
                    jsonData = jsonData!!,
                    requestStatus = RequestStatusAndMessage.Success("")
                  )
                }
                break;
              }
              // Any other status, such as 3, or a null data body, ends polling as a failure.
              mutableState.markFailed()
              break
            }
          } else {
            if (taskId == "") {
              break
            }
            mutableState.markFailed()
            break
          }
        };
      },
      catchBlock = {
        mutableState.markFailed()
      }
    )
  }

  /**
   * Sets isLoading to false and status to Fail with an empty message, and leaves the task id,
   * plant and results unchanged.
   */
  private fun MutableStateFlow<IdentificationViewState>.markFailed() = update {
    it.copy(
      isLoading = false,
      requestStatus = RequestStatusAndMessage.Fail(
        message = ""
      )
    )
  }
}
