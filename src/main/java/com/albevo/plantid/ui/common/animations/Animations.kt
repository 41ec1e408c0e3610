package com.albevo.plantid.ui.common.animations

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * Shared animations.
 */
object Animations {
    /**
     * A full turn (0 to 360 degrees) every second at constant speed, repeated for as long as the
     * transition runs; read the value as a rotation in degrees.
     */
    @Composable
    fun rotateAnimation(transition: InfiniteTransition): State<Float> =
        transition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            ),
            label = "rotate"
        )
}
