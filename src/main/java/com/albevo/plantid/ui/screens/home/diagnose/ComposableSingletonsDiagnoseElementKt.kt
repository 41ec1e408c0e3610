/*
 * Supplies fixed slot content for the diagnose element: two lambdas that draw nothing, for slots
 * that must be filled but stay empty, and the icon-plus-label content of a camera diagnose button.
 * Because they are top-level values, one instance of each lambda is shared rather than recreated
 * by callers.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.albevo.plantid.ui.theme.bodySmallBold
import com.myplant.identifier.R

/**
 * Passing this fills a required slot without emitting any UI.
 */
internal val emptyLeadingContent: @Composable () -> Unit = {}

internal val emptyTrailingContent: @Composable () -> Unit = {}

/**
 * The RowScope receiver lets this be the content of a Row-based button; the 9 dp spacer separates
 * the icon from the label.
 */
internal val cameraDiagnoseButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_camera),
        contentDescription = null
    )
    Spacer(modifier = Modifier.size(9.dp))
    Text(
        text = stringResource(R.string.auth_diagnose),
        style = bodySmallBold
    )
}
