/*
 * Draws the bottom bar with one primary save button on the bar colour, followed by fixed spacing
 * and room for the system navigation bar.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.albevo.plantid.data.model.Diagnose
import com.albevo.plantid.ui.screens.home.space.SpaceOperationSheet
import com.albevo.plantid.ui.common.composables.IconAndButton2
import com.albevo.plantid.ui.theme.BottomBarColor
import com.albevo.plantid.ui.theme.PrimaryButtonColor

/**
 * Bottom bar with the save button. The click hands diagnose and state to HealthQuestionAddPlantAction.
 */
internal class HealthQuestionIconColumn (
    private val diagnose: Diagnose,
    private val state: MutableState<SpaceOperationSheet?>
) {
    @Composable
    operator fun invoke() {
        Column(Modifier.background(color = BottomBarColor, shape = RectangleShape)) {
            // A new HealthQuestionAddPlantAction is built from diagnose and state on each
            // composition and used as the click handler.
            IconAndButton2(
                modifier = Modifier.padding(15.dp).height(46.dp),
                onClick = HealthQuestionAddPlantAction(diagnose, state),
                color = PrimaryButtonColor,
                content = savePlantsButtonText
            )
            // The fixed 15 dp gap under the 46 dp button comes first.
            Spacer(Modifier.height(15.dp))
            // An otherwise empty Spacer with navigationBarsPadding takes the height of the
            // navigation bar inset, which keeps the button clear of the system bar.
            Spacer(Modifier.navigationBarsPadding())
        }
    }
}
