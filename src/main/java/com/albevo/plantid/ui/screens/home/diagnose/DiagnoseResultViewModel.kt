/*
 * Holds the diagnosis screen's state in one StateFlow and fills it once, during construction,
 * according to mode. Mode 1 decodes a ready Diagnose from JSON, mode 3 posts a question-and-answer
 * request, and mode 2 encodes image uris as base64 and posts them. The two network modes mark
 * loading first, then either replace the whole state on success or switch to the error form. The
 * factory supplies data and mode, and the companion's failure helpers also write the flow, one of
 * them for the feedback extensions.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.galviren.caldiet.utils.httpLaunch
import com.albevo.plantid.base.provider.BaseContentProvider
import com.albevo.plantid.base.retrofit.RequestStatusAndMessage
import com.albevo.plantid.base.retrofit.RetrofitHelper
import com.albevo.plantid.base.retrofit.data.DiseaseResultImagesRequest
import com.albevo.plantid.base.retrofit.data.DiseaseResultQuestionsRequest
import com.albevo.plantid.base.utils.Files
import com.albevo.plantid.base.utils.ImageUtils
import com.albevo.plantid.base.vm.BaseViewModel
import com.albevo.plantid.data.model.Diagnose
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DiagnoseResultViewModel(
    data: String,
    mode: Int
) : BaseViewModel() {

    /**
     * Starts idle with no diagnosis, type 0 and status Init; a mode other than 1, 2 or 3 leaves it
     * exactly so.
     */
    private val uiStateFlow = MutableStateFlow(
        DiagnoseResultUiState(
            diagnose = null,
            isLoading = false,
            type = 0,
            requestStatus = RequestStatusAndMessage.Init
        )
    )
    val uiState: StateFlow<DiagnoseResultUiState> = uiStateFlow.asStateFlow()

    init {
        when (mode) {
            1 -> {
                val moshi = Moshi.Builder().build()
                val adapter = moshi.adapter(Diagnose::class.java)
                // A null decode leaves the initial state; otherwise the diagnosis shows as type 2
                // with no request made, so requestStatus stays Init.
                adapter.fromJson(data)?.let { diagnose ->
                    uiStateFlow.update { uiState ->
                        uiState.copy(
                            diagnose = diagnose,
                            isLoading = false,
                            type = 2
                        )
                    }
                }
            }

            3 -> {
                // Loading is raised synchronously here, whereas mode 2 raises it only inside its
                // request block.
                uiStateFlow.update { uiState ->
                    uiState.copy(isLoading = true)
                }
                val moshi = Moshi.Builder().build()
                val adapter = moshi.adapter(DiseaseResultQuestionsRequest::class.java)
                val request = adapter.fromJson(data)
                // On success the state is rebuilt rather than copied: the request's image array is
                // attached to the diagnosis and type comes from diagnosticType; onFail and onError
                // both switch to the error state.
                httpLaunch(
                    request = {
                        if (request == null || request.questionList.isEmpty()) {
                            // Thrown inside the request lambda, not in init, so a null or empty
                            // question list never breaks construction.
                            throw RuntimeException("QuestionAndAnswer is null")
                        }
                        RetrofitHelper.service.diagnoseQuestions(
                            request = request
                        )
                    },
                    onSuccess = { response ->
                        val diagnose = response!!.toDiagnose()
                        diagnose.images = request?.imageArray.orEmpty()
                        uiStateFlow.update { uiState ->
                            DiagnoseResultUiState(
                                diagnose = diagnose,
                                isLoading = false,
                                type = response.diagnosticType,
                                requestStatus = RequestStatusAndMessage.Success("")
                            )
                        }
                    },
                    onFail = {
                        setError(this)
                    },
                    onError = { cause ->
                        setError(this)
                    }
                )
            }

            // On success, diagnosticType 3 gives type 3 with response.toDiagnose(), 4 gives type 4
            // with no diagnosis (the same type setError sets), and a null response gives type 0
            // with no diagnosis.
            2 -> {
                // Diagnose from a JSON list of image uris
                httpLaunch(
                    request = {
                        uiStateFlow.update { uiState ->
                            uiState.copy(isLoading = true)
                        }
                        val gson = Gson()
                        val pathArray = gson.fromJson(data, List::class.java)
                        val request = DiseaseResultImagesRequest(
                            images = pathArray
                                .filter { (it as String).length > 0 }
                                .map { item ->
                                    val path = item as String
                                    // Only non-empty uri strings are read and encoded, so a list
                                    // like ["", "a"] sends a single image.
                                    ImageUtils.encodeImageBase64(
                                        context = BaseContentProvider.requireContext(),
                                        imageBytes = Files.Read.readBytes(
                                            uri = Uri.parse(path),
                                            context = BaseContentProvider.requireContext()
                                        )!!,
                                        uriPath = Uri.parse(path)
                                    )
                                }
                        )
                        RetrofitHelper.service.diagnoseDiseaseImages(
                            request = request
                        )
                    },
                    onSuccess = { response ->
                        uiStateFlow.update { uiState ->
                            DiagnoseResultUiState(
                                diagnose = if ((response?.diagnosticType ?: 0) != 4) response?.toDiagnose() else null,
                                isLoading = false,
                                type = (response?.diagnosticType ?: 0),
                                requestStatus = RequestStatusAndMessage.Success("")
                            )
                        }
                    },

                    onFail = {
                        setError(this)
                    },

                    onError = { cause ->
                        setError(this)
                    }
                )
            }
        }
    }

    companion object {

        /**
         * Builds the ViewModel from data and mode whatever class is requested, so it must only be
         * used for DiagnoseResultViewModel.
         */
        fun provideFactory(data: String, mode: Int): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return DiagnoseResultViewModel(
                        data = data,
                        mode = mode,
                    ) as T
                }
            }

        /**
         * Ends loading with status Fail and keeps type and diagnosis; being internal lets the
         * feedback extensions in this module call it.
         */
        internal fun setFailed(model: DiagnoseResultViewModel) {
            model.uiStateFlow.update { uiState ->
                uiState.copy(
                    isLoading = false,
                    requestStatus = RequestStatusAndMessage.Fail("Fail")
                )
            }
        }

        /**
         * Besides ending loading it forces type 4, so the screen sees the same type as a mode 2
         * response without a diagnosis.
         */
        private fun setError(model: DiagnoseResultViewModel) {
            model.uiStateFlow.update { uiState ->
                uiState.copy(
                    isLoading = false,
                    type = 4,
                    requestStatus = RequestStatusAndMessage.Fail("Fail!")
                )
            }
        }
    }
}
