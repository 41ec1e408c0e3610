/*
 * Supplies fixed content lambdas for a loading page: a themed spinner while work is pending and an
 * image with a message when nothing was found. Both are ColumnScope extensions, so they can only
 * be called inside a Column's content block.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.albevo.plantid.ui.theme.progressColor
import com.albevo.plantid.ui.theme.subtitleMedium
import com.albevo.plantid.ui.theme.textColor
import com.myplant.identifier.R

object ComposableSingletonsLoadingPageKt {
  /**
   * No progress value is passed, so the spinner is indeterminate; it uses the theme's
   * progressColor and a 6 dp stroke.
   */
  @JvmField
  val loadingIndicator: @Composable ColumnScope.() -> Unit = {
    CircularProgressIndicator(color = progressColor, strokeWidth = 6.dp)
  }

  /**
   * Wraps its children in a nested Column so the image, gap and message stack from the top,
   * centred horizontally within that inner column.
   */
  @JvmField
  val noResultsContent: @Composable ColumnScope.() -> Unit = {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment =
        Alignment.CenterHorizontally) {
      Image(painter = painterResource(R.mipmap.no_results), contentDescription = null, modifier =
          Modifier.size(70.dp))
      Spacer(modifier = Modifier.height(16.dp))
      Text(text = "No results found", color = textColor, style = subtitleMedium)
    }
  }
}
