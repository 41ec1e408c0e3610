/*
 * Supplies the top bar's Restore action: a white Restore text whose tap runs PayRestoreClick,
 * followed by a 10 dp gap.
 */
package com.albevo.plantid.ui.screens.pay

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.albevo.plantid.ui.theme.RestoreTextStyle

internal class PayTopBarRestore(
    private val viewModel: PayViewModel,
    private val context: Context
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Row {
            Text(
                "Restore",
                modifier = Modifier.clickable(onClick = PayRestoreClick(viewModel, context)),
                color = Color.White,
                style = RestoreTextStyle
            )
            Spacer(Modifier.size(10.dp))
        }
    }
}
