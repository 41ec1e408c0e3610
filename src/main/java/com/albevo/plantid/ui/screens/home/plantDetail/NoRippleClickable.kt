/*
 * Makes a modifier clickable without visual feedback, reporting the bound tab index to onClick
 * through a TabClickAction.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class NoRippleClickable(
    private val onClick: (Int) -> Unit,
    private val index: Int
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        // Remembered so the same interaction source survives recompositions; the indication = null
        // below is what removes the ripple.
        val interactionSource = androidx.compose.runtime.remember {
            MutableInteractionSource()
        }
        return modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = TabClickAction(onClick, index)
            )
    }
}
