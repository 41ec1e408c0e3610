/*
 * Loads the preset diagnosis questions once, when the view model is created, and exposes them with
 * the current question index as read-only state. The init coroutine marks loading, fetches the
 * list from the service, and stores either the list or a FAIL status. Thrown errors take the same
 * FAIL path through the catch block. nextQuestion moves selectIndex forward and, on the last
 * question, bumps redirectStatus instead.
 */
package com.albevo.plantid.ui.screens.home.diagnose.questions

import com.galviren.caldiet.utils.launch
import com.albevo.plantid.base.retrofit.RequestStatus
import com.albevo.plantid.base.retrofit.RetrofitHelper
import com.albevo.plantid.base.vm.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class QuestionViewModel : BaseViewModel() {
    internal val mutableState = MutableStateFlow(DiseaseState())
    val state = mutableState.asStateFlow()

    init {
        launch({
            mutableState.update {
                it.copy(
                    isLoading = true
                )
            }
            val response = RetrofitHelper.service.getPresetQuestions()
            // A successful response with null data stores an empty list, and with no questions
            // nextQuestion then changes nothing.
            if (response.isSuccess) {
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        questions = response.data ?: emptyList()
                    )
                }
            } else {
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        requestStatus = RequestStatus.FAIL
                    )
                }
            }
        }, catchBlock = {
            mutableState.update {
                it.copy(
                    isLoading = false,
                    requestStatus = RequestStatus.FAIL
                )
            }
        })
    }

    fun nextQuestion() {
        // With 3 questions, index 0 goes to 1 and 1 goes to 2; at index 2 the test 2 < 2 fails and
        // the else branch runs.
        if (state.value.selectIndex < state.value.questions.size - 1) {
            val nextIndex = state.value.selectIndex + 1
            mutableState.update {
                it.copy(
                    selectIndex = nextIndex
                )
            }
        } else if (state.value.questions.isNotEmpty()) {
            // Past the last question: the screen submits the answers.
            mutableState.update {
                // Incrementing a counter rather than setting a flag gives each call a new state
                // value, so every press on the last question emits a change.
                it.copy(
                    redirectStatus = it.redirectStatus + 1
                )
            }
        }
    }
}
