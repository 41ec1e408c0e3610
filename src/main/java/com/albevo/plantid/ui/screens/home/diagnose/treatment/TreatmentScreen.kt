/*
 * Shows the treatment details for one diagnosed plant problem, or the save flow while a plant is
 * being added to the user's space. The add state comes from the SpaceViewModel's UI state, and the
 * diagnose content is drawn inside DiagnoseResultContainer as stacked sections, most of which
 * appear only when their field has content. Two saveable flags drive a feedback prompt: a vote
 * switches the prompt to a confirmation, and an effect keyed on that flag hides the confirmation
 * after five seconds.
 */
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
import com.albevo.plantid.ui.common.composables.ImageBanner
import com.albevo.plantid.ui.common.composables.TitleContent
import com.albevo.plantid.ui.screens.home.diagnose.DiagnoseResultContainer
import com.albevo.plantid.ui.screens.home.diagnose.InfoBar
import com.albevo.plantid.ui.screens.home.diagnose.disease.DiseaseContentString
import com.albevo.plantid.ui.screens.home.diagnose.disease.DiseaseContentStringList
import com.albevo.plantid.ui.screens.home.space.SpaceViewModel
import com.albevo.plantid.ui.theme.cardBackground
import com.albevo.plantid.ui.theme.captionRegular
import com.albevo.plantid.ui.theme.descriptionText
import com.albevo.plantid.ui.theme.headlineBold
import com.myplant.identifier.R
import kotlinx.coroutines.delay

/**
 * When diagnose is null and no plant is being added, nothing is drawn; a null appState makes the
 * back action do nothing.
 */
@Composable
fun TreatmentScreen(
    diagnose: Diagnose?,
    appState: PlantIdAppState?,
    modifier: Modifier, myPlantsViewModel: SpaceViewModel
) {
    // Collecting with the lifecycle stops updates while the screen is below the started state, so
    // isAdding reflects the view model only while the screen is visible.
    val myPlantsUiState by myPlantsViewModel.uiState.collectAsStateWithLifecycle()
    // Starts true, and rememberSaveable keeps it across recreation, so a prompt that has already
    // been hidden stays hidden after rotation.
    val showFeedback = rememberSaveable { mutableStateOf(true) }
    // Becomes true after either vote and keys the hide effect; restored as true after recreation
    // while showFeedback is still true, it relaunches the effect and the five seconds start over.
    val isFeedback = rememberSaveable { mutableStateOf(false) }
    // Hide the feedback confirmation a few seconds after the user answered
    LaunchedEffect(key1 = isFeedback.value, block = {
        if (isFeedback.value) {
            // Changing the key or leaving composition cancels this delay, so showFeedback is only
            // cleared if the confirmation stays on screen for the full wait.
            delay(5_000)
            showFeedback.value = false
        }
    })
    // While a plant is being added, the save flow replaces the whole result view.
    if (myPlantsUiState.isAdding) {
        SaveScreen()
    } else {
        diagnose?.let {
            // Back pops the stack to the "diagnose" destination through the app state.
            DiagnoseResultContainer(it.name, appState, { appState?.popBackStack("diagnose") }) {
                ImageBanner(it.getFirstImage())
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .padding(start = 15.dp, end = 15.dp, bottom = 20.dp)
                        .background(cardBackground)
                ) {
                    TitleContent(title = it.name, topPadding = 20f) {
                        // The description and the sections below it are skipped when their text is
                        // empty, so an empty field leaves no blank heading.
                        if (it.desc.isNotEmpty()) {
                            Text(
                                text = it.desc,
                                color = descriptionText,
                                style = headlineBold
                            )
                        }
                    }
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        if (it.solutions != "") {
                            TitleContent(
                                title = stringResource(id = R.string.solutions),
                                topPadding = 24f
                            ) {
                                Column {
                                    Surface(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clip(RoundedCornerShape(12.dp))
                                            .background(Color.White, RectangleShape)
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
                        // The info bar and the water care card are always drawn, even when every
                        // optional section above and below is hidden; the card shows it.water as
                        // given, even if empty.
                        InfoBar(
                            text = "Ensure that your plant issue aligns with the\nsymptom(s) before taking any action.",
                            modifier = Modifier.padding(vertical = 15.dp)
                        )
                        CareCard(
                            image = painterResource(CareType.Water.painterResId),
                            title = stringResource(CareType.Water.titleResId),
                            subtitle = it.water
                        )
                    }

                    if (it.intro != "") {
                        TitleContent(title = stringResource(id = R.string.intro)) {
                            DiseaseContentString(
                                content = it.intro
                            )
                        }
                    }
                    // symptoms may be null, so isNullOrEmpty hides the section both for null and
                    // for an empty list.
                    if (!it.symptoms.isNullOrEmpty()) {
                        TitleContent(title = stringResource(id = R.string.symptoms)) {
                            FlowRowLabels(labels = it.symptoms, content = ComposableSingletons.TreatmentScreenKt.treatmentScreenLambda)
                        }
                    }
                    // prevention is a list handed to DiseaseContentStringList, one entry per item,
                    // and the heading is dropped when the list has no items.
                    if (it.prevention.isNotEmpty()) {
                        TitleContent(title = stringResource(id = R.string.prevention)) {
                            DiseaseContentStringList(
                                contents = it.prevention
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(30.dp))
                    // Three outcomes: showFeedback true and isFeedback false shows the prompt;
                    // both true shows the confirmation; showFeedback false shows neither, which
                    // only happens after the five-second wait.
                    if (showFeedback.value) {
                        if (isFeedback.value) {
                            FeedBackOk()
                        } else {
                            // Both votes log the plant id under the "dia_report" tag; a down vote
                            // also passes the feedback value its callback receives. Either one
                            // sets isFeedback, which swaps in FeedBackOk and starts the hide
                            // timer.
                            FeedBack(
                                text = "Are these instructions clear for you?",
                                upVoteOnClick = {
                                    MyPlantTrack.trackLike(it.plantId, "dia_report")
                                    isFeedback.value = true
                                },
                                downVoteOnClick = { feedBack ->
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
                    // Bottom space keeps the feedback area, or the last section once it is hidden,
                    // off the lower edge of the card.
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
        }
    }

}
