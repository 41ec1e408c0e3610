/*
 * Lays out indoor care cards as a non-expandable grid with 8 dp spacing in both directions. The
 * card models come from buildCareModels for difficulty, water, fertilizer, prune and repot care,
 * fed with uiState's cares, climate and season care plus the repot entry of careVideo. A click
 * handler stored in the composer's remembered slot turns a clicked model into CareDetailData and
 * hands it to onSelect.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.albevo.plantid.base.retrofit.data.CareType
import com.albevo.plantid.base.retrofit.data.buildCareModels
import com.albevo.plantid.ui.common.composables.CareListType
import com.albevo.plantid.ui.common.composables.NotOnClickWhenNotDescCareListSpaced
import com.albevo.plantid.ui.common.composables.ResourceIdCareModel

internal class IndoorTabCareList(
    dirty: Int,
    private val uiState: PlantDetailUiState,
    private val onSelect: (CareDetailData) -> Unit,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // If changed masked with 0xb equals 2 and the composer is skipping, nothing below runs, so
        // the remembered handler is neither read nor replaced on that pass.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Remembered click handler, recreated only when onSelect changes
            val invalid = composer.changed(onSelect)
            var onClick = composer.rememberedValue()
            // A new handler is built and stored when onSelect differs from the value the composer
            // recorded, or when the slot still holds Composer.Empty, as on first composition.
            // Otherwise the stored lambda is reused, so the grid receives the same instance.
            if (invalid || onClick === Composer.Empty) {
                onClick = { model: ResourceIdCareModel ->
                    onSelect(CareDetailData(model.painter, model.title, model.secondTitle, model.description, model.video))
                }
                composer.updateRememberedValue(onClick)
            }
            // rememberedValue returns an untyped value, which is why the handler is cast to a
            // function type when passed as onClick. repotCare is null whenever careVideo is null,
            // and the care types are passed in the order listed.
            NotOnClickWhenNotDescCareListSpaced(
                modifier = Modifier,
                cares =
                    buildCareModels(
                        careTypes =
                            listOf(
                                CareType.Difficulty,
                                CareType.Water,
                                CareType.Fertilizer,
                                CareType.Prune,
                                CareType.Repot,
                            ),
                        toxicities = uiState.cares,
                        climate = uiState.climate,
                        seasonalityCare = uiState.seasonCare,
                        repotCare = uiState.careVideo?.repot,
                    ),
                horizontalSpacing = 8.dp,
                verticalSpacing = 8.dp,
                listType = CareListType.Grid,
                expandable = false,
                onClick =
                    onClick as (ResourceIdCareModel) -> Unit,
                composer = composer,
                changed = 115048454,
                changed1 = 0,
            )
        }
    }
}
