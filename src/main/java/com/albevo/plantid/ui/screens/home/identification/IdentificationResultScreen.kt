/*
 * Shows the result screen for a diagnosis that found no matching plant, as one top-aligned column:
 * a close toolbar, an illustration, a centered title and explanation, and a retry button held at
 * the bottom. Both buttons act only through the optional app state, so with a null state the
 * layout still renders and every click does nothing.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.ui.common.composables.BackToolbarWithMask
import com.albevo.plantid.ui.common.composables.IconAndButton
import com.albevo.plantid.ui.theme.buttonDark
import com.albevo.plantid.ui.theme.textColor
import com.albevo.plantid.ui.theme.textSizeButton
import com.albevo.plantid.ui.theme.textSizeHeadline
import com.albevo.plantid.ui.theme.tip
import com.albevo.plantid.ui.theme.whiteText
import com.myplant.identifier.R

@Composable
fun DiagnoseNoMatchPlantScreen(modifier: Modifier = Modifier, state: PlantIdAppState?) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The safe call turns the close action into a no-op when state is null; otherwise it asks
        // the app state to navigate with the routes "diagnose" and "diagnose/take_photo".
        BackToolbarWithMask(resId = R.mipmap.ic_close_white, onClick = {
            state?.navigateAndPopUp("diagnose", "diagnose/take_photo")
        })
        Spacer(modifier = Modifier.height(40.dp))
        Image(
            painter = painterResource(id = R.mipmap.no_match),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(25.dp))
        Text(
            text = stringResource(id = R.string.nomatch_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.dp),
            textAlign = TextAlign.Center,
            style = textSizeHeadline
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.dp),
            color = textColor,
            text = stringResource(id = R.string.nomatch_content),
            textAlign = TextAlign.Center,
            style = tip
        )
        // With fill set to true, this spacer takes all height left in the column, so the retry
        // button sits near the bottom whatever the screen size, while the texts above stay
        // top-aligned.
        Spacer(modifier = Modifier.weight(1f, true))
        // The background draws the rounded 23dp shape first, and the clip that follows uses the
        // same shape, so the button's content and press effects stay inside that outline.
        IconAndButton(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .background(
                    buttonDark,
                    shape = RoundedCornerShape(23.dp)
                )
                .clip(shape = RoundedCornerShape(23.dp)),
            text = stringResource(id = R.string.diagnose_again),
            icon = painterResource(id = R.mipmap.ic_diagnose_checked),
            onClick = {
                state?.clearAndNavigate("diagnose")
            },
            textStyle = textSizeButton,
            contentColor = whiteText,
            iconModifier = Modifier.size(18.dp)
        )
        // The fixed 55.5dp gap is followed by a spacer whose only size comes from the navigation
        // bar inset, which lifts the button clear of the system bar.
        Spacer(modifier = Modifier.height(55.5.dp))
        Spacer(modifier = Modifier.navigationBarsPadding())
    }
}

@Preview
@Composable
private fun PreviewDiagnoseNoMatchPlantScreen() {
    // Passing null state lets the preview render without app state; both click handlers then skip
    // their navigation calls.
    DiagnoseNoMatchPlantScreen(Modifier, null)
}
