/*
 * Captures every argument of one DescriptionTab call so that invoking it with a Composer repeats
 * that call. These include the shared care-data and visibility states, the app state, the tab
 * index, and the care and image callbacks.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.data.model.ImageData

// Restart lambda: re-runs DescriptionTab when its scope is recomposed.
internal class DescriptionTabContent(
    private val uiState: PlantDetailUiState,
    private val careDataState: MutableState<CareDetailData?>,
    private val visibleState: MutableState<Boolean>,
    private val appState: PlantIdAppState?,
    private val index: Int,
    private val onCareSelected: (CareDetailData) -> Unit,
    private val onImageClick: (ImageData) -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        force: Int,
    ) {
        // The same MutableState references are passed back in, so the repeated call reads and
        // writes the same care-data and visibility state as the first. The stored flags get bit
        // 0x1 set first, so 0x10 becomes 0x11.
        DescriptionTab(
            uiState =
                uiState,
            careDataState = careDataState,
            visibleState = visibleState,
            appState = appState,
            index = index,
            onCareSelected = onCareSelected,
            onImageClick = onImageClick,
            composer = composer,
            changed =
                updateChangedFlags(changed or 0x1),
        )
    }
}
