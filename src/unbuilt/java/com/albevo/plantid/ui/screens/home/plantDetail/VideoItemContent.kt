/*
 * Renders one video tile of a lazy list for the item index it receives. It reads the VideoData at
 * that index and lays out a column that holds a clipped box and then the title. The box holds the
 * rounded thumbnail from imageUrl, a tinted overlay that takes taps, and a play icon. Each layout
 * node follows the same steps: open a group, build a measure policy, then apply that policy, the
 * composition locals and the key hash through the ComposeUiNode setters.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import android.support.v4.media.a_2

import androidx.compose.animation.b_2
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.data.model.VideoData
import com.albevo.plantid.ui.common.composables.roundedImage
import com.albevo.plantid.ui.theme.labelSemibold
import com.albevo.plantid.ui.theme.videoOverlay

import com.myplant.identifier.R

import kotlin.jvm.internal.Lambda

/**
 * modifier is applied to the column, the box and the overlay. state goes only to the click
 * handler. list is indexed by the lazy item position.
 */
class VideoItemContent(
    private val modifier: Modifier,
    private val state: PlantIdAppState,
    private val list: List<VideoData>
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        i: Int,
        composer: Composer,
        i2: Int
    ) {
        var i2 = i2
        // Bits under mask 14 describe lazyItemScope and bits under mask 112 describe i. When the
        // caller left a slot empty, the method fills it itself: 4 or 32 if the value changed, 2 or
        // 16 if it did not.
        if ((i2 and 14) == 0) {
            i2 = i2 or if (composer.changed(lazyItemScope)) 4 else 2
        }
        if ((i2 and 112) == 0) {
            i2 = i2 or if (composer.changed(i)) 32 else 16
        }
        // Skipping needs i2 masked by 731 to equal exactly 146. That means bits 2, 16 and 128 are
        // set and bits 1, 8, 64 and 512 are clear. Two unchanged arguments supply 2 and 16, so bit
        // 128 must come from the caller.
        if ((i2 and 731) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // i comes from lazyListScope.items(size, ...) in VideosRowBuilder, which counts this same
        // list, so it runs from 0 to size - 1.
        val videoData: VideoData = this.list.get(i)
        // One size is shared by the column, the box, the thumbnail and the title, so changing it
        // keeps them aligned.
        val itemSize = 90.0f

        // Column holding the thumbnail box and the title
        val columnModifier: Modifier = SizeKt.o(this.modifier, itemSize)
        composer.startReplaceableGroup(-483455358)
        val columnMeasurePolicy: MeasurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.l, composer)
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.E()
        val value: PersistentCompositionLocalMap = composer.z()
        val nodeFactory = ComposeUiNode.Companion.b
        val columnContent: ComposableLambdaImpl = LayoutKt.b(columnModifier)
        if (composer.s() == null) {
            ComposablesKt.b()
            throw NullPointerException()
        }
        composer.q()
        if (composer.l()) {
            composer.t(nodeFactory)
        } else {
            composer.A()
        }
        val setMeasurePolicy = ComposeUiNode.Companion.f
        Updater.a(composer, columnMeasurePolicy, setMeasurePolicy)
        val setCompositionLocalMap = ComposeUiNode.Companion.e
        Updater.a(composer, value, setCompositionLocalMap)
        val setCompositeKeyHash = ComposeUiNode.Companion.g
        if (composer.l() || composer.f() != compositeKeyHash) {
            a_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        a_2.x(0, columnContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)

        // Rounded thumbnail box with the play overlay
        val cornerRadius = 45.0f
        val boxModifier: Modifier = ClipKt.a(SizeKt.d(this.modifier, itemSize), RoundedCornerShapeKt.a(cornerRadius))
        val boxAlignment: BiasAlignment = Alignment.Companion.e
        composer.startReplaceableGroup(733328855)
        val boxMeasurePolicy: MeasurePolicy = BoxKt.c(
            boxAlignment,
            false,
            composer
        )
        composer.startReplaceableGroup(-1323940314)
        val boxKeyHash = composer.E()
        val value2: PersistentCompositionLocalMap = composer.z()
        val invoke: ComposableLambdaImpl = LayoutKt.b(boxModifier)
        if (composer.s() == null) {
            ComposablesKt.b()
            throw NullPointerException()
        }
        composer.q()
        if (composer.l()) {
            composer.t(nodeFactory)
        } else {
            composer.A()
        }
        // The box reuses nodeFactory and the three setter objects read for the column.
        Updater.a(composer, boxMeasurePolicy, setMeasurePolicy)
        Updater.a(composer, value2, setCompositionLocalMap)
        if (composer.l() || composer.f() != boxKeyHash) {
            a_2.v(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
        }
        a_2.x(0, invoke, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
        val boxScopeInstance = BoxScopeInstance.a
        val companion: Modifier.Companion = Modifier.Companion
        roundedImage(
            videoData.imageUrl,
            SizeKt.l(companion, itemSize),
            VideoThumbnailNoop,
            cornerRadius,
            null,
            composer,
            3504,
            16
        )
        // Built from boxScopeInstance.b(this.modifier) and painted with videoOverlay on
        // RectangleShapeKt.a. It is the only element in the tile wired to VideoItemClick, which is
        // built from state and this item's videoData.
        BoxKt.a(
            ClickableKt.b(
                7,
                BackgroundKt.b(
                    boxScopeInstance.b(this.modifier),
                    videoOverlay,
                    RectangleShapeKt.a
                ),
                VideoItemClick(state, videoData),
                false
            ),
            composer,
            0
        )
        // The play icon comes after the overlay in the box content, so it sits above the thumbnail
        // and the overlay.
        ImageKt.a(
            PainterResources_androidKt.a(
                composer,
                R.mipmap.ic_play
            ),
            null,
            SizeKt.l(companion, 40.0f),
            null,
            null,
            0.0f,
            null,
            composer,
            440,
            120
        )
        b_2.w(composer)
        // A spacer sized 6 through SizeKt.d separates the box from the title.
        SpacerKt.a(composer, SizeKt.d(companion, 6.0f))
        val style: TextStyle = labelSemibold
        // The title uses labelSemibold and the same itemSize through SizeKt.o as the column.
        TextKt.b(
            videoData.title,
            SizeKt.o(companion, itemSize),
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            TextAlign(3),
            0L,
            2,
            false,
            2,
            0,
            null,
            style,
            composer,
            48,
            1575984,
            54780
        )
        b_2.w(composer)
    }
}
