/*
 * Renders RetractableTextCard in the preview with a long sample paragraph in the
 * bodySmallRegularAccent style, two arrow drawables and a click handler that does nothing.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.albevo.plantid.ui.theme.bodySmallRegularAccent
import com.myplant.identifier.R

/**
 * Both arrow images are loaded with painterResource inside this composable, so the preview needs
 * the two baseline expand drawables in the app resources.
 */
@Preview
@Composable
fun PreviewRetractableTextCard() {
    // The long sample text gives the card something to retract. expand_less is shown while
    // collapsed and expand_more while expanded.
    RetractableTextCard(
        text = "Propagate Common Chickweed through seeds or by division. " +
                "Scatter the seeds on top of the soil in a container or in the ground and cover them " +
                "lightly with soil. The seeds will germinate in a few weeks in warm, moist conditions " +
                "Common Chickweed can also be propagated by division. Separate an established clump of " +
                "the plant into smaller sections, each with its roots and leaves. Dig up the clump and " +
                "gently separate.. ", fontStyle = bodySmallRegularAccent,
        onClick = {},
        arrowTopImage = painterResource(R.drawable.baseline_expand_less_24),
        arrowBottomImage = painterResource(R.drawable.baseline_expand_more_24)
    )
}
