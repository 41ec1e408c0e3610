/*
 * Wraps a CommonProblems call as a composable function object; the stored items, content and
 * modifier are passed in the order modifier, items, content.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.albevo.plantid.data.model.ImageData

internal class CommonProblemsWrapper(
    private val items: List<ImageData>,
    private val content: (ImageData) -> Unit,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CommonProblems(modifier, items, content)
    }
}
