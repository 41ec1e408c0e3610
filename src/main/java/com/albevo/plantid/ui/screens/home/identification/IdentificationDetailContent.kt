/*
 * Draws the plant identification detail screen as a callable class whose invoke() stacks two
 * layers in one Box: a scrolling column and a bottom overlay. The column holds the hero image,
 * gallery, care grids, general information and feedback prompt, and the overlay holds a
 * scroll-to-top button and the save or identify button. All state comes from the caller. viewState
 * is read on each recomposition for the plant, while the MutableState holders are handed to child
 * content classes that write them, so the caller can open sheets or previews. scrollState is
 * shared by the column and the scroll-to-top button, and coroutineScope is needed because animated
 * scrolling suspends.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.base.retrofit.data.CareType
import com.albevo.plantid.ui.common.composables.AsyncImageWithDefault
import com.albevo.plantid.ui.common.composables.FeedBack
import com.albevo.plantid.ui.common.composables.FeedBackOk
import com.albevo.plantid.ui.common.composables.IconAndButton
import com.albevo.plantid.ui.common.composables.PlaceholderSize
import com.albevo.plantid.ui.common.composables.TitleContent
import com.albevo.plantid.ui.screens.home.plantDetail.CareDetailData
import com.albevo.plantid.ui.screens.home.space.SpaceOperationSheet
import com.albevo.plantid.ui.theme.BottomBarColor
import com.albevo.plantid.ui.theme.LatinNameColor
import com.albevo.plantid.ui.theme.SaveButtonColor
import com.albevo.plantid.ui.theme.ScrollTopButtonColor
import com.albevo.plantid.ui.theme.bodySmallBold
import com.albevo.plantid.ui.theme.bodySmallMediumPlain
import com.albevo.plantid.ui.theme.headlineSemibold
import com.albevo.plantid.ui.theme.subtitleSemibold
import com.myplant.identifier.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the state for one detail screen. Child sections (gallery, care lists, general info, click
 * handlers) are built as fresh class instances from these fields inside invoke on every
 * recomposition and called at once. showFeedback gates the feedback block, showBackButton gates
 * the scroll-to-top button, and identifyMode switches both the button label and the behaviour
 * passed to AddToSpaceAction.
 */
internal class IdentificationDetailContent(
    val scrollState: ScrollState,
    val appState: PlantIdAppState,
    val viewState: State<IdentificationViewState>,
    val feedbackGiven: MutableState<Boolean>,
    val galleryState: MutableState<Int>,
    val careSelection: MutableState<Boolean>,
    val careTypeState: MutableState<CareDetailData>,
    val showFeedback: MutableState<Boolean>,
    val showBackButton: Boolean,
    val coroutineScope: CoroutineScope,
    val identifyMode: Boolean,
    val spaceSheetState: MutableState<SpaceOperationSheet>
) {
    /**
     * Declared as operator invoke so an instance can be called like a composable function. The
     * overlay Box is emitted after the scrolling Column, so it is drawn on top of the content.
     */
    @Composable
    operator fun invoke() {
        Box {
            // Only this column scrolls. Its position lives in the caller's scrollState, which the
            // scroll-to-top button drives.
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
            ) {
                // The hero area has a fixed height of 285dp. The clip comes before the children,
                // so the image and the gradient both get the same 24dp rounded bottom corners.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(285.dp)
                        .clip(RoundedCornerShape(bottomStart = 24.dp, bottomEnd = 24.dp))
                ) {
                    // Only the first plant image is shown here. With no plant, a null list or an
                    // empty list, an empty string is passed instead.
                    AsyncImageWithDefault(
                        painter = viewState.value.plant?.plantImages?.firstOrNull() ?: "",
                        contentDescription = null,
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.Crop,
                        size = PlaceholderSize.Large(),
                    )
                    // Drawn over the image, the gradient goes from 6% black at the top to 40%
                    // black at the bottom, darkening the part where the white name text sits.
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(
                                Brush.verticalGradient(
                                    colors = listOf(
                                        Color.Black.copy(alpha = 0.06f),
                                        Color.Black.copy(alpha = 0.4f),
                                    )
                                )
                            )
                    )
                    // A second full-size layer that pins the name block to the bottom centre of
                    // the hero image.
                    Box(
                        modifier = Modifier.matchParentSize(),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // Each missing level of plant, plantDetail or name yields an empty
                            // string, so the Text is still composed.
                            Text(
                                text = viewState.value.plant?.plantDetail?.name ?: "",
                                style = headlineSemibold,
                                color = Color.White,
                                textAlign = TextAlign.Center,
                            )
                            // Uses the same fallback to an empty string for the Latin name.
                            Text(
                                text = viewState.value.plant?.plantDetail?.latinName ?: "",
                                style = bodySmallMediumPlain,
                                color = LatinNameColor,
                                textAlign = TextAlign.Center,
                            )

                            // Keeps both texts 25dp above the bottom edge of the hero image, which
                            // is rounded.
                            Spacer(modifier = Modifier.height(25.dp))
                        }
                    }
                }
                Spacer(modifier = Modifier.height(15.dp))

                // The gallery title, the gallery and its trailing 30dp spacer are all skipped when
                // the plant has no images, so no empty section or gap is left.
                val imageData = viewState.value.plant?.plantImages

                if (!imageData.isNullOrEmpty()) {
                    TitleContent(
                        "Gallery",
                        Modifier,
                        spacing = 30f,
                        startPadding = 15f
                    ) {
                        // A tap opens the gallery preview at that image.
                        IdentificationGalleryContent(galleryState, viewState).invoke()
                    }

                    Spacer(modifier = Modifier.height(30.dp))
                }

                // Invasive and poisonous. Tapping a card with a description stores its detail in
                // careTypeState and opens the care sheet through careSelection; the same holds for
                // the two grids below.
                CareListContent(careTypeState, careSelection, viewState).invoke(
                    Modifier.padding(horizontal = 15.dp)
                )

                Spacer(modifier = Modifier.height(15.dp))

                // Every section title uses the same 15dp horizontal padding as the grids below it,
                // so their left edges line up.
                Text(
                    text = stringResource(id = R.string.cares),
                    style = subtitleSemibold,
                    modifier = Modifier.padding(horizontal = 15.dp)
                )

                Spacer(modifier = Modifier.height(15.dp))

                // Difficulty, water, fertilizer, prune and repot.
                DifficultyCareList(careTypeState, careSelection, viewState).invoke(
                    Modifier.padding(horizontal = 15.dp)
                )

                Spacer(modifier = Modifier.height(30.dp))

                Text(
                    text = stringResource(id = R.string.plant_care_requirements),
                    style = subtitleSemibold,
                    modifier = Modifier.padding(horizontal = 15.dp)
                )

                Spacer(modifier = Modifier.height(15.dp))

                // Pot, soil, sunlight, humidity, hibernation, hibernation zone and temperature.
                PotCareList(careTypeState, careSelection, viewState).invoke(
                    Modifier.padding(horizontal = 15.dp)
                )

                Spacer(modifier = Modifier.height(15.dp))

                // A missing plant, detail or text becomes an empty string, so the isNotEmpty check
                // below covers the null cases too.
                val description = viewState.value.plant?.plantDetail?.generalInformation ?: ""

                // Compares each care's type with the keys of the Propagation and FunFact care
                // types. A null plant or care list gives false, and an empty list gives false
                // through any. Example: cares of water and fun-fact type with an empty description
                // give true, so the section is still shown.
                val hasPropagationOrFunFact =
                    viewState.value.plant?.plantCares?.any {
                        it.type == CareType.Propagation.key || it.type == CareType.FunFact.key
                    } ?: false

                // General information is shown when there is a description or a propagation / fun-fact care
                if (description.isNotEmpty() || hasPropagationOrFunFact) {
                    Text(
                        text = stringResource(id = R.string.general_information),
                        style = subtitleSemibold,
                        modifier = Modifier.padding(horizontal = 15.dp)
                    )

                    Spacer(modifier = Modifier.height(15.dp))

                    // The description, propagation and fun fact, each a retractable card.
                    GeneralInfoSection(viewState).invoke(Modifier)
                }

                Spacer(modifier = Modifier.height(30.dp))


                // Once either answer is given, feedbackGiven becomes true and FeedBackOk replaces
                // the prompt. A like and a dislike (with the reason typed in the feedback sheet)
                // are tracked for the plant.
                if (showFeedback.value) {
                    // FeedBackOk and FeedBack are alternatives. Because feedbackGiven is a
                    // MutableState, setting it from a handler recomposes this branch.
                    if (feedbackGiven.value)
                        FeedBackOk(
                            modifier = Modifier.padding(horizontal = 15.dp),
                        )
                    else
                        FeedBack(
                            text = stringResource(id = R.string.feedback_useful),
                            upVoteOnClick = TrackLikeClick(feedbackGiven, viewState),
                            downVoteOnClick = DislikeReasonHandler(feedbackGiven, viewState),
                            modifier = Modifier.padding(horizontal = 15.dp)
                        )
                }
                // This 93dp gap plus the navigation bar inset lets the last section scroll clear
                // of the bottom overlay, which covers the end of the column.
                Spacer(modifier = Modifier.height(93.dp))
                Spacer(modifier = Modifier.navigationBarsPadding())
            }
            // matchParentSize takes the size of the outer Box, which the scrolling column sets,
            // and aligns the button stack to its bottom.
            Box(
                modifier = Modifier.matchParentSize(),
                contentAlignment = Alignment.BottomCenter
            ) {
                Column {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 15.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ) {
                        // When the button is hidden the Row stays empty, but the 40dp spacer below
                        // it is still laid out.
                        if (showBackButton)
                            // animateScrollTo suspends, so it is launched in the caller's
                            // coroutineScope. Each tap starts a new coroutine. The 55dp size with
                            // a 55dp corner radius makes the button a circle.
                            IconButton(
                                // Scrolls the detail list back to the top
                                onClick = {
                                    coroutineScope.launch { scrollState.animateScrollTo(0) }
                                },
                                modifier = Modifier
                                    .size(55.dp)
                                    .clip(RoundedCornerShape(55.dp))
                                    .background(ScrollTopButtonColor, RoundedCornerShape(55.dp))
                            ) {
                                Icon(
                                    imageVector = Icons.Filled.KeyboardArrowUp,
                                    contentDescription = null,
                                    tint = Color.White
                                )
                            }
                    }
                    Spacer(modifier = Modifier.height(40.dp))

                    // The bar colour covers only the 12dp top gap and the button. The spacers
                    // after this Column sit outside it.
                    Column(
                        modifier = Modifier
                            .background(
                                BottomBarColor
                            )
                    ) {
                        Spacer(modifier = Modifier.height(12.dp))

                        // The background is applied before the clip, with the same 23dp shape. In
                        // identifyMode the label is a fixed English string, otherwise a string
                        // resource. The onClick handler is a new AddToSpaceAction built with
                        // identifyMode, appState, viewState and spaceSheetState.
                        IconAndButton(
                            modifier = Modifier
                                .padding(horizontal = 15.dp)
                                .background(SaveButtonColor, RoundedCornerShape(23.dp))
                                .clip(RoundedCornerShape(23.dp)),
                            text = if (identifyMode) "Identify My Plant" else stringResource(id = R.string.save_plants),
                            // Opens the space chooser; the example plant goes to the scan guide
                            // with the tips sheet instead.
                            onClick = AddToSpaceAction(identifyMode, appState, viewState, spaceSheetState),
                            contentColor = Color.White,
                            textStyle = bodySmallBold
                        )
                    }

                    // The coloured bar ends 15dp plus the navigation bar inset above the bottom of
                    // the screen.
                    Spacer(modifier = Modifier.height(15.dp))

                    Spacer(modifier = Modifier.navigationBarsPadding())
                }
            }
        }
    }
}
