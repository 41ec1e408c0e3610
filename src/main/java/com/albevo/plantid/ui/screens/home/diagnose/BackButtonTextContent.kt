/*
 * Draws the inside of a back button within a caller's Row: an optional fixed-size icon, then the
 * label text read from a string resource. The RowScope is passed in rather than used as a
 * receiver, so the caller supplies the scope of the Row it is building.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

internal class BackButtonTextContent(
    private val iconResId: Int?,
    private val textResId: Int,
    private val color: Color,
    private val textStyle: TextStyle,
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // with(rowScope) makes the Row's scope the receiver, so the children below are laid out as
        // items of that Row.
        with(rowScope) {
            // With no icon resource, neither the image nor the spacer is emitted, so the text sits
            // flush against the start of the button.
            if (iconResId != null) {
                // The icon is 14 dp square and has no content description, so accessibility
                // services skip it and read only the text label.
                Image(
                    painter = painterResource(iconResId),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                )
                // The 6 dp spacer only separates icon from text, so it is added just when an icon
                // is drawn.
                Spacer(Modifier.width(6.dp))
            }
            // The color argument is passed next to the style; the text uses it unless it is
            // unspecified, in which case the style's color applies.
            Text(
                text = stringResource(textResId), color = color,
                style = textStyle
            )
        }
    }
}
