/*
 * Shows each string in items as a 90 dp rounded image, one per entry of a lazy list. Clicking an
 * image passes its position in items to onItemClick. An instance can be passed anywhere a
 * LazyListScope content lambda is expected.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.albevo.plantid.ui.common.composables.RoundedImage

private class GalleryContent(
    private val items: List<String>,
    private val onItemClick: (Int) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.itemsIndexed(items) { index, item ->
            RoundedImage(
                image = item,
                modifier = Modifier.size(90.dp),
                onClick = { onItemClick(index) },
                cornerRadius = 12f,
            )
        }
    }
}
