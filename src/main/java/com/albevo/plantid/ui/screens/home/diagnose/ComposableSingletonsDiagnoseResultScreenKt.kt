/*
 * Provides composable lambdas for the diagnose result screen: white bold button labels, a chip
 * that renders any string it is given, a checked icon, and a preview of SolutionsCard filled with
 * sample text and a test plant drawable. As top-level values, each lambda is a single shared
 * instance.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.albevo.plantid.ui.theme.bodySmallBold
import com.albevo.plantid.ui.theme.captionRegularAccent
import com.albevo.plantid.ui.theme.chipTextColor
import com.myplant.identifier.R

internal val savePlantsButtonText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.save_plants),
        color = Color.White,
        style = bodySmallBold
    )
}

/**
 * Unlike the save label above, this text is a literal rather than a string resource, so it does
 * not change with the locale.
 */
internal val saveAndTreatButtonText: @Composable () -> Unit = {
    Text(
        text = "Save & Treat",
        color = Color.White,
        style = bodySmallBold
    )
}

/**
 * Modifier order matters here. The first 4 dp padding adds space outside the chip. The clip to a
 * 19 dp rounded shape then trims the rectangular white background to rounded corners. The 16 dp
 * horizontal and 10 dp vertical padding sits inside that background around the text.
 */
internal val tagChip: @Composable (String) -> Unit = { state ->
    Text(
        text = state,
        modifier = Modifier
            .padding(4.dp)
            .clip(RoundedCornerShape(19.dp))
            .background(color = Color.White, shape = RectangleShape)
            .padding(16.dp, 10.dp),
        color = chipTextColor,
        style = captionRegularAccent,
    )
}

/**
 * Sample values only; the image comes from a test drawable.
 */
internal val solutionsCardPreview: @Composable () -> Unit = {
    SolutionsCard(
        text = "Treatment plan",
        desc = "Designed to bring your plant back to health.",
        buttonText = "Save & Treat",
        image = painterResource(R.drawable.img_test_plant)
    )
}

internal val diagnoseCheckedIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.mipmap.ic_diagnose_checked),
        contentDescription = null
    )
}
