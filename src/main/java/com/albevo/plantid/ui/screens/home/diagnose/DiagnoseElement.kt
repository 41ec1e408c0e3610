/*
 * Builds the Compose pieces of the diagnose tab: a prompt card that starts an automatic diagnosis,
 * a card for one saved diagnosis, a three-column grid of disease tiles, and a layout helper that
 * puts a header row above any content. None of them holds state of its own. Data arrives as
 * parameters, and user actions leave through callbacks or through navigation routes on the
 * optional app state. Tapping a history card serializes the whole diagnose into the route, while a
 * disease tile passes only its id. The two preview functions render the prompt card and a grid of
 * sample diseases.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.data.model.Diagnose
import com.albevo.plantid.data.model.Disease
import com.albevo.plantid.ui.common.composables.AsyncImageWithDefault
import com.albevo.plantid.ui.common.composables.RoundedImage
import com.albevo.plantid.ui.screens.home.diagnose.disease.DiseaseViewModel
import com.albevo.plantid.ui.theme.GridText
import com.albevo.plantid.ui.theme.SubText2
import com.albevo.plantid.ui.theme.background
import com.albevo.plantid.ui.theme.iconTint
import com.myplant.identifier.R
import com.squareup.moshi.Moshi

/**
 * Shows a fixed-size illustration, a title, a subtitle and a button in a white full-width column.
 * Only the button reports taps, through onClick. The caller's modifier goes to the inner column,
 * not to the surface.
 */
@Composable
fun AutoDiagnose(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Surface(shape = MaterialTheme.shapes.medium) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(top = 20.dp, bottom = 25.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.diagnose_auto),
                contentDescription = "Plant Item image.",
                modifier = Modifier.size(133.dp, 121.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.diagnose_sick_plant),
                style = com.albevo.plantid.ui.theme.TitleMedium
            )
            Text(
                text = stringResource(R.string.help_your_plants_get_their_health_back),
                style = com.albevo.plantid.ui.theme.SubText2
            )
            Spacer(modifier = Modifier.height(16.dp))
            Button(onClick = { onClick() },
                modifier = Modifier.size(220.dp, 44.dp),
                content = {
                    Text(text = stringResource(R.string.diagnose_sick_plant))
                })
        }
    }
}

/**
 * Renders one saved diagnosis as a thumbnail beside its name, a delete icon, summary text and
 * creation date. A tap on the row navigates to the treatment screen only when state is non-null;
 * with a null state the tap does nothing. The passed modifier is applied to both the surface and
 * the row.
 */
@Composable
fun DiagnoseHistoryCard(diagnose: Diagnose, modifier: Modifier, state: PlantIdAppState?, deleteOnClick: (Diagnose) -> Unit) {
    Surface(
        modifier = modifier.padding(bottom = 10.dp),
        shape = MaterialTheme.shapes.medium
    ) {
        // clickable comes before padding(12.dp), so the touch area includes the padding as well as
        // the content.
        Row(
            modifier = modifier
                .background(Color.White)
                .clickable {
                    // The whole diagnose is passed to the treatment screen as JSON
                    val json = Moshi.Builder().build().adapter(Diagnose::class.java).toJson(diagnose)
                    // Uri.encode escapes characters such as braces, quotes, slashes, ampersands
                    // and question marks. This keeps the JSON as the single value of the diagnose
                    // query argument instead of letting route parsing split it.
                    state?.navigateTo("treatment?diagnose=${Uri.encode(json)}")
                }
                .padding(12.dp),
        ) {
            // Fills a 90 dp square with the diagnose's first image, cropping any overflow and
            // clipping to 8 dp rounded corners.
            AsyncImageWithDefault(
                painter = diagnose.getFirstImage(),
                contentDescription = "Plant Item image.",
                modifier = Modifier
                    .size(90.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(12.dp))
            Column(
                modifier = Modifier,
                horizontalAlignment = Alignment.Start
            ) {
                // fillMaxWidth with SpaceBetween keeps the name at the start and pushes the delete
                // icon to the right edge.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = diagnose.name,
                        style = com.albevo.plantid.ui.theme.TitleSmall,
                    )
                    // The icon's own clickable consumes the tap, so pressing it calls
                    // deleteOnClick with this diagnose and does not open the treatment screen. A
                    // null indication with a remembered interaction source means no ripple is
                    // drawn on the 15 dp icon.
                    Icon(
                        painter = painterResource(R.mipmap.ic_delete), contentDescription = null,
                        modifier = Modifier
                            .size(15.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { deleteOnClick(diagnose) },
                        tint = iconTint,
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    // Falls back to the default treatment when none is set
                    text = if (diagnose.solutions == "") diagnose.desc else diagnose.solutions,
                    style = SubText2,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(modifier = Modifier.height(10.dp))
                // createdAt is shown exactly as the stored string, with no date formatting applied
                // here.
                Text(
                    text = diagnose.createdAt,
                    style = SubText2,
                )
            }
        }
    }
}

/**
 * Lays out diseases in three equal columns with 10 dp gaps between tiles, and each tile is kept
 * square. Tapping a tile navigates to disease/ followed by the id converted to Long, but only when
 * state is present. The modifier parameter is applied to each tile's name text rather than to the
 * grid.
 */
@Composable
fun DiseasesGrid(diseases: List<Disease>, modifier:Modifier = Modifier, state: PlantIdAppState? = null) {
    // The 500 dp height cap keeps the lazy grid measurable inside a vertically scrolling parent,
    // which would otherwise give it unbounded height. Rows beyond the cap scroll within the grid
    // itself.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        modifier = Modifier.heightIn(max = 500.dp),
    ) {
        // One tile per list entry; an empty list leaves the grid with no rows.
        items(diseases) { disease ->
            RoundedImage(
                image = disease.coverImage,
                modifier = Modifier.aspectRatio(1f),
                onClick = { state?.navigateTo("disease/${disease.id.toLong()}")},
                content = {
                    Column {
                        // The two boxes with weight 0.5 split the column height evenly, with an
                        // empty upper half above a gradient lower half. On a 100 dp tall column,
                        // for example, the gradient covers the bottom 50 dp.
                        Box(modifier = Modifier.weight(0.5f, true))
                        // The gradient runs from fully transparent at its top to mostly opaque
                        // black at the bottom, giving the white name text contrast. BottomStart
                        // pins the text to the lower-left corner.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(0.5f, true)
                                .background(
                                    brush = Brush.verticalGradient(
                                        colors = listOf(
                                            Color(0x00000000),
                                            Color(0xB3000000)
                                        )
                                    )
                                ),
                            contentAlignment = Alignment.BottomStart
                        ) {
                            Text(
                                text = disease.name,
                                modifier = modifier
                                    .fillMaxWidth()
                                    .padding(8.dp),
                                color = Color.White,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                                style = GridText
                            )
                        }
                    }
                },
            )
        }
    }
}

/**
 * Stacks a header row above content on the theme background. SpaceBetween keeps title at the start
 * and pushes body to the end, and a 15 dp gap separates the header from content.
 */
@Composable
fun TitleAndContent(modifier: Modifier, title: @Composable () -> Unit, body: @Composable () -> Unit, content: @Composable () -> Unit) {
    Column(
        modifier = modifier.background(background),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            title()
            body()
        }
        Spacer(modifier = Modifier.height(15.dp))
        content()
    }
}

/**
 * Renders the prompt card with a click handler that does nothing.
 */
@Composable
@Preview
fun PreviewAutoDiagnose() {
    AutoDiagnose(onClick = { })
}

/**
 * Renders the grid without app state, so tapping a tile navigates nowhere. The first sample's
 * longer name shows how a tile wraps and truncates its text at two lines.
 */
@Preview
@Composable
fun PreviewDiseases() {
    DiseaseViewModel()
    val diseases = listOf(
        Disease(name = "sdfsdfdsfds sdfdsfds sdfdsfds", intro = "sdfsdfds"),
        Disease(name = "sdfsdfdsfds", intro = "sdfsdfds"),
        Disease(name = "sdfsdfdsfds", intro = "sdfsdfds"),
        Disease(name = "sdfsdfdsfds", intro = "sdfsdfds"),
        Disease(name = "sdfsdfdsfds", intro = "sdfsdfds"),
        Disease(name = "sdfsdfdsfds", intro = "sdfsdfds"),
    )
    DiseasesGrid(diseases)
}
