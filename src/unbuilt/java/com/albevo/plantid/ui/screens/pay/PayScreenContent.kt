/*
 * Composable body for the pay screen that the Compose runtime invokes with a Composer; each call
 * forwards the arguments captured at construction, plus recomputed change flags, to payScreen.
 */
package com.albevo.plantid.ui.screens.pay

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.albevo.plantid.PlantIdAppState
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class PayScreenContent(
    private val appState: PlantIdAppState,
    private val modifier: Modifier,
    private val productId: String,
    private val viewModel: PayViewModel,
    private val context: Context,
    private val enabled: Boolean,
    private val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // The captured flags get bit 0x1 set and pass through updateChangedFlags, so each rerun
        // hands payScreen flags derived the same way.
        val changed = updateChangedFlags(changedFlags or 0x1)
        payScreen(appState, modifier, productId, viewModel, context, enabled, p1, changed)
    }
}
