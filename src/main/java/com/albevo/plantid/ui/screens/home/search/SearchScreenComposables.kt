/*
 * Search tab content, which draws only a toolbar titled with the search label string.
 */
package com.albevo.plantid.ui.screens.home.search

import androidx.compose.runtime.Composable
import com.albevo.plantid.ui.common.composables.BasicToolbar
import com.myplant.identifier.R

val searchScreenLambda: @Composable () -> Unit = {
    BasicToolbar(R.string.label_search)
}
