/*
 * Renders one entry of the common-problems lazy list. It looks up the item by index and draws it
 * as a 130 by 173 dp rounded image with 12f corners, whose tap reports the item to content and
 * whose overlay comes from CommonProblemsImageContent.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.albevo.plantid.data.model.ImageData
import com.albevo.plantid.ui.common.composables.RoundedImage

class CommonProblemsItemContent(
    val items: List<ImageData>,
    val content: (ImageData) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        val size = androidx.compose.ui.Modifier.size(130.dp, 173.dp)
        // Keyed on content and item, so the click handler is rebuilt only when either one changes.
        val clickCallback = remember(content, item) { CommonProblemsItemClick(content, item) }
        val backgroundContent = CommonProblemsImageContent(item)
        RoundedImage(item.file, size, clickCallback, 12f) { backgroundContent(this) }
    }
}
