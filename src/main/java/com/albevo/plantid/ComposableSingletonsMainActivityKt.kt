/*
 * Holds three composable lambdas as top-level values: one renders PlantIdApp, one wraps that in
 * PlantIdTheme with false as the first argument, and one draws a Snackbar.
 */
package com.albevo.plantid

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import com.albevo.plantid.ui.theme.PlantIdTheme

val mainActivityContent1: @Composable () -> Unit = {
    PlantIdApp()
}

val mainActivityContent2: @Composable () -> Unit = {
    PlantIdTheme(false, mainActivityContent1)
}

val mainActivityContent3: @Composable (SnackbarData) -> Unit = { snackbarData ->
    Snackbar(snackbarData = snackbarData)
}
