/*
 * Produces a modifier from the incoming one inside a replaceable composer group. A
 * MutableInteractionSource is kept in the composer's remembered slots so later recompositions
 * reuse the same instance. The modifier, that source and a new NoRippleClickableAction are then
 * handed to ClickableKt.a, and the result is returned after composer.H().
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.interaction.InteractionSourceKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import kotlin.jvm.internal.Lambda

class NoRippleClickableModifier protected constructor() : Lambda<Modifier>(0), Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(composed: Modifier, composer: Composer, i: Int): Modifier {
        composer.startReplaceableGroup(-1078759516)
        // Remembered interaction source, created once per composition
        var remember = composer.f()
        if (remember === Composer.Companion.a) {
            remember = InteractionSourceKt.a()
            composer.D(remember)
        }
        val modifier = ClickableKt.a(composed, remember as MutableInteractionSource, null, false, null, NoRippleClickableAction(0), 28)
        composer.H()
        return modifier
    }
}
