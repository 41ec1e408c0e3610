/*
 * Shows a confirmation sheet for removing a record by filling TextBottomSheet with a title, a
 * warning message and one action button. closeOnClick is passed as the sheet's onDismiss handler
 * and removeOnClick as the button's click handler, so the caller decides what each does. A preview
 * renders the sheet in the light theme.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.myplant.identifier.R

// The modifier parameter is not applied; the sheet always uses the plain Modifier.
@Composable fun DeleteBottomSheet(modifier: Modifier, closeOnClick: () -> Unit, removeOnClick: () -> Unit) = TextBottomSheet(
    modifier = Modifier,
    title = stringResource(R.string.remove_record),
    fontWeight = FontWeight.SemiBold,
    fontSize = 18.sp,
    fontFamily = bodySmallBold.fontFamily,
    onDismiss = closeOnClick,
    content = {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The warning uses the accent body style, while the title takes only its font family
            // from the bold style, at 18 sp and SemiBold.
            Text(
                text = stringResource(R.string.are_you_sure_you_want_to_remove_this_record_this_action_can_not_be_undone),
                style = bodySmallRegularAccent,
            )

            Spacer(Modifier.height(28.dp))
            // Only removeOnClick is wired here, and this code never calls closeOnClick after a
            // removal, so the caller must hide the sheet itself if it should close.
            IconAndButton2(
                modifier = Modifier,
                icon = deleteIcon,
                onClick = removeOnClick,
                content = removeRecordText
            )
            // Together with the 28 dp gap above, this sets the button's spacing from the warning
            // text and from the bottom of the column.
            Spacer(Modifier.height(15.dp))

        }
    }
)

/**
 * Both callbacks are empty lambdas, so taps in the preview have no effect.
 */
@Preview
@Composable
private fun PreviewDeleteDialog() {
    // darkTheme is fixed to false, so the preview shows only the light colours.
    PlantIdTheme(
        darkTheme = false,
        content = {
            DeleteBottomSheet(Modifier, closeOnClick = {}, removeOnClick = {})
        }
    )
}
