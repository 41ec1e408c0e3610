/*
 * Sets loggedIn once, on first composition, from the stored login entity.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

import com.albevo.plantid.ui.screens.user.UserDataHelper

@Composable
internal fun HealthQuestionLoginCheck(
    loggedIn: MutableState<Boolean>
) {

    LaunchedEffect(Unit) {

        loggedIn.let {

            // This is true only when an entity exists and its isVipValid holds; a null entity
            // gives false.
            it.value =
                UserDataHelper.loadLoginEntity()
                    .let { userInfo -> userInfo != null && userInfo.isVipValid }

        }

    }

}
