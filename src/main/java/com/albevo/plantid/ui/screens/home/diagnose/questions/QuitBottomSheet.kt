/*
 * Shows a bottom sheet that asks whether to quit, with a warning line under the title and two
 * stacked buttons. All three actions come from the caller: dismissing the sheet calls
 * closeOnClick, the first button calls stayOnClick and the second calls quitOnClick. The sheet
 * keeps no state of its own, so whatever happens after a choice is up to the caller. The preview
 * shows it inside the app theme with handlers that do nothing.
 */
package com.albevo.plantid.ui.screens.home.diagnose.questions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.albevo.plantid.ui.common.composables.IconAndButton2
import com.albevo.plantid.ui.common.composables.TextBottomSheet
import com.albevo.plantid.ui.theme.PlantIdTheme
import com.albevo.plantid.ui.theme.bodySmallBold
import com.albevo.plantid.ui.theme.bodySmallRegularAccent
import com.albevo.plantid.ui.theme.primaryColor
import com.myplant.identifier.R

@Composable
fun QuitBottomSheet(
    modifier: Modifier = Modifier,
    closeOnClick: () -> Unit,
    stayOnClick: () -> Unit,
    quitOnClick: () -> Unit
) {
    // The title takes only its font family from bodySmallBold, while FontWeight.Normal sets its
    // weight to regular.
    TextBottomSheet(
        modifier = modifier,
        title = stringResource(R.string.are_you_sure_want_to_quit),
        fontWeight = FontWeight.Normal,
        fontSize = 18.sp,
        fontFamily = bodySmallBold.fontFamily,
        onDismiss = closeOnClick
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "If you quit, the results may be inaccurate.",
                style = bodySmallRegularAccent
            )
            Spacer(modifier = Modifier.height(28.dp))
            // This button is filled with primaryColor, while the one below is transparent, so only
            // the stay action gets a solid background.
            IconAndButton2(
                Modifier,
                null,
                stayOnClick,
                content = ComposableSingletonsQuitBottomSheetKt.lambda1,
                color = primaryColor
            )
            Spacer(modifier = Modifier.height(5.dp))
            // Placed second and drawn without a fill, the quit action gets less weight than the
            // stay action above it.
            IconAndButton2(
                Modifier,
                null,
                quitOnClick,
                content = ComposableSingletonsQuitBottomSheetKt.lambda2,
                color = Color.Transparent
            )
            // The bottom spacer keeps the last button away from the lower edge of the sheet.
            Spacer(modifier = Modifier.height(15.dp))
        }
    }
}

@Preview
@Composable
fun PreviewDeleteDialog() {
    // Each handler passed here is an empty lambda, so taps in the preview change nothing.
    PlantIdTheme(false) {
        QuitBottomSheet(
            closeOnClick = {},
            stayOnClick = {},
            quitOnClick = {}
        )
    }
}
