/*
 * Supplies a fresh observable Boolean state, starting false, used as a sheet's visibility flag.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object BottomSheetStateFactory : Function0<MutableState<Boolean>> {

	override fun invoke(): MutableState<Boolean> {
		return mutableStateOf(false)
	}
}
