/*
 * Keeps the delete bottom sheet's building blocks as top-level composable lambdas: a decorative
 * delete icon, a localized remove-record label in the theme's delete color, and a preview entry.
 * As top-level values, each lambda is created once and shared wherever it is passed as a slot.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.albevo.plantid.ui.theme.bodySmallMediumPlain
import com.albevo.plantid.ui.theme.deleteLabelColor
import com.myplant.identifier.R

/**
 * The null contentDescription makes accessibility services treat this icon as decorative.
 */
internal val deleteIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.mipmap.ic_delete_red),
        contentDescription = null
    )
}

/**
 * Reads the label from string resources during composition, so it follows the device locale.
 */
internal val removeRecordText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.remove_record),
        color = deleteLabelColor,
        style = bodySmallMediumPlain
    )
}

// Delete sheet with no-op callbacks
internal val deleteBottomSheetPreview: @Composable () -> Unit = {
    DeleteBottomSheet(Modifier, {}, {})
}
