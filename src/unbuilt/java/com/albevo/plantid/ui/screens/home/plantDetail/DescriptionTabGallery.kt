/*
 * Content lambda that draws the image gallery with 15 dp start padding and sends item clicks to
 * onItemClick, unless its group can be skipped.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.albevo.plantid.data.model.ImageData

internal class DescriptionTabGallery(
    private val items: List<ImageData>,
    private val dirty: Int,
    private val onItemClick: (ImageData) -> Unit,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When changed masked with 0xb equals 2 and the composer is skipping, gallery is not
        // called. For example, changed 0x2 skips, while 0x3 draws.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Gallery flags come from dirty shifted right 12, masked with 0x380, then ORed with
            // 0x38. For example, dirty 0x80000 gives 0x80 and then 0xB8.
            gallery(
                modifier =
                    Modifier.padding(start = 15.dp),
                items = items,
                onItemClick = onItemClick,
                composer = composer,
                changed = ((dirty shr 12) and 0x380) or 0x38,
            )
        }
    }
}
