package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.albevo.plantid.ui.common.composables.CenterActionToolbar
import com.albevo.plantid.ui.common.composables.customTopAppBarColor
import com.albevo.plantid.ui.theme.toolbarTitleTextStyle
import com.myplant.identifier.R

/**
 * Builds a centered toolbar titled "Identification results" with a close icon on a white
 * background. The onBack callback given at construction runs when that start action is tapped.
 */
internal class DiagnoseResultBaseAppBar(
    private val onBack: () -> Unit,
) {
    @Composable
    fun Content() {
        // The close icon serves as the start action. Only onBack varies between instances, and the
        // title, icon and colors are fixed.
        CenterActionToolbar(
            title = "Identification results",
            resId = R.mipmap.ic_close,
            style = toolbarTitleTextStyle,
            colors = TopAppBarDefaults.customTopAppBarColor(Color.White),
            startAction = onBack
        )
    }
}
