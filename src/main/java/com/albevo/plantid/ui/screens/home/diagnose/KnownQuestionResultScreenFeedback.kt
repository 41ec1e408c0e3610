/*
 * Renders a known-disease result as a class whose invoke() emits the banner, then a padded column
 * with the description, optional symptom chips, a treatment card and the feedback area. It owns no
 * state: both Boolean flags come from the caller. feedbackVisible gates the feedback area, and
 * feedbackSent chooses between the question and the thanks. The treatment card hands the whole
 * Diagnose to the next screen as Moshi JSON inside the route string.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.data.model.Diagnose
import com.albevo.plantid.ui.common.composables.FeedBack
import com.albevo.plantid.ui.common.composables.FeedBackOk
import com.albevo.plantid.ui.common.composables.FlowRowLabels
import com.albevo.plantid.ui.common.composables.ImageBanner
import com.albevo.plantid.ui.common.composables.TitleContent
import com.albevo.plantid.ui.screens.home.diagnose.disease.DiseaseContentString
import com.myplant.identifier.R
import com.squareup.moshi.Moshi

/**
 * Known-disease result body: the banner, the diagnosis and its symptoms, the treatment-plan card
 * (opens the treatment screen of this diagnosis) and the "did we diagnose it correctly?" feedback.
 */
internal class KnownQuestionResultScreenFeedback(
    private val appState: PlantIdAppState,
    private val diagnose: Diagnose,
    private val feedbackVisible: MutableState<Boolean>,
    private val feedbackSent: MutableState<Boolean>,
    private val viewModel: DiagnoseResultViewModel
) {
    /**
     * Emits the banner and the column with no wrapping layout, so they land in whatever container
     * the caller invokes this from.
     */
    @Composable
    operator fun invoke() {
        ImageBanner(diagnose.getFirstImage())
        Column(Modifier.padding(horizontal = 15.dp)) {
            TitleContent(title = diagnose.name, topPadding = 20f) {
                DiseaseContentString(diagnose.desc)
            }
            // A null or empty symptom list drops the whole section, title included.
            if (!diagnose.symptoms.isNullOrEmpty()) {
                TitleContent(title = stringResource(id = R.string.symptoms)) {
                    FlowRowLabels(labels = diagnose.symptoms, content = tagChip)
                }
            }
            Spacer(Modifier.height(24.dp))
            // On click the Diagnose is serialised with a fresh Moshi adapter, and Uri.encode
            // escapes the JSON so characters such as &, = or ? inside it do not break the route's
            // query.
            SolutionsCard(
                text = "Treatment plan",
                desc = "Designed to bring your plant back to health.",
                buttonText = "Save & Treat",
                image = painterResource(R.drawable.img_test_plant),
                onClick = {
                    val json = Moshi.Builder().build().adapter(Diagnose::class.java).toJson(diagnose)
                    appState.navigateTo("treatment?diagnose=${Uri.encode(json)}")
                },
                icon = diagnoseCheckedIcon
            )
            Spacer(Modifier.height(22.dp))
            // Either answer swaps the prompt for the thanks; the timer then hides both.
            if (feedbackVisible.value) {
                // Read only while feedbackVisible is true: false shows the question, true shows
                // FeedBackOk.
                if (feedbackSent.value) {
                    FeedBackOk()
                } else {
                    // Both actions receive the same feedbackSent state that this branch reads,
                    // which is how an answer reaches the check above.
                    FeedBack(
                        "Did we diagnose it correctly?",
                        PositiveFeedbackAction(feedbackSent, diagnose, viewModel),
                        NegativeFeedbackAction(feedbackSent, diagnose, viewModel)
                    )
                }
            }
            Spacer(Modifier.height(20.dp))
        }
    }
}
