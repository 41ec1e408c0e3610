package com.albevo.plantid.ui.common.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * One shared lambda, so every pager page gets the same instance instead of a new one per page.
 */
object ComposableSingletonsPagerKt {
  // Page content: draws the page's painter, if any; the page index is not used.
  @JvmField
  val imagePage: @Composable BoxScope.(Painter?, Int) -> Unit = { painter, _ ->
    if (painter != null) Image(painter = painter, contentDescription = null, contentScale =
        ContentScale.Crop)
  }
}
