/*
 * Compose pieces for the plant identification screens: image cards with a title and an optional
 * subtitle, a list of general information entries that can collapse, a bottom sheet about
 * toxicity, and a grid of care requirement cards. careCard renders through defaultImageCard, which
 * adds a white shaped background, clipping and an optional click handler around ImageJumpCard.
 * generalInformation keeps only the non-empty fields and shows each one as a textCard, which wraps
 * RetractableTextCard. plantRequirementCards turns climate, season care and repot data into care
 * models and hands the tapped item back as CareDetailData. Every function is stateless and draws
 * only from its parameters.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.base.retrofit.data.CareType
import com.albevo.plantid.base.retrofit.data.PlantClimate
import com.albevo.plantid.base.retrofit.data.PlantSeasonCare
import com.albevo.plantid.base.retrofit.data.Repot
import com.albevo.plantid.base.retrofit.data.buildCareModels
import com.albevo.plantid.ui.common.composables.CareListType
import com.albevo.plantid.base.retrofit.data.Care
import com.albevo.plantid.ui.common.composables.ImageJumpCard
import com.albevo.plantid.ui.common.composables.NotOnClickWhenNotDescCareList
import com.albevo.plantid.ui.common.composables.ResourceIdCareModel
import com.albevo.plantid.ui.common.composables.RetractableTextCard
import com.albevo.plantid.ui.screens.home.plantDetail.CareDetailData
import com.albevo.plantid.ui.theme.DividerColor
import com.albevo.plantid.ui.theme.PanelBackgroundColor
import com.albevo.plantid.ui.theme.PanelTextColor
import com.albevo.plantid.ui.theme.SubtitleColor
import com.albevo.plantid.ui.theme.TypeBodySmallRegular
import com.albevo.plantid.ui.theme.TypeBodySmallSemibold
import com.albevo.plantid.ui.theme.TypeLabelMedium
import com.albevo.plantid.ui.theme.TypeSheetTitle
import com.myplant.identifier.R

/**
 * Fills the slot of defaultImageCard with a title and an optional subtitle column; height is
 * passed through unchanged as the image size that ImageJumpCard receives.
 */
@Composable
fun careCard(
    modifier: Modifier,
    image: Painter,
    title: String,
    description: String,
    enabled: Boolean = true,
    subtitle: String,
    subtitleColor: Color = SubtitleColor,
    titleStyle: TextStyle = TypeBodySmallSemibold,
    titleMaxLines: Int,
    titleOverflow: TextOverflow,
    subtitleMaxLines: Int,
    subtitleOverflow: TextOverflow,
    height: Float=24F,
    overlay: @Composable () -> Unit = {},
    shape: Shape = RoundedCornerShape(12.dp),
    onClick: (() -> Unit)? = null
) {
    defaultImageCard(
        modifier = modifier,
        image = image,
        enabled = enabled,
        height = height ,
        overlay = overlay,
        shape = shape,
        onClick = onClick
    ) {
        // The Column uses the modifier that ImageJumpCard hands to its content slot, so
        // ImageJumpCard controls where the text sits next to the image.
        Column(
            modifier = it
        ) {
            Text(
                text = title,
                style = titleStyle,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
            )
            // An empty subtitle leaves out the second Text completely rather than drawing a blank
            // line, so the card shows the title alone.
            if (subtitle.isNotEmpty()) {
                Text(
                    text = subtitle,
                    style = TypeLabelMedium,
                    color = subtitleColor,
                    maxLines = subtitleMaxLines,
                    overflow = subtitleOverflow
                )

            }
        }
    }

}


/**
 * Shared card frame: it builds the background, clip and click chain, then lets ImageJumpCard place
 * the image and the caller's content; enabled is passed on as showOverlay, so a disabled card
 * never draws the overlay.
 */
@Composable
fun defaultImageCard(
    modifier: Modifier,
    image: Painter,
    enabled: Boolean,
    height: Float,
    overlay: @Composable () -> Unit = {},
    shape: Shape = RoundedCornerShape(12.dp),
    onClick: (() -> Unit)? = null,
    content: @Composable (modifier: Modifier) -> Unit
) {
    // The background takes the same shape as the clip, so the white fill and the clipped bounds
    // match; since clip comes before clickable, the click ripple stays inside the rounded corners.
    var cardModifier = modifier
        .background(Color.White, shape)
        .clip(shape)
    // The clickable modifier is added only when a handler exists, so cards with no handler get no
    // ripple and no click semantics.
    if (onClick != null) {
        cardModifier = cardModifier.clickable {
            onClick()
        }
    }
    // The padding is chained after clickable, so the padded area still counts as part of the touch
    // target.
    ImageJumpCard(
        modifier = cardModifier
            .padding(horizontal = 12.dp, vertical = 19.dp),
        painter = image,
        imageSize = height,
        startSpacing = 3f,
        imageSpacing = 10f,
        showOverlay = enabled,
        overlay = overlay
    ) { inlineModifier ->
        content(inlineModifier)
    }

}

/**
 * Note that height is used as the horizontal padding of the whole list (default 15 gives 15.dp),
 * not as a vertical size.
 */
@Composable
internal fun generalInformation(
    modifier: Modifier = Modifier,
    height: Float = 15F,
    description: String,
    propagation: String,
    funFact: String,
    origin: String = "",
    areas: String = "",
    reproduction: String = "",
    impacts: String = "",
    habitat: String = "",
) {

    // Each entry is (icon resource id, title string resource id, body text); the order of the
    // checks below fixes the order of the rows on screen.
    val list = ArrayList<Triple<Int, Int, String>>()

    // Empty fields are skipped, so if all eight are empty the Column below is drawn with no rows.
    if (description.isNotEmpty()) list.add(
        Triple(
            R.mipmap.ic_description,
            R.string.description,
            description
        )
    )

    if (propagation.isNotEmpty()) list.add(
        Triple(
            R.mipmap.ic_propagation,
            R.string.propagation,
            propagation
        )
    )

    if (funFact.isNotEmpty()) list.add(
        Triple(
            R.mipmap.ic_fun_fact,
            R.string.fun_fact,
            funFact
        )
    )

    if (origin.isNotEmpty()) list.add(Triple(R.mipmap.ic_origin, R.string.origin, origin))

    if (areas.isNotEmpty()) list.add(Triple(R.mipmap.ic_areas, R.string.areas, areas))

    if (reproduction.isNotEmpty()) list.add(
        Triple(
            R.mipmap.ic_reproduction,
            R.string.reproduction,
            reproduction
        )
    )

    if (impacts.isNotEmpty()) list.add(
        Triple(
            R.mipmap.ic_impacts,
            R.string.impacts,
            impacts
        )
    )

    if (habitat.isNotEmpty()) list.add(Triple(R.mipmap.ic_habitat, R.string.habitat, habitat))

    Column(
        modifier = modifier
            .padding(horizontal = height.dp, )
    ) {
        // width 0f passes zero extra horizontal padding into each textCard, because the outer
        // Column already pads the list.
        list.forEachIndexed { index, triple ->
            textCard(
                text = triple.third,
                icon = painterResource(id = triple.first),
                width = 0f,
                title = stringResource(id = triple.second)
            )
            // Dividers go only between rows: with three entries, indexes 0 and 1 get one each and
            // the last gets none.
            if (index != list.size - 1) Divider(
                thickness = 0.1.dp, color = DividerColor
            )
        }
    }
}

/**
 * Shows the description, then up to two panels: one listing the flagged toxic parts and one for
 * the toxin text. Each panel appears only when it has something to show.
 */
@Composable
internal fun invasiveBottomSheet(modifier: Modifier, careDetailData: CareDetailData) {

    val toxicParts = careDetailData.toxicParts

    // Each pair is (icon resource id, label shown next to it).
    val list = ArrayList<Pair<Int, String>>()
    if (toxicParts != null) {
        // A part is listed only when its flag is exactly 1; a null flag counts as 0, so a null
        // value or any other number leaves that part out.
        if ((toxicParts.stems ?: 0) == 1) list.add(Pair(R.mipmap.ic_stems, "Stems"))
        if ((toxicParts.flowers ?: 0) == 1) list.add(Pair(R.mipmap.ic_flowers, "Flowers"))
        if ((toxicParts.foliage ?: 0) == 1) list.add(Pair(R.mipmap.ic_foliage, "Foliage"))
        if ((toxicParts.fruit ?: 0) == 1) list.add(Pair(R.mipmap.ic_fruit, "Fruit"))
        if ((toxicParts.roots ?: 0) == 1) list.add(Pair(R.mipmap.ic_roots, "Roots"))
    }

    Column(modifier = modifier) {

        Text(
            text = careDetailData.description,
            modifier = Modifier.padding(horizontal = 15.dp),
            color = SubtitleColor,
            style = TypeSheetTitle
        )

        Spacer(modifier = Modifier.height(25.dp))

        // With no flagged parts, including when toxicParts is null, the whole first panel is left
        // out.
        if (list.isNotEmpty()) {

            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(PanelBackgroundColor, RoundedCornerShape(12.dp))
                    .padding(15.dp)
            ) {
                Text(
                    text = "Toxic parts",
                    color = PanelTextColor,
                    style = TypeBodySmallSemibold
                )

                Spacer(modifier = Modifier.height(15.dp))

                Column(
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    list.forEach {
                        Row {
                            Image(painter = painterResource(id = it.first), contentDescription = null)

                            Spacer(modifier = Modifier.width(8.dp))

                            Text(
                                text = it.second,
                                color = PanelTextColor,
                                style = TypeBodySmallRegular
                            )
                        }
                    }
                }
            }
        }


        // Null and empty toxin both hide this panel. It does not depend on the parts list, so
        // both panels can appear together.
        if ((careDetailData.toxin ?: "") != "") {

            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(PanelBackgroundColor, RoundedCornerShape(12.dp))
                    .padding(15.dp)
            ) {
                Text(
                    text = "Toxic parts",
                    color = PanelTextColor,
                    style = TypeBodySmallSemibold
                )

                Spacer(modifier = Modifier.height(15.dp))

                // The toxin panel has a single row, with the fixed ic_topix icon and the toxin
                // text.
                Row {
                    Image(
                        painter = painterResource(id = R.mipmap.ic_topix),
                        contentDescription = null
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    // The guard above has already ruled out null and empty, so the fallback here
                    // only keeps the argument non-null.
                    Text(
                        text = careDetailData.toxin ?: "",
                        color = PanelTextColor,
                        style = TypeBodySmallRegular
                    )
                }

            }
        }

        // A trailing gap of the same 25.dp as the one under the description separates the sheet
        // content from whatever follows.
        Spacer(modifier = Modifier.height(25.dp))
    }

}

/**
 * The seven care types are passed in a fixed order together with the raw care list and the
 * optional climate, season care and repot data; buildCareModels decides which cards result.
 */
@Composable
internal fun plantRequirementCards(
    modifier: Modifier,
    climate: PlantClimate?,
    care: PlantSeasonCare?,
    repot: Repot?,
    list: List<Care>,
    onClick: (CareDetailData) -> Unit
) {
    val careList = buildCareModels(
        listOf(
            CareType.Pot,
            CareType.Soil,
            CareType.Sunlight,
            CareType.Humidity,
            CareType.Hibernation,
            CareType.HibernationZone,
            CareType.Temperature
        ),
        list, climate, care, repot
    )
    // The grid uses 8.dp spacing in both directions, and a tapped model is copied field by field
    // (painter, title, secondTitle, description, video) into a CareDetailData for the caller.
    NotOnClickWhenNotDescCareList(modifier = modifier,
        careList = careList,
        horizontalArrangement = 8.dp,
        verticalArrangement = 8.dp,
        careListType = CareListType.forward, onItemClick = {
            onClick.invoke(
                CareDetailData(
                    it.painter,
                    it.title,
                    it.secondTitle,
                    it.description,
                    it.video
                )
            )
        })
}

/**
 * width becomes the card's horizontal padding and height its bottom spacing; the card's own
 * onClick is a no-op, so expanding and collapsing is left to RetractableTextCard.
 */
@Composable
internal fun textCard(
    text: String,
    icon: Painter? = null,
    width: Float,
    height: Float = 30F,
    title: String
) {

    // When collapsed, at most 3 lines of body text are shown.
    RetractableTextCard(
        text = text,
        onClick = {},
        // The collapsed card shows the expand arrow, the expanded one the collapse arrow.
        arrowTopImage = painterResource(R.mipmap.ic_arrow_bottom),
        arrowBottomImage = painterResource(R.mipmap.ic_arrow_top),
        fontStyle = TypeBodySmallRegular,
        maxLines = 3,
        bottomSpacing = height,
        paddingHorizontal = width
    ) {
        // weight(1f) works because the header slot is a row scope, so the icon and title take the
        // width that is left in that header.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null icon drops both the image and its 10.dp spacer, so the title starts flush at
            // the leading edge.
            icon?.let {
                Image(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
                Spacer(
                    modifier = Modifier.width(10.dp)
                )
            }

            // The title stays on one line and is cut with an ellipsis, so long titles never push
            // the header taller.
            Text(
                text = title, modifier = Modifier.height(IntrinsicSize.Max),
                overflow = TextOverflow.Ellipsis, maxLines = 1,
                style = TypeBodySmallSemibold,
            )
        }
    }
}



/**
 * Places content inside a Box and gives it the caller's modifier; the other parameters do not
 * change what is drawn.
 */
@Composable
fun unlockVip(
    isVip:Boolean,
    showDialog: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    state: PlantIdAppState? = null,
    content:@Composable (modifier: Modifier) -> Unit
) {
    Box {
        content(modifier)
    }
}

@Preview
@Composable
private fun PreviewCaresBlurOverlay() {
    unlockVip(isVip = true, showDialog = true) {
    }
}

/**
 * Only three fields are set and the rest default to empty, so the preview shows three collapsible
 * rows with two dividers between them.
 */
@Preview
@Composable
private fun PreviewGeneralInformation() {
    val text =
        "Propagate Common Chickweed through seeds or by division. Scatter the seeds on top of the soil in a container or in the ground and cover them lightly with soil. The seeds will germinate in a few weeks in warm, moist conditions. \n\n Common Chickweed can also be propagated by division. Separate an established clump of the plant into smaller sections, each with its roots and leaves. Dig up the clump and gently separate it into smaller sections, then replant each section in a well- prepared container."
    generalInformation(
        description = text,
        propagation = text,
        funFact = text
    )
}
