/*
 * Supplies reusable composable label content showing the localized next string in bold large body
 * text.
 */
package com.albevo.plantid.ui.screens.home.guide

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.albevo.plantid.ui.theme.bodyLargeBold
import com.myplant.identifier.R

/**
 * The string is looked up each time the lambda runs during composition, so it follows the current
 * locale.
 */
val nextButtonLambda: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.next), style = bodyLargeBold)
}
