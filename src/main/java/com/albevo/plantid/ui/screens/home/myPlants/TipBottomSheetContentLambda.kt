/*
 * Returns a composable lambda that lays out a tip's text above caller-supplied content in a
 * start-aligned column padded 20 dp on each side. The arguments are captured when the outer
 * function runs, and drawing happens only when the returned lambda is invoked.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.albevo.plantid.ui.theme.poppinsRegularFamily
import com.albevo.plantid.ui.theme.textColor

@Composable
internal fun TipBottomSheetContentLambda(
    text: String, modifier: Modifier, content: @Composable () -> Unit
) = @Composable {
    // The caller's modifier comes first, so fillMaxWidth and the padding are applied after it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // TextAlign.Center centers lines inside the Text's own width, while Alignment.Start keeps
        // the Text itself at the column's start.
        Text(
            text = text,
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = poppinsRegularFamily,
            textAlign = TextAlign.Center
        )
        // This gives a fixed 28 dp gap; size sets width too, but in a Column only the height
        // spaces the children.
        Spacer(modifier = Modifier.size(28.dp))
        content()
    }
}
