/*
 * Holds a list of photo strings and a pager state and passes both to DiagnosePager when Content is
 * composed.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import com.albevo.plantid.base.retrofit.data.PlantDetailEntity

internal class DiagnosePagerRetry(
    private val photos: List<String>,
    private val pagerState: PagerState,
) {
    @Composable
    fun Content() {
        DiagnosePager(photos, pagerState)
    }
}
