/*
 * Shows the healthy-plant result: a banner built from text, a fixed title and message, then an
 * optional feedback block. Two shared flags steer that block. When showFeedback is false the block
 * is hidden entirely. Once isFeedback is true the question gives way to the thanks view. Both
 * feedback actions set isFeedback to true, so an answer of either kind moves the block to
 * FeedBackOk on the next recomposition.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.albevo.plantid.data.model.Diagnose
import com.albevo.plantid.ui.common.composables.FeedBack
import com.albevo.plantid.ui.common.composables.FeedBackOk
import com.albevo.plantid.ui.common.composables.ImageBanner
import com.albevo.plantid.ui.theme.BodyTextColor
import com.albevo.plantid.ui.theme.BodyTextStyle
import com.albevo.plantid.ui.theme.TitleTextColor
import com.albevo.plantid.ui.theme.TitleTextStyle

internal class HealthyPlantContent (
    private val text: String,
    private val showFeedback: MutableState<Boolean>,
    private val isFeedback: MutableState<Boolean>,
    private val diagnose: Diagnose,
    private val viewModel: DiagnoseResultViewModel
) {
    @Composable
    operator fun invoke() {
        ImageBanner(text, null)
        Column(Modifier.padding(horizontal = 15.dp)) {
            Spacer(Modifier.height(20.dp))
            Text("Your plant looks well", color = TitleTextColor, style = TitleTextStyle)
            Spacer(Modifier.height(8.dp))
            Text("No major issues detected.", color = BodyTextColor, style = BodyTextStyle)
            Spacer(Modifier.height(22.dp))
            // For example, with showFeedback true and isFeedback false the question shows. After a
            // like or a dislike, isFeedback becomes true and FeedBackOk takes its place.
            if (showFeedback.value) {
                if (isFeedback.value) {
                    FeedBackOk()
                } else {
                    FeedBack("Did we diagnose it correctly?", PositiveFeedbackAction(isFeedback,
                        diagnose,
                        viewModel), NegativeFeedbackAction(isFeedback, diagnose, viewModel))
                }
            }
        }
    }
}
