package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.myplant.identifier.R

class PreviewSolutionsCardContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Sample text and test drawable. onClick and modifier fall back to SolutionsCard's
        // defaults.
        SolutionsCard(
            title = "Treatment plan",
            subtitle = "Designed to bring your plant back to health.",
            label = "Diagnose",
            painter = painterResource(R.drawable.img_test_plant),
            content = checkedIcon
        )
    }
}
