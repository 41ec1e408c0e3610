/*
 * Lays out each label through a caller-supplied composable in a centred, wrapping row, so the look
 * of each label is left entirely to the caller.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowLabels(labels: List<String>?, content: @Composable (String) -> Unit) {
    FlowRow(horizontalArrangement = Arrangement.Center) {
        // A null list renders an empty row rather than failing.
        labels?.forEach {
            content(it)
        }
    }
}
