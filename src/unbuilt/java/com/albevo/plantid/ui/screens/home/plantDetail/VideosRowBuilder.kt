/*
 * Registers one lazy list item per video, drawn by a VideoItemContent that holds the modifier, the
 * app state and the list.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.data.model.VideoData

import kotlin.jvm.internal.Lambda

internal class VideosRowBuilder(private val modifier: Modifier, private val appState: PlantIdAppState, private val list: List<VideoData>) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        val videosItemKeyFactory = VideosItemKeyFactory
        val list2: List<VideoData> = this.list
        val size = list2.size
        // VideosItemsBlock and VideoItemContent both get list2, the list whose size is counted.
        // Three videos therefore yield item indices 0, 1 and 2, all valid.
        lazyListScope.items(size, null, VideosItemsBlock(videosItemKeyFactory, list2), ComposableLambdaImpl(-632812321, VideoItemContent(this.modifier, this.appState, list2), true))
    }
}
