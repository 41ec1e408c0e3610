/*
 * Finishes the question form once the last question is showing. It keeps only the answered
 * questions and then picks a route. If no question was answered, it opens the skip screen with the
 * first diagnosis image. Otherwise it serialises the plant code, the answers and all images to
 * JSON with Moshi and navigates to the result screen with that JSON in the route. Both routes
 * URL-encode their argument.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import android.net.Uri
import androidx.compose.runtime.State
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.base.retrofit.data.DiseaseResultQuestionsRequest
import com.albevo.plantid.base.retrofit.data.QuestionAndAnswer
import com.albevo.plantid.data.model.Diagnose
import com.albevo.plantid.ui.screens.home.diagnose.questions.DiseaseState
import com.albevo.plantid.ui.screens.home.diagnose.questions.QuestionViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

internal suspend fun submitAnswers(
    diagnose: Diagnose?,
    appState: PlantIdAppState?,
    viewModel: QuestionViewModel,
    diseaseState: State<DiseaseState>
) {
    // Nothing happens until the last question is reached: with 5 questions, selectIndex must be at
    // least 4. An empty list returns at once.
    if (diseaseState.value.questions.isEmpty() || diseaseState.value.selectIndex < diseaseState.value.questions.count() - 1) {
        return
    }

    // Questions whose selected value equals the empty string count as unanswered and are left out
    // of the request.
    val questionAndAnswers = diseaseState.value.questions.filter {
        it.selected != ""
    }.map {
        QuestionAndAnswer(it.question, it.selected)
    }

    // A null diagnose gives an empty image list, which is sent as an empty image argument on the
    // skip route or an empty array in the JSON.
    val imagePath = diagnose?.images ?: listOf()
    if (questionAndAnswers.isEmpty()) {
        // Only the first image is passed to the skip screen, encoded with Uri.encode so that
        // slashes and query characters survive inside the route.
        appState?.navigateTo("diagnose/questions_skip?image=${Uri.encode(if (imagePath.isEmpty()) "" else imagePath[0])}")
    } else {
        val s = diagnose?.plantCode ?: ""
        // KotlinJsonAdapterFactory uses reflection, which lets Moshi serialise the Kotlin data
        // class without generated adapters.
        val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val jsonAdapter = moshi.adapter(DiseaseResultQuestionsRequest::class.java)
        val json = jsonAdapter.toJson(
            DiseaseResultQuestionsRequest(
                plantCode = s, questionList = questionAndAnswers, imageArray = imagePath
            )
        )
        // The second argument is the questions form route pattern, with its {diagnoseStr}
        // placeholder written literally rather than filled in.
        appState?.navigateAndPopUp(
            "diagnose/question_result?data=${Uri.encode(json)}",
            "diagnose/questions_form?diagnoseStr={diagnoseStr}"
        )
    }
}
