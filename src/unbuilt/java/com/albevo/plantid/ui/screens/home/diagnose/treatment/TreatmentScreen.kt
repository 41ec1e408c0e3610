package com.albevo.plantid.ui.screens.home.diagnose.treatment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.base.retrofit.data.CareType
import com.albevo.plantid.base.track.MyPlantTrack
import com.albevo.plantid.data.model.Diagnose
import com.albevo.plantid.ui.common.composables.CareCard
import com.albevo.plantid.ui.common.composables.FeedBack
import com.albevo.plantid.ui.common.composables.FeedBackOk
import com.albevo.plantid.ui.common.composables.FlowRowLabels
import com.albevo.plantid.ui.common.composables.imageBanner
import com.albevo.plantid.ui.common.composables.titleContent
import com.albevo.plantid.ui.screens.home.diagnose.DiagnoseResultContainer
import com.albevo.plantid.ui.screens.home.diagnose.infoBar
import com.albevo.plantid.ui.screens.home.diagnose.disease.diseaseContentString
import com.albevo.plantid.ui.screens.home.diagnose.disease.diseaseContentStringList
import com.albevo.plantid.ui.screens.home.space.SpaceViewModel
import com.albevo.plantid.ui.theme.cardBackground
import com.albevo.plantid.ui.theme.captionRegular
import com.albevo.plantid.ui.theme.descriptionText
import com.albevo.plantid.ui.theme.headlineBold
import com.albevo.plantid.ui.theme.mutedText
import com.myplant.identifier.R
import kotlinx.coroutines.delay

@Composable
fun TreatmentScreen(
    diagnose: Diagnose?,
    appState: PlantIdAppState?,
    modifier: Modifier, myPlantsViewModel: SpaceViewModel
) {
    val myPlantsUiState by myPlantsViewModel.uiState.collectAsStateWithLifecycle()
    // Starts true and is only ever set to false, by the timer after an answer.
    val showFeedback = rememberSaveable { mutableStateOf(true) }
    val isFeedback = rememberSaveable { mutableStateOf(false) }
    // Hide the feedback confirmation a few seconds after the user answered
    LaunchedEffect(key1 = isFeedback.value, block = {
        if (isFeedback.value) {
            // Five seconds. Both flags are saveable, so after a configuration change with
            // isFeedback already true the effect runs again and waits the full five seconds before
            // hiding.
            delay(5_000)
            showFeedback.value = false
        }
    })
    // While a plant is being added, the save flow replaces the whole result view. Its arguments
    // are null because no diagnosis is passed into it here.
    if (myPlantsUiState.isAdding) {
        saveScreen(diagnosis = null, careLocation = null, careLocationIcon = null)
    } else {
        // A null diagnose draws nothing in the non-adding branch, not even the container or back
        // navigation.
        diagnose?.let {
            // Back pops to the "diagnose" route rather than one step.
            DiagnoseResultContainer(it.name, appState, { appState?.popBackStack("diagnose") }) {
                imageBanner(it.firstImage)
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .padding(start = 15.dp, end = 15.dp, bottom = 20.dp)
                        .background(cardBackground)
                ) {
                    titleContent(title = it.name, topPadding = 20f, bottomPadding = 0f) {
                        // Title still renders when description is empty; only the body text is
                        // left out.
                        if (it.description.isNotEmpty()) {
                            Text(
                                text = it.description,
                                color = descriptionText,
                                style = headlineBold
                            )
                        }
                    }
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // An empty solutions string drops the whole Solutions block, title
                        // included. The info bar and water card below still show.
                        if (it.solutions != "") {
                            titleContent(
                                title = stringResource(id = R.string.solutions),
                                topPadding = 24f
                            ) {
                                Column {
                                    Surface(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clip(RoundedCornerShape(12.dp))
                                            .background(Color.e, RectangleShape)
                                            .padding(horizontal = 15.dp, vertical = 12.dp)
                                    ) {
                                        Text(
                                            text = it.solutions,
                                            style = captionRegular
                                        )
                                    }
                                }
                            }

                        }
                        infoBar(
                            text = "Ensure that your plant issue aligns with the\nsymptom(s) before taking any action.",
                            modifier = Modifier.padding(vertical = 15.dp),
                            tint = mutedText
                        )
                        // Always shown, whatever the content of water.
                        CareCard(
                            icon = painterResource(CareType.Water.iconRes),
                            cardName = stringResource(CareType.Water.titleRes),
                            descContent = it.water
                        )
                    }

                    // Skipped when intro is the empty string.
                    if (it.intro != "") {
                        titleContent(title = stringResource(id = R.string.intro)) {
                            diseaseContentString(
                                text = it.intro
                            )
                        }
                    }
                    // symptoms may be null as well as empty; in both cases the section and its
                    // title are left out.
                    if (!it.symptoms.isNullOrEmpty()) {
                        titleContent(title = stringResource(id = R.string.symptoms)) {
                            FlowRowLabels(labelList = it.symptoms) { label ->
                                Text(text = label)
                            }
                        }
                    }
                    // With no prevention entries the title is left out, not shown over an empty
                    // list.
                    if (it.prevention.isNotEmpty()) {
                        titleContent(title = stringResource(id = R.string.prevention)) {
                            diseaseContentStringList(
                                textList = it.prevention
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(30.dp))
                    // showFeedback is checked before isFeedback. Once the timer clears it, neither
                    // the prompt nor the thank-you is drawn again for this saved state.
                    if (showFeedback.value) {
                        if (isFeedback.value) {
                            FeedBackOk()
                        } else {
                            // Both answers set isFeedback, so either one swaps this prompt for
                            // FeedBackOk and starts the hide timer. Only "no" sends the extra
                            // feedBack value, tagged "dislike".
                            FeedBack(
                                text = "Are these instructions clear for you?",
                                onYes = {
                                    MyPlantTrack.trackLike(it.plantId, "dia_report")
                                    isFeedback.value = true
                                },
                                onNo = { feedBack ->
                                    MyPlantTrack.trackMusicElement(
                                        it.plantId,
                                        "dislike",
                                        "dia_report",
                                        feedBack
                                    )
                                    isFeedback.value = true

                                }
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
        }
    }

}
