/*
 * Sets the state to true only when a stored login entity exists and its vip flag is true.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.MutableState
import com.albevo.plantid.ui.screens.user.UserDataHelper

fun refreshLoggedInState(loggedInState: MutableState<Boolean>) {
    val entity = UserDataHelper.loadLoginEntity()
    loggedInState.value = entity?.vip == true
}
