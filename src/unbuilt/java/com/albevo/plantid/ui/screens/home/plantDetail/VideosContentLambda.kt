/*
 * Holds the arguments of a Videos call so that invoking this two-argument lambda with a composer
 * runs Videos again with the same list, modifier, state and defaults flags.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.data.model.VideoData

import kotlin.jvm.internal.Lambda

// Restarts Videos when its recompose scope is invalidated
internal class VideosContentLambda(private val list: List<VideoData>, private val modifier: Modifier, private val state: PlantIdAppState, private val layoutChanged: Int, private val defaultsChanged: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // The lowest bit is forced on before RecomposeScopeImplKt.a. For example, layoutChanged 0
        // becomes 1 and 6 becomes 7.
        val changed = RecomposeScopeImplKt.a(layoutChanged or 1)
        val i2 = this.defaultsChanged
        Videos(list, modifier, state, composer, changed, i2)
    }
}
