/*
 * Builds a composable lambda that draws a full-width Button calling onClick, with every color set
 * to buttonColor and content from gotItButtonLambda.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.albevo.plantid.ui.theme.buttonColor

@Composable
internal fun RemoveSpaceTipButtonLambda(onClick: () -> Unit) = @Composable {
    // The disabled colors are not shown here, since no enabled flag is passed and Button defaults
    // to enabled.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonColors(
            containerColor = buttonColor,
            contentColor = buttonColor,
            disabledContentColor = buttonColor,
            disabledContainerColor = buttonColor
        ),
        content = gotItButtonLambda
    )
}
