package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.unit.dp
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.base.retrofit.data.PlantToxicParts
import com.albevo.plantid.data.model.VideoData
import com.albevo.plantid.ui.theme.bodyMediumRegular
import com.albevo.plantid.ui.theme.onSurfaceColor
import com.albevo.plantid.ui.theme.textPrimary
import com.albevo.plantid.ui.theme.titleHeavy

/**
 * One care-detail entry. content is the care sheet's body: CareDataBottomSheet calls it with the
 * sheet's state, the app state and the close action; careDetailLambda is the default body.
 */
data class CareDetailData(
    @DrawableRes val painter: Int? = null,
    val title: Int = 0,
    val secTitle: String = "",
    val description: String = "",
    val video: VideoData? = null,
    val toxicParts: PlantToxicParts? = null,
    val toxin: String? = null,
    val weeds: List<String>? = null,
    val content: @Composable (
        MutableState<CareDetailData>,
        PlantIdAppState?,
        () -> Unit,
    ) -> Unit = careDetailLambda
)

/**
 * Toxic section of a care detail. painter, toxicParts and toxin are passed in. A non-null painter
 * wins and hides the toxic section. The toxic section shows only when painter is null and either
 * toxicParts or toxin is set. With all three null, nothing is drawn.
 */
val careDetailToxicContent: @Composable (
        painter: Int?,
        toxicParts: PlantToxicParts?,
        toxin: String?,
    ) -> Unit = { p, t, to ->
        if (p != null) {
            Image(ColorPainter(Color.White), null)
        } else if (t != null || to != null) {
            Column {
                // Both boxes take weight 1f, so when both are present they split the column's
                // height evenly. The column needs a bounded height for weight to apply.
                t?.let {
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .background(Color.White)) {
                        Text(it.toString(), style = titleHeavy, color = onSurfaceColor)
                    }
                }
                // The 2dp gap is drawn even when only one of the two boxes is present.
                Spacer(modifier = Modifier.size(2.dp))
                to?.let {
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .background(Color.White)) {
                        Text(
                            it,
                            style = bodyMediumRegular,
                            color = textPrimary,
                            modifier = Modifier.padding(20.dp)
                        )
                    }
                }
            }
        }
    }
