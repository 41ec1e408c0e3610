/*
 * An Indication that draws nothing extra: drawIndication only calls drawContent, so press, focus
 * and hover leave the content unchanged. One shared instance is returned for every interaction
 * source.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.albevo.plantid.ui.theme

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class NoIndication : Indication {

   object NoIndicationInstance : IndicationInstance {
       override fun ContentDrawScope.drawIndication() {
           drawContent()
       }

   }

    @Composable
    override fun rememberUpdatedInstance(interactionSource: InteractionSource): IndicationInstance {
        return NoIndicationInstance
    }
}
