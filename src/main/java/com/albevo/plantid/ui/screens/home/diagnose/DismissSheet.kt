/*
 * Callback that hides a sheet by setting its visibility flag to false.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.MutableState

internal class DismissSheet(
	private val state: MutableState<Boolean>
): Function0<Unit> {
	override fun invoke() {
		state.value = false
	}
}
