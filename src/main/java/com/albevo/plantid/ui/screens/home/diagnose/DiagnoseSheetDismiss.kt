/*
 * Hides the sheet by clearing its visibility flag, then navigates to the diagnose route only if an
 * app state is present.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.MutableState

import com.albevo.plantid.PlantIdAppState

internal class DiagnoseSheetDismiss(
	private val appState: PlantIdAppState?,
	private val sheetVisible: MutableState<Boolean>
): Function0<Unit> {
	override fun invoke() {
		sheetVisible.value = false
		appState?.popUpAndNavigate("diagnose")
	}
}
