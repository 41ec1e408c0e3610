/*
 * Supplies a pager page lambda that fills the available area and centres a text line built from
 * the page index it receives.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

val imagePagerLambdaOne: @Composable (Int) -> Unit = { page ->
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text("这是第${page}张图")
    }
}
