package com.albevo.plantid.ui.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.albevo.plantid.ui.theme.bodySmallRegularAccent
import com.myplant.identifier.R

@Preview
@Composable
fun PreviewRetractableTextCard() {
    // The long sample text gives the card something to retract. expand_less is passed as
    // collapsedIcon and expand_more as expandedIcon.
    RetractableTextCard(
        text = "Propagate Common Chickweed through seeds or by division. " +
                "Scatter the seeds on top of the soil in a container or in the ground and cover them " +
                "lightly with soil. The seeds will germinate in a few weeks in warm, moist conditions " +
                "Common Chickweed can also be propagated by division. Separate an established clump of " +
                "the plant into smaller sections, each with its roots and leaves. Dig up the clump and " +
                "gently separate.. ", textStyle = bodySmallRegularAccent,
        collapsedIcon = painterResource(R.drawable.baseline_expand_less_24),
        expandedIcon = painterResource(R.drawable.baseline_expand_more_24)
    )
}
