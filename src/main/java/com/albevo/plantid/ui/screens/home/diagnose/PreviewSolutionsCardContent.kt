/*
 * Preview that renders a SolutionsCard with fixed sample texts, a test plant drawable and
 * diagnoseCheckedIcon; no click handler is passed, so the card's default value for that parameter
 * is used.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.myplant.identifier.R

class PreviewSolutionsCardContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SolutionsCard(
            text = "Treatment plan",
            desc = "Designed to bring your plant back to health.",
            buttonText = "Diagnose",
            image = painterResource(R.drawable.img_test_plant),
            icon = diagnoseCheckedIcon
        )
    }
}
