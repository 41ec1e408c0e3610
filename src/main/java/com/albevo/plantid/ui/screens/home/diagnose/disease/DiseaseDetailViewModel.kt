/*
 * Loads one disease by id and publishes the result as a single DiseaseDetailState.
 * loadDiseaseDetail raises isLoading, calls the detail endpoint, maps the response into a Disease
 * and writes it into the state. A failed response and the catch path both clear loading and set
 * the status to FAIL.
 */
package com.albevo.plantid.ui.screens.home.diagnose.disease

import com.galviren.caldiet.utils.launch
import com.albevo.plantid.base.retrofit.RequestStatus
import com.albevo.plantid.base.retrofit.RetrofitHelper
import com.albevo.plantid.base.retrofit.data.DiseaseDetailResponse
import com.albevo.plantid.base.vm.BaseViewModel
import com.albevo.plantid.data.model.Disease
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DiseaseDetailViewModel : BaseViewModel() {
    // --- UI 状态 ---
    internal val mutableState = MutableStateFlow(
        DiseaseDetailState(
            diseaseDetail = null,
            isLoading = false,
            requestStatus = RequestStatus.INIT
        )
    )
    /**
     * Read-only view of mutableState for the UI; collectors receive each new state.
     */
    val state: StateFlow<DiseaseDetailState> = mutableState.asStateFlow()

    /**
     * 加载植物病虫害详情
     */
    fun loadDiseaseDetail(diseaseId: Long) {
        // Nothing here sets requestStatus on success, so a FAIL left by an earlier call stays set
        // after a later successful load.
        launch(tryBlock = {
            mutableState.update { state -> state.copy(isLoading = true) }

            val response = RetrofitHelper.service.getDiseaseDetail(diseaseId)
            if (response.isSuccess) {
                // A success response may carry null data, and then only loading is cleared. Symptoms
                // split on newlines, so "a\nb" gives ["a", "b"] and an empty string gives [""].
                val data: DiseaseDetailResponse? = response.data
                // Only this detail mapping fills symptoms, solutions and prevention; the cover
                // comes from imageDescriptionSm, while images holds just imageMain.
                data?.let {
                    // 转换为 Disease 实体
                    val disease = Disease(
                        id = it.id,
                        name = it.name,
                        coverImage = it.imageDescriptionSm,
                        images = listOf(it.imageMain),
                        intro = it.intro,
                        symptoms = it.sign.split("\n"),
                        solutions = it.heal,
                        prevention = it.prevent
                    )
                    mutableState.update { state ->
                        state.copy(
                            diseaseDetail = disease,
                            isLoading = false,
                        )
                    }
                } ?: mutableState.update { state -> state.copy(isLoading = false) }
            } else {
                // Same end state as catchBlock: loading off and status FAIL, with any
                // diseaseDetail loaded earlier kept.
                mutableState.update { state ->
                    state.copy(
                        isLoading = false,
                        requestStatus = RequestStatus.FAIL
                    )
                }
            }
        }, catchBlock = {
            // 加载详情失败
            mutableState.update { state ->
                state.copy(
                    isLoading = false,
                    requestStatus = RequestStatus.FAIL
                )
            }
        })
    }
}
