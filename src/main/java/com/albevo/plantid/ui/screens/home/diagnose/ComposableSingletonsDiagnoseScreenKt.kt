/*
 * Holds composable lambdas for the diagnose screen. Two are section headings in the subtitle
 * style, and one is a preview that calls DiagnoseScreen with no arguments.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.albevo.plantid.ui.theme.subtitleSemibold
import com.myplant.identifier.R

internal val commonPlantDiseasesTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.common_plant_diseases),
        style = subtitleSemibold
    )
}

/**
 * The LazyItemScope receiver lets this heading be emitted as a lazy list item; its 20 dp top and
 * 15 dp bottom padding space it from the neighbouring items.
 */
internal val diagnoseHistoryTitle: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.diagnose_history),
        modifier = Modifier.padding(top = 20.dp, bottom = 15.dp),
        style = subtitleSemibold
    )
}

internal val diagnoseScreenPreview: @Composable () -> Unit = {
    DiagnoseScreen()
}
