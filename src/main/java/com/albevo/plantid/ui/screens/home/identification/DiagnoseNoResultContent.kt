/*
 * Shows a scrollable "couldn't identify" panel: a warning image, a title, a hint line and a "Photo
 * Tips" heading, followed by PhotoTips built from the tip and photo lists. A retry button and
 * spacer are passed to PhotoTips as trailing content. The button calls popUpAndNavigate on the
 * shared state with the take-photo route. When state is null, tapping the button does nothing.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.base.retrofit.data.PlantDetailEntity
import com.albevo.plantid.ui.common.composables.IconAndButton
import com.albevo.plantid.ui.screens.home.diagnose.questions.WarnImage
import com.albevo.plantid.ui.theme.buttonContentColor
import com.albevo.plantid.ui.theme.buttonTextStyle
import com.albevo.plantid.ui.theme.descriptionTextColor
import com.albevo.plantid.ui.theme.descriptionTextStyle
import com.albevo.plantid.ui.theme.subtitleTextStyle
import com.albevo.plantid.ui.theme.titleTextColor
import com.albevo.plantid.ui.theme.titleTextStyle
import com.myplant.identifier.R

/**
 * Holds the screen inputs at construction, so Content takes no parameters and reads them on every
 * recomposition.
 */
internal class DiagnoseNoResultContent(
    private val imageUrl: String,
    private val tips: List<Int>,
    private val photos: List<String>,
    private val state: PlantIdAppState?,
) {
    /**
     * Declared as a ColumnScope extension, so it can only be called from inside a Column-like
     * content lambda. It then lays out its own nested scrolling Column.
     */
    @Composable
    fun ColumnScope.Content() {
        // Padding comes before verticalScroll, so the 15dp side inset lies outside the scrolling
        // area. rememberScrollState keeps the scroll position across recompositions.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start,
        ) {
            // The image URL is shown at a fixed 95dp square and leads the column.
            WarnImage(
                modifier = Modifier.size(95.dp),
                image = imageUrl,
            )
            Text(
                modifier = Modifier.padding(top = 30.dp),
                text = "Sorry, couldn't identify",
                style = titleTextStyle.copy(color = titleTextColor),
            )

            // Center alignment only acts within this Text's own width. The enclosing column still
            // aligns its children to the start.
            Text(
                modifier = Modifier.padding(top = 4.dp, bottom = 20.dp),
                text = "Try these snap tips below to take good pictures for better recognition.",
                textAlign = TextAlign.Center,
                style = descriptionTextStyle.copy(color = descriptionTextColor)
            )
            Text(
                "Photo Tips",
                style = subtitleTextStyle.copy(color = titleTextColor),
            )

            // The tips and photos are passed positionally after the modifier. The trailing lambda
            // supplies the retry button and the spacer below it.
            PhotoTips(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 15.dp), tips, photos
            ) {
                // Clip is applied before background, so the light green fill is drawn inside the
                // 22dp rounded shape instead of as a square.
                IconAndButton(
                    modifier = Modifier
                        .clip(RoundedCornerShape(22.dp))
                        .background(Color(0xFFDFEBD8)),
                    text = "Identify again",
                    icon = painterResource(R.mipmap.ic_refresh),
                    onClick = {
                        state?.popUpAndNavigate("identify/take_photo")
                    },
                    contentColor = buttonContentColor,
                    textStyle = buttonTextStyle,
                    iconSpacing = 12.dp,
                    horizontalArrangement = Arrangement.Center,
                )
                // Adds 15dp of space after the button at the end of the trailing content.
                Spacer(modifier = Modifier.height(15.dp))
            }
        }
    }
}
