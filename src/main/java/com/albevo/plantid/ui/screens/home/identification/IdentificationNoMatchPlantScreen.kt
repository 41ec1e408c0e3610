/*
 * Shows the screen for when identification finds no matching plant, in one of two layouts chosen
 * by compact. Both layouts stack a picture, a title and an explanation taken from string
 * resources, then push the action buttons to the bottom with a weighted spacer. The compact layout
 * has a blank transparent app bar and one photo button that routes to "guide/take_photo". The full
 * layout has a close toolbar, a search-by-name button and a photo button that routes to
 * "identify/take_photo". Every navigation call goes through the optional PlantIdAppState, so with
 * no state the buttons and the close icon do nothing.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.ui.common.composables.BackToolbarWithMask
import com.albevo.plantid.ui.common.composables.IconAndButton
import com.albevo.plantid.ui.theme.ButtonBackground
import com.albevo.plantid.ui.theme.ButtonText
import com.albevo.plantid.ui.theme.TextSecondary
import com.albevo.plantid.ui.theme.bodySmallBold
import com.albevo.plantid.ui.theme.captionRegularAccent
import com.albevo.plantid.ui.theme.subtitleBold
import com.myplant.identifier.R

/**
 * Renders the no-match screen. The state parameter is nullable so previews can call this without
 * navigation, and compact decides which layout and which buttons appear.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IdentificationNoMatchPlantScreen(
    state:PlantIdAppState? = null,
    modifier: Modifier = Modifier,
    compact:Boolean,
) {
    if (compact){
        // In this branch the outer Column uses a fresh Modifier, so the caller's modifier reaches
        // only the app bar, not the whole screen as it does in the other branch.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            // An app bar with an empty title and a transparent container takes up the bar's height
            // at the top without drawing anything visible.
            TopAppBar(
                title = { },
                modifier = modifier,
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
            Spacer(modifier = Modifier.height(40.dp))
            Image(
                painter = painterResource(R.mipmap.no_match),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(25.dp))

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp),
                text = stringResource(id = R.string.nomatch_title),
                style = subtitleBold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(4.dp))

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp),
                text = stringResource(id = R.string.nomatch_content), style = captionRegularAccent,
                textAlign = TextAlign.Center,
                color = TextSecondary
            )
            // The weighted spacer takes all the height left after the fixed children are measured.
            // This keeps the text block near the top and the button at the bottom, and it leaves
            // Arrangement.Center no free space to distribute.
            Spacer(modifier = Modifier.weight(1f))
            // Padding comes before background, so the filled 23dp rounded shape is inset 20dp from
            // each side, and the clip after it trims the button's content to the same corners. The
            // route passes showTipsSheet=false as a query argument, and a null state makes the
            // click a no-op.
            IconAndButton(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .background(ButtonBackground, RoundedCornerShape(23.dp))
                    .clip(RoundedCornerShape(23.dp)),
                text = stringResource(id = R.string.add_plant_with_photo),
                icon = painterResource(id = R.mipmap.ic_carma),
                onClick = {
                    state?.popUpAndNavigate("guide/take_photo?showTipsSheet=false")
                },
                contentColor = ButtonText,
                textStyle = bodySmallBold,
                iconModifier = Modifier.size(18.dp)
            )
            // The fixed 55.5dp gap plus a spacer as tall as the navigation bar inset keeps the
            // button clear of the system navigation bar, whether or not the device shows one.
            Spacer(modifier = Modifier.height(55.5.dp))
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    }else{
        // Here the caller's modifier sizes the whole Column rather than only the toolbar.
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            // The close icon calls navigateUp, the only action on this screen that goes back
            // instead of routing forward.
            BackToolbarWithMask(
                R.mipmap.ic_close_white, onClick = { state?.navigateUp() })
            Spacer(modifier = Modifier.height(40.dp))
            Image(
                painter = painterResource(R.mipmap.no_match),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(25.dp))

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp),
                text = stringResource(id = R.string.nomatch_title),
                style = subtitleBold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(4.dp))

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp),
                text = stringResource(id = R.string.nomatch_content), style = captionRegularAccent,
                textAlign = TextAlign.Center,
                color = TextSecondary
            )
            Spacer(modifier = Modifier.weight(1f))
            // Search by name goes to the "search" route through clearAndNavigate, a different call
            // from the compact branch's popUpAndNavigate.
            IconAndButton(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .background(ButtonBackground, RoundedCornerShape(23.dp))
                    .clip(RoundedCornerShape(23.dp)),
                text = stringResource(id = R.string.find_by_name),
                icon = painterResource(id = R.mipmap.ic_search_checked),
                onClick = {
                    state?.clearAndNavigate("search")
                },
                contentColor = ButtonText,
                textStyle = bodySmallBold,
                iconModifier = Modifier.size(18.dp)
            )
            // A 12dp gap separates the two stacked buttons, and the bottom spacing below matches
            // the compact layout.
            Spacer(modifier = Modifier.height(12.dp))
            // This is the same photo action, but it is routed to "identify/take_photo" with
            // clearAndNavigate instead of the guide route.
            IconAndButton(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .background(ButtonBackground, RoundedCornerShape(23.dp))
                    .clip(RoundedCornerShape(23.dp)),
                text = stringResource(id = R.string.add_plant_with_photo),
                icon = painterResource(id = R.mipmap.ic_carma),
                onClick = {
                    state?.clearAndNavigate("identify/take_photo")
                },
                contentColor = ButtonText,
                textStyle = bodySmallBold,
                iconModifier = Modifier.size(18.dp)
            )
            Spacer(modifier = Modifier.height(55.5.dp))
            Spacer(modifier = Modifier.navigationBarsPadding())

        }
    }

}


/**
 * Previews the compact layout. With state left null, the button is inert.
 */
@Preview
@Composable
private fun PreviewNoMatchPlantGuideScreen(){
    IdentificationNoMatchPlantScreen(
        compact = true,
    )
}

/**
 * Previews the full layout with its close toolbar and two buttons, also without navigation state.
 */
@Preview
@Composable
private fun PreviewNoMatchPlantScreen(){
    IdentificationNoMatchPlantScreen(
        compact = false,
    )
}
