/*
 * Cancel callback that sets the shared visibility flag false, hiding the sheet.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.MutableState

internal class DismissSheetOnCancel(
	private val state: MutableState<Boolean>
): Function0<Unit> {
	override fun invoke() {
		state.value = false
	}
}
