/*
 * Emits the body of a white rounded card: a centered green headline, a caption, and two full-width
 * buttons whose clicks go to the two callbacks passed in. The composer and changed flags arrive as
 * p2 and p3, and the body is emitted only when the flags or the composer call for it; otherwise
 * the group is skipped. Click handlers are wrapped in OnPrimaryClickAction and
 * OnSecondaryClickAction and kept across recompositions with remember.
 */
package com.albevo.plantid.ui.screens.home.guide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.albevo.plantid.ui.theme.ColorGreen
import com.albevo.plantid.ui.theme.PrimaryButtonColor
import com.albevo.plantid.ui.theme.SecondaryButtonTextColor
import com.albevo.plantid.ui.theme.captionRegularAccent
import com.albevo.plantid.ui.theme.subtitleBold

internal class FrontSelectWayCardContent(
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit
) :
    Function3<ColumnScope, Composer?, Int, Unit> {
    /**
     * With p3 = 16, masking by 0x51 leaves 16, so the body is skipped whenever the composer is
     * skipping; p3 = 17 masks to 17 and always composes. p2 is only dereferenced when the mask
     * equals 16.
     */
    override fun invoke(p1: ColumnScope, p2: Composer?, p3: Int) {
        // Skip when nothing changed since the last composition
        if (p3 and 0x51 != 16 || !p2!!.skipping) {
            Column(
                Modifier
                    .background(Color.White, RoundedCornerShape(12.dp))
                    .padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    "We’ve set up a plant for you!",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = subtitleBold.copy(color = ColorGreen)
                )
                Spacer(modifier = Modifier.height(15.dp))
                Text(
                    "Try identifying our plant to see how easy it is",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = captionRegularAccent
                )
                Spacer(modifier = Modifier.height(28.dp))
                // The wrapper is created once and reused until a different onPrimaryClick instance
                // arrives, so Button receives the same onClick object across recompositions; the
                // colors keep the primary fill and white content when disabled.
                Button(
                    onClick = remember(onPrimaryClick) { OnPrimaryClickAction(onPrimaryClick) },
                    modifier = Modifier.fillMaxWidth().height(46.dp),
                    colors = ButtonColors(PrimaryButtonColor, Color.White, PrimaryButtonColor, Color.White)
                ) { }
                // The same caching is keyed on onSecondaryClick; this button has a white fill and
                // the secondary text color, with no fixed height.
                Button(
                    onClick = remember(onSecondaryClick) { OnSecondaryClickAction(onSecondaryClick) },
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonColors(
                        Color.White,
                        SecondaryButtonTextColor,
                        Color.White,
                        SecondaryButtonTextColor
                    )
                ) { }
            }
        } else {
            p2.skipToGroupEnd()
        }
    }
}
