/*
 * Shows the current plant's images in a gallery indented 15 dp from the start edge. Each value the
 * gallery callback reports is stored into the shared Int state.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.albevo.plantid.ui.screens.home.plantDetail.Gallery

class IdentificationGalleryContent(
    private val scaleState: MutableState<Int>,
    private val viewState: State<IdentificationViewState>,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        Gallery(
            modifier = Modifier.padding(start = 15.dp),
            images = viewState.value.plant?.plantImages ?: emptyList(),
        ) { scaleState.value = it }
    }
}
