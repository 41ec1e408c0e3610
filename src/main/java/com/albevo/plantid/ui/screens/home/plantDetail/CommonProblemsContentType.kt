/*
 * Maps a lazy-list index to a content type by passing items[index] to keyFunction; an out-of-range
 * index throws.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import com.albevo.plantid.data.model.ImageData

class CommonProblemsContentType(
    val keyFunction: CommonProblemsKeyFunction,
    val items: List<ImageData>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return keyFunction.invoke(items[index])
    }
}
