/*
 * Fills a LazyListScope with one entry per ImageData, drawn by CommonProblemsItemContent and typed
 * by CommonProblemsContentType.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.foundation.lazy.LazyListScope
import com.albevo.plantid.data.model.ImageData

internal class CommonProblemsListScope(
    private val items: List<ImageData>,
    private val content: (ImageData) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val key = CommonProblemsKeyFunction.INSTANCE
        val size = items.size
        val contentType = CommonProblemsContentType(key, items)
        val itemContent = CommonProblemsItemContent(items, content)
        // A null key makes the list key items by position, and every content type is null because
        // the key function always returns null.
        scope.items(size, null, contentType) { itemContent(this, it) }
    }
}
