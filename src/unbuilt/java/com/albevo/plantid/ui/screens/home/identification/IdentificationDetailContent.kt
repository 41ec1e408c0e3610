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
import com.albevo.plantid.ui.common.composables.titleContent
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

private class IdentificationDetailContent(
    val scrollState: ScrollState,
    val appState: PlantIdAppState,
    val viewState: State<IdentificationViewState>,
    val feedbackGiven: MutableState<Boolean>,
    val galleryState: MutableState<Boolean>,
    val isBusy: MutableState<Boolean>,
    val isExpanded: MutableState<Boolean>,
    val careSelection: MutableState<Boolean>,
    val careTypeState: MutableState<Boolean>,
    val careIndex: Int,
    val showFeedback: MutableState<Boolean>,
    val showBackButton: MutableState<Boolean>,
    val coroutineScope: CoroutineScope,
    val identifyMode: Boolean,
    val plantSaved: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // The scrolling column and the bottom overlay share this Box, so the overlay is drawn over
        // the content rather than pushing it down.
        Box {
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(285.dp)
                        .clip(RoundedCornerShape(bottomStart = 24.dp, bottomEnd = 24.dp))
                ) {
                    // The header shows only the first image, and an empty URL is passed when the
                    // plant or its image list is null or empty.
                    AsyncImageWithDefault(
                        imageUrl = viewState.value.plant?.plantImages?.firstOrNull() ?: "",
                        contentDescription = null,
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.Crop,
                        placeholderSize = PlaceholderSize.Large(),
                    )
                    // This gradient runs from 6% to 40% black from top to bottom, darkening the
                    // lower part of the header so the white name text drawn over it stays
                    // readable.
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
                    Box(
                        modifier = Modifier.matchParentSize(),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(
                                text = viewState.value.plant?.plantDetail?.name ?: "",
                                style = headlineSemibold,
                                color = Color.White,
                                textAlign = TextAlign.Center,
                            )
                            Text(
                                text = viewState.value.plant?.plantDetail?.latinName ?: "",
                                style = bodySmallMediumPlain,
                                color = LatinNameColor,
                                textAlign = TextAlign.Center,
                            )

                            // This keeps the name and Latin name 25dp above the header's bottom
                            // edge, because the column is bottom-aligned.
                            Spacer(modifier = Modifier.height(25.dp))
                        }
                    }
                }
                Spacer(modifier = Modifier.height(15.dp))

                val imageData = viewState.value.plant?.plantImages

                // The gallery section and its trailing 30dp spacer are skipped when there are no
                // images, so the layout does not show an empty row.
                if (!imageData.isNullOrEmpty()) {
                    titleContent(
                        "Gallery",
                        Modifier,
                        contentSpacing = 30.dp,
                        startPadding = 15.dp,
                        endPadding = 15.dp
                    ) {
                        LazyRow(
                            horizontalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            // The list is read again from viewState, so orEmpty() is needed even
                            // though the check above has already passed.
                            items(viewState.value.plant?.plantImages.orEmpty()) { image ->
                                AsyncImageWithDefault(
                                    imageUrl = image,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(100.dp)
                                        .clip(RoundedCornerShape(12.dp))
                                        .clickable { galleryState.value = true },
                                    contentScale = ContentScale.Crop,
                                    placeholderSize = PlaceholderSize.Large(),
                                )
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(30.dp))
                }

                // Cards are enabled only while nothing is busy. Only this first card passes true
                // in the fourth position, and the others keep the default.
                careCard(
                    !isBusy.value,
                    isExpanded.value,
                    Modifier
                        .padding(horizontal = 15.dp)
                        .clip(RoundedCornerShape(12.dp)),
                    true,
                    appState
                ) {
                    Column(
                        modifier = Modifier
                            .padding(15.dp)
                            .clickable { careSelection.value = !careSelection.value }
                    ) {
                        // All three care cards list the same plantCares types, and tapping any of
                        // them flips the shared careSelection flag.
                        viewState.value.plant?.plantCares?.forEach { care ->
                            Text(text = care.type.toString())
                        }
                    }
                }

                Spacer(modifier = Modifier.height(15.dp))

                Text(
                    text = stringResource(id = R.string.cares),
                    style = subtitleSemibold,
                    modifier = Modifier.padding(horizontal = 15.dp)
                )

                Spacer(modifier = Modifier.height(15.dp))

                careCard(
                    !isBusy.value,
                    isExpanded.value,
                    Modifier
                        .padding(horizontal = 15.dp)
                        .clip(RoundedCornerShape(12.dp)),
                    appState = appState
                ) {
                    Column(
                        modifier = Modifier
                            .padding(15.dp)
                            .clickable { careSelection.value = !careSelection.value }
                    ) {
                        viewState.value.plant?.plantCares?.forEach { care ->
                            Text(text = care.type.toString())
                        }
                    }
                }

                Spacer(modifier = Modifier.height(30.dp))

                Text(
                    text = stringResource(id = R.string.plant_care_requirements),
                    style = subtitleSemibold,
                    modifier = Modifier.padding(horizontal = 15.dp)
                )

                Spacer(modifier = Modifier.height(15.dp))

                careCard(
                    !isBusy.value,
                    isExpanded.value,
                    Modifier
                        .padding(horizontal = 15.dp)
                        .clip(RoundedCornerShape(12.dp)),
                    appState = appState
                ) {
                    Column(
                        modifier = Modifier
                            .padding(15.dp)
                            .clickable { careSelection.value = !careSelection.value }
                    ) {
                        viewState.value.plant?.plantCares?.forEach { care ->
                            Text(text = care.type.toString())
                        }
                    }
                }

                Spacer(modifier = Modifier.height(15.dp))

                val description = viewState.value.plant?.plantDetail?.description ?: ""

                // When plantCares is null, any() is never called and the result falls back to
                // false.
                val hasPropagationOrFunFact =
                    viewState.value.plant?.plantCares?.any {
                        it.type == CareType.Propagation || it.type == CareType.FunFact
                    } ?: false

                // General information is shown when there is a description or a propagation / fun-fact care
                if (description.isNotEmpty() || hasPropagationOrFunFact) {
                    Text(
                        text = stringResource(id = R.string.general_information),
                        style = subtitleSemibold,
                        modifier = Modifier.padding(horizontal = 15.dp)
                    )

                    Spacer(modifier = Modifier.height(15.dp))

                    careCard(
                        !isBusy.value,
                        isExpanded.value,
                        appState = appState
                    ) {
                        // This reads the description again instead of using the local value above,
                        // so it shows the same text.
                        Text(
                            text = viewState.value.plant?.plantDetail?.description ?: "",
                            modifier = Modifier.padding(15.dp)
                        )
                    }
                }

                Spacer(modifier = Modifier.height(30.dp))


                // Once either answer is tapped, feedbackGiven becomes true and FeedBackOk replaces
                // the prompt. Yes and No do the same thing, so the choice itself is not kept.
                if (showFeedback.value) {
                    if (feedbackGiven.value)
                        FeedBackOk(
                            modifier = Modifier.padding(horizontal = 15.dp),
                        )
                    else
                        FeedBack(
                            message = stringResource(id = R.string.feedback_useful),
                            yesClicked = {
                                feedbackGiven.value = true
                            },
                            noClicked = {
                                feedbackGiven.value = true
                            },
                            modifier = Modifier.padding(horizontal = 15.dp)
                        )
                }
                // This empty space plus the navigation bar inset lets the last content scroll
                // clear of the overlaid button bar at the bottom.
                Spacer(modifier = Modifier.height(93.dp))
                Spacer(modifier = Modifier.navigationBarsPadding())
            }
            // The overlay is declared after the column, so it draws on top. matchParentSize with
            // BottomCenter pins it to the bottom of the screen, whatever the scroll position.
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
                        if (showBackButton.value)
                            // animateScrollTo is a suspend function, so it has to be launched in
                            // the coroutine scope that was passed in rather than called from the
                            // click handler.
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
                    // This 40dp gap separates the scroll-to-top button from the save bar.
                    Spacer(modifier = Modifier.height(40.dp))

                    Column(
                        modifier = Modifier
                            .background(
                                BottomBarColor
                            )
                    ) {
                        Spacer(modifier = Modifier.height(12.dp))

                        // The button draws its rounded fill through background with its own shape,
                        // so clip here only bounds the touch ripple.
                        IconAndButton(
                            modifier = Modifier
                                .padding(horizontal = 15.dp)
                                .background(SaveButtonColor, RoundedCornerShape(23.dp))
                                .clip(RoundedCornerShape(23.dp)),
                            title = if (identifyMode) "Identify My Plant" else stringResource(id = R.string.save_plants),
                            buttonClick = {
                                plantSaved.value = !plantSaved.value
                            },
                            titleColor = Color.White,
                            textStyle = bodySmallBold
                        )
                    }

                    Spacer(modifier = Modifier.height(15.dp))

                    // This adds height equal to the navigation bar inset, so the bar sits above
                    // the system navigation area.
                    Spacer(modifier = Modifier.navigationBarsPadding())
                }
            }
        }
    }
}
