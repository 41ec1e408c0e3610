/*
 * Shows the screen reached when the diagnosis questions were skipped. It stacks a close toolbar, a
 * photo thumbnail with a warning overlay, two explanation texts and a fixed set of possible-cause
 * labels above two buttons. The nullable image path passes from QuestionSkipScreen into WarnImage.
 * Every exit action uses a safe call on appState, so nothing happens when appState is null.
 */
package com.albevo.plantid.ui.screens.home.diagnose.questions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.rememberPlantIdAppState
import com.albevo.plantid.ui.common.composables.CloseToolbar
import com.albevo.plantid.ui.common.composables.FlowRowLabels
import com.albevo.plantid.ui.common.composables.AsyncImageWithDefault
import com.albevo.plantid.ui.common.composables.FullScreenScaffold
import com.albevo.plantid.ui.common.composables.themeGreenButton
import com.albevo.plantid.ui.common.composables.themeGreenWhiteBgButton
import com.albevo.plantid.ui.theme.captionColor
import com.albevo.plantid.ui.theme.captionRegularAccent
import com.albevo.plantid.ui.theme.titleBold
import com.albevo.plantid.ui.theme.titleColor
import com.myplant.identifier.R

@Composable
fun QuestionSkipScreen(image: String?, appState: PlantIdAppState?) {
    FullScreenScaffold(
        modifier = Modifier
            .padding(20.dp),
        topBar = {
            CloseToolbar(R.mipmap.ic_close_black,
                modifier = Modifier.background(Color.Transparent, RectangleShape)) {
                // Close navigates to the "diagnose" route and passes that same route as the pop-up
                // target; both buttons below repeat this call.
                appState?.navigateAndPopUp("diagnose",
                    "diagnose"
                )
            }
        }
    ) {
        // weight(1f) makes this column take the height left over after the buttons, which pushes
        // the buttons to the bottom of the scaffold.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null image becomes an empty string, and WarnImage treats an empty string as a
            // request for the bundled example picture.
            WarnImage(
                modifier = Modifier.height(95.dp),
                image = image ?: ""
            )
            Text(
                text = "Lack of answers",
                modifier = Modifier.padding(top = 30.dp),
                style = titleBold.copy(titleColor)
            )
            Text(
                text = "Possible diagnose are shown, as the survey has not been completed.",
                modifier = Modifier.padding(top = 4.dp, bottom = 34.dp),
                style = captionRegularAccent.copy(captionColor),
                textAlign = TextAlign.Center
            )

            // The labels are a fixed list, so the same causes appear whatever answers were or were
            // not given.
            FlowRowLabels(
                labels = listOf(
                    "Code stress", "Heat stress", "Lack of sunlight",
                    "Excess of sunlight", "Nutrient burn", "Nutrient deficiency", "Aging", "Pathogenic diceace"
                ),
                content = ComposableSingletonsQuestionSkipScreenKt.lambda1
            )
        }

        // No text is passed here, so the button relies on its default text; its action is the same
        // as Close.
        themeGreenButton (
            onClick = {
                appState?.navigateAndPopUp("diagnose",
                    "diagnose"
                )
            })

        themeGreenWhiteBgButton (
            text = "Quit",
            onClick = {
                appState?.navigateAndPopUp("diagnose",
                    "diagnose"
                )
            }
        )
    }
}

/**
 * cornerRadius is read as dp, and the clip on the outer Box rounds both the picture and the
 * overlay drawn inside it.
 */
@Composable
fun WarnImage(image: String, modifier: Modifier, cornerRadius: Float = 12f) {
    Box(
        modifier =  modifier
            .clip(RoundedCornerShape(cornerRadius.dp)),
        contentAlignment = Alignment.Center,
    ) {
        // Falls back to the bundled example picture when no image is given
        if (image == "") {
            Image(
                painter = painterResource(id = R.mipmap.guide_example_main),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            // A non-empty string is loaded through AsyncImageWithDefault, and Crop fills the box,
            // 95 dp high on this screen, without leaving empty bands.
            AsyncImageWithDefault(image, null, Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        // This Box is declared after the picture, so it draws on top and tints the whole clipped
        // area. Its 9.5 dp padding insets the warning icon, which sits at the top-left by default.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x26E02020), RectangleShape)
                .padding(9.5.dp)
        ) {
            Image(
                painter = painterResource(id = R.mipmap.ic_question_warn),
                contentDescription = null,
                modifier = Modifier
            )
        }
    }
}

/**
 * Passes an empty image so the preview shows the bundled example picture, together with a
 * remembered app state so the buttons have somewhere to navigate.
 */
@Composable
fun PreviewQuestionSkip() {
    val context = LocalContext.current.applicationContext
    QuestionSkipScreen(
        "",
        rememberPlantIdAppState()
    )
}
