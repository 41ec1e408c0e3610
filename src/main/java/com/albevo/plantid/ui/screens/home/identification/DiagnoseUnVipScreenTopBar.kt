/*
 * Shows the non-member diagnosis top bar: a white CenterActionToolbar titled "Diagnosis results",
 * using the close icon resource and subtitleBold style.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.albevo.plantid.ui.common.composables.CenterActionToolbar
import com.albevo.plantid.ui.common.composables.customTopAppBarColor
import com.albevo.plantid.ui.theme.subtitleBold
import com.myplant.identifier.R

@Composable
internal fun DiagnoseUnVipScreenTopBar(onClose: () -> Unit) {
    CenterActionToolbar(
        title = "Diagnosis results",
        resId = R.mipmap.ic_close,
        style = subtitleBold,
        colors = TopAppBarDefaults.customTopAppBarColor(
            containerColor = Color.White,
        ),
    ) {
        // The trailing lambda handed to CenterActionToolbar only forwards to onClose, so the close
        // behavior is left to the caller.
        onClose()
    }
}
