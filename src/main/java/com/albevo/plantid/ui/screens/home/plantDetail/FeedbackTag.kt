package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.albevo.plantid.ui.theme.TypeLabelMedium
import com.myplant.identifier.R

/**
 * End of the collapsed header. While showFeedBack is set it shows the thank-you tag, which a tap
 * hides through setShowFeedback(false). While isPremium is set and no space sheet is open it shows
 * the add-to-space button, which calls openSpace.
 */
@Composable
fun FeedbackTag(
    setShowFeedback: (Boolean) -> Unit,
    showFeedBack: Boolean,
    isPremium: Boolean,
    spaceOperationShow: Boolean,
    openSpace: () -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (showFeedBack) {
            Text(
                text = "Thank you",
                style = TypeLabelMedium,
                modifier = Modifier.noRippleClickable { setShowFeedback(false) }
            )
        }
        if (isPremium && !spaceOperationShow) {
            IconButton(onClick = openSpace) {
                Icon(
                    painter = painterResource(id = R.mipmap.ic_add_plant),
                    contentDescription = "Add to space"
                )
            }
        }
    }
}
