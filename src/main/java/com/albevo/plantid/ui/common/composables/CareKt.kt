/*
 * Builds plant-care cards and lists of them with Jetpack Compose. CareCard puts a title and an
 * optional subtitle, or caller-supplied content, into DefaultCareCard, which hands everything on
 * to DefaultImageCard. NotOnClickWhenNotDescCareList resolves resource ids into CareModel items,
 * makes only items with a description clickable, and can drop items that have nothing to show.
 * CareModelList then groups the items into cells and can merge an index range into one shared
 * cell. CareList lays the cells out as a horizontal lazy row or as a vertical column of rows,
 * splitting each cell's space evenly among its cards.
 */
@file:JvmName("CareKt")

package com.albevo.plantid.ui.common.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.albevo.plantid.ui.theme.SubtitleTextColor
import com.albevo.plantid.ui.theme.bodySmallSemibold
import com.albevo.plantid.ui.theme.labelMedium

/**
 * Fills the card body with a centered title and, when it is non-empty, a subtitle, unless content
 * is given. visible, elevation, header and onClick are passed through unchanged.
 */
@Composable
fun CareCard(
    modifier: Modifier = Modifier,
    image: Painter,
    title: String,
    visible: Boolean = true,
    subtitle: String,
    subtitleColor: Color = SubtitleTextColor,
    titleStyle: TextStyle = bodySmallSemibold,
    titleMaxLines: Int = 1,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleMaxLines: Int = 1,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    elevation: Float = 24f,
    header: @Composable () -> Unit = {},
    content: (@Composable (modifier: Modifier) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    DefaultCareCard(
        modifier = modifier,
        image = image,
        visible = visible,
        elevation = elevation,
        header = header,
        onClick = onClick,
        content = { cardModifier ->
            // A custom content replaces the default title/subtitle column
            if (content != null) {
                content(cardModifier)
            } else {
                Column(
                    cardModifier,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = title,
                        maxLines = titleMaxLines,
                        overflow = titleOverflow,
                        style = titleStyle,
                    )
                    // An empty subtitle adds no second Text, so the title alone is centered in the
                    // card.
                    if (subtitle.isNotEmpty()) Text(
                        text = subtitle,
                        color = subtitleColor,
                        maxLines = subtitleMaxLines,
                        overflow = subtitleOverflow,
                        style = labelMedium,
                    )
                }
            }
        },
    )
}


/**
 * Adapts the care-card parameters to DefaultImageCard: visible becomes showOverlay, elevation is
 * handed over as imageSize, and header becomes the overlay.
 */
@Composable
fun DefaultCareCard(
    modifier: Modifier,
    image: Painter,
    visible: Boolean,
    elevation: Float,
    header: (@Composable () -> Unit)?,
    onClick: (() -> Unit)?,
    content: @Composable (modifier: Modifier) -> Unit,
) {
    DefaultImageCard(
        modifier = modifier,
        image = image,
        showOverlay = visible,
        imageSize = elevation,
        content = {
            content(it)
        },
        onClick = onClick,
        overlay = header,
    )
}

/**
 * Resolves each item's painter and title resource ids inside composition, so this must be called
 * from a composable. The two Dp gaps become spacedBy arrangements for CareModelList.
 */
@Composable
fun NotOnClickWhenNotDescCareList(
    modifier: Modifier = Modifier,
    videoPlayModifier: Modifier = Modifier,
    videoModifier: Modifier? = null,
    alignment: CareAlignment = CareAlignment.Vertical,
    careList: List<ResourceIdCareModel>,
    horizontalArrangement: Dp,
    verticalArrangement: Dp,
    careListType: CareListType = CareListType.empty,
    isSpecies: Boolean = true,
    isSpeciesUnknown: Boolean = true,
    content: (@Composable (modifier: Modifier, careModel: CareModel) -> Unit)? = null,
    onItemClick: (ResourceIdCareModel) -> Unit = {},
) {
    val models = careList.map {
        val painter = painterResource(id = it.painter)
        val title = stringResource(it.title)
        // An item gets an onClick only when its description is non-empty, and showIcon applies the
        // same test. Items without a description have a null onClick, so onItemClick is never
        // called for them.
        CareModel(
            painter = painter, title = title, secondTitle = it.secondTitle, video = it.video,
            description = it.description,
            showIcon = { model -> model.description.isNotEmpty() },
            onClick = if (it.description.isNotEmpty()) {
                { onItemClick(it) }
            } else {
                null
            },
        )
    }.filter {
        // When isSpeciesUnknown is set, an item is dropped only if both its description and its
        // second title are empty. An item with just a second title still stays.
        if (isSpeciesUnknown && it.description == "" && it.secondTitle == "") {
            false
        } else {
            true
        }
    }
    // The filter above is the only place isSpeciesUnknown has any effect, because CareModelList
    // never reads the value it receives.
    CareModelList(
        modifier = modifier,
        videoPlayModifier = videoPlayModifier,
        alignment = alignment,
        models = models,
        secondArrangement = Arrangement.spacedBy(horizontalArrangement),
        mainArrangement = Arrangement.spacedBy(verticalArrangement),
        videoModifier = videoModifier,
        careListType = careListType,
        isSpecies = isSpecies,
        isSpeciesUnknown = false,
        content = content,
    )
}

/**
 * Does the same mapping and filtering as the Dp overload, but takes ready-made arrangements and
 * requires a non-null videoModifier and an explicit careListType.
 */
@Composable
fun NotOnClickWhenNotDescCareList(
    modifier: Modifier,
    videoPlayModifier: Modifier = Modifier,
    videoModifier: Modifier,
    alignment: CareAlignment = CareAlignment.Vertical,
    careList: List<ResourceIdCareModel>,
    secondArrangement: Arrangement.HorizontalOrVertical,
    mainArrangement: Arrangement.HorizontalOrVertical,
    careListType: CareListType,
    isSpecies: Boolean = true,
    isSpeciesUnknown: Boolean = true,
    content: (@Composable (modifier: Modifier, careModel: CareModel) -> Unit)? = null,
    onItemClick: (ResourceIdCareModel) -> Unit = {},
) {
    val models = careList.map {
        val painter = painterResource(id = it.painter)
        val title = stringResource(it.title)
        CareModel(
            painter = painter, title = title, secondTitle = it.secondTitle, video = it.video,
            description = it.description,
            showIcon = { model -> model.description.isNotEmpty() },
            onClick = if (it.description.isNotEmpty()) {
                { onItemClick(it) }
            } else {
                null
            },
        )
    }.filter {
        if (isSpeciesUnknown && it.description == "" && it.secondTitle == "") {
            false
        } else {
            true
        }
    }
    CareModelList(
        modifier = modifier,
        videoPlayModifier = videoPlayModifier,
        alignment = alignment,
        models = models,
        secondArrangement = mainArrangement,
        mainArrangement = secondArrangement,
        videoModifier = videoModifier,
        careListType = careListType,
        isSpecies = isSpecies,
        isSpeciesUnknown = false,
        content = content,
    )
}

/**
 * Turns models into CareListModel cells for CareList. By default each model gets its own cell.
 * careListType's start and end can instead name an inclusive range of indices whose models share
 * one cell.
 */
@Composable
fun CareModelList(
    modifier: Modifier,
    videoPlayModifier: Modifier,
    alignment: CareAlignment,
    models: List<CareModel>,
    secondArrangement: Arrangement.HorizontalOrVertical,
    mainArrangement: Arrangement.HorizontalOrVertical,
    videoModifier: Modifier?,
    careListType: CareListType,
    isSpecies: Boolean,
    isSpeciesUnknown: Boolean,
    content: (@Composable (modifier: Modifier, careModel: CareModel) -> Unit)?,
) {
    val cardModels = arrayListOf<CareListModel>()
    // This check compares the raw bounds before negatives are normalized. For example, start 2
    // with end -1 takes the one-cell-per-model path.
    if (careListType.start >= careListType.end) {
        models.forEach {
            cardModels.add(CareListModel(listOf(it)))
        }
    } else {
        // Negative bounds count from the end of the list
        var start = careListType.start
        var end = careListType.end
        // With 5 models, start -2 and end -1 become 3 and 4.
        if (start < 0) {
            start += models.size
        }
        if (end < 0) {
            end += models.size
        }
        // If the normalized range falls outside the list or has end not above start, the else
        // branch gives each model its own cell.
        if (start < models.size && start >= 0 && end < models.size && end >= 0 && end > start) {
            // Items in start..end are grouped into one shared cell, the others get a cell each
            val newList = arrayListOf<CareModel>()
            val resultList = arrayListOf<CareListModel>()
            // Trace with 5 models, start 1 and end 3: the cells are [0], [1, 2, 3], [4]. The
            // shared cell is appended when index 3 is reached, so it sits where the range was.
            models.forEachIndexed { index, item ->
                if (index in start..end) {
                    if (index == end) {
                        // For species, merged items lose their second title, so the cards in the
                        // shared cell show titles only. Items outside the range keep theirs.
                        newList.add(
                            item.copy(secondTitle = if (isSpecies) "" else item.secondTitle)
                        )
                        // newList is added to resultList once, after its last member, so every
                        // model in the range is already in it.
                        resultList.add(CareListModel(newList))
                    } else {
                        newList.add(
                            item.copy(secondTitle = if (isSpecies) "" else item.secondTitle)
                        )
                    }
                } else {
                    resultList.add(CareListModel(listOf(item)))
                }
            }

            CareList(
                modifier,
                videoModifier,
                videoPlayModifier,
                alignment,
                resultList,
                secondArrangement,
                mainArrangement,
                content,
            )
            // Returning here skips the CareList call at the end, which would otherwise render a
            // second list from the still-empty cardModels.
            return@CareModelList
        } else {
            models.forEach { model ->
                cardModels.add(CareListModel(listOf(model)))
            }
        }
    }

    CareList(
        modifier,
        videoModifier,
        videoPlayModifier,
        alignment,
        cardModels,
        secondArrangement,
        mainArrangement,
        content,
    )
}

/**
 * Renders the cells either as a LazyRow of columns or as a Column of rows. Inside each cell every
 * card gets weight 1/size, so with three cards each takes a third of the cell.
 */
@Composable
fun CareList(
    modifier: Modifier,
    videoPlayModifier: Modifier?,
    videoModifier: Modifier,
    alignment: CareAlignment,
    list: List<CareListModel>,
    secondArrangement: Arrangement.HorizontalOrVertical,
    mainArrangement: Arrangement.HorizontalOrVertical,
    content: (@Composable (modifier: Modifier, careModel: CareModel) -> Unit)?,
) {
    // Any alignment other than Horizontal and Vertical renders nothing.
    when (alignment) {
        CareAlignment.Horizontal -> {
            // mainArrangement spaces the cells along the row, and secondArrangement spaces the
            // cards inside each cell's column.
            LazyRow(modifier, horizontalArrangement = mainArrangement) {
                items(list) { item ->
                    Column(
                        Modifier,
                        verticalArrangement = secondArrangement,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A single-card cell uses videoModifier. A shared cell uses
                        // videoPlayModifier, or videoModifier when that is null.
                        val newModifier = if (item.list.size <= 1) {
                            videoModifier
                        } else {
                            videoPlayModifier ?: videoModifier
                        }
                        // When custom content is given, it is bound to the current model, so each
                        // card's content lambda only needs the modifier.
                        item.list.forEach { model ->
                            CareCard(
                                modifier = newModifier.weight(1f / item.list.size),
                                image = model.painter,
                                title = model.title,
                                visible = model.showIcon(model),
                                subtitle = model.secondTitle,
                                onClick = model.onClick,
                                content = if (content != null) {
                                    { mod -> content(mod, model) }
                                } else {
                                    null
                                },
                            )
                        }
                    }
                }
            }
        }

        CareAlignment.Vertical -> {
            // The column's height is fixed to its intrinsic maximum, and the rows, each with
            // weight 1f, split that height equally.
            Column(
                modifier = modifier.height(IntrinsicSize.Max),
                mainArrangement,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                list.forEach {
                    Row(
                        Modifier.weight(1f),
                        secondArrangement,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Picks the modifier the same way as the horizontal branch: videoModifier
                        // for a single card, otherwise videoPlayModifier if it is non-null.
                        val newModifier = if (it.list.size <= 1) {
                            videoModifier
                        } else {
                            videoPlayModifier ?: videoModifier
                        }
                        // fillMaxHeight makes every card as tall as its row, and the 1/size
                        // weights split the row's width evenly. For example, two cards take half
                        // each.
                        it.list.forEach { model ->
                            CareCard(
                                modifier = newModifier.weight(1f / it.list.size).fillMaxHeight(),
                                image = model.painter,
                                title = model.title,
                                visible = model.showIcon(model),
                                subtitle = model.secondTitle,
                                onClick = model.onClick,
                                content = if (content != null) {
                                    { mod -> content(mod, model) }
                                } else {
                                    null
                                },
                            )
                        }
                    }
                }
            }
        }

        else -> {}
    }
}
