/*
 * Setup work for the identification detail. It logs, then sends one of two show events depending
 * on whether the screen came from the guide. It requests plant detail only when the code is new,
 * and finally fills the two account flags from the stored login entity.
 */
package com.albevo.plantid.ui.screens.home.identification

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.albevo.plantid.base.track.MyPlantTrack
import com.albevo.plantid.base.track.TrackElement
import com.albevo.plantid.ui.screens.user.UserDataHelper
import kotlinx.coroutines.CoroutineScope

suspend inline fun loadIdentificationDetail(
    scope: CoroutineScope,
    plantCode: String,
    isFromGuide: Boolean,
    viewModel: IdentificationViewModel,
    viewState: State<IdentificationViewState>,
    isLoggedIn: MutableState<Boolean>,
    isPremium: MutableState<Boolean>,
) {
    Log.d(
        "test_debug",
        "IdentificationDetailScreenNew plantCode: $plantCode  plant ${viewState.value.plant}",
    )
    // The guide path differs from the default path both in the event token and in the added remark
    // on the page event.
    if (isFromGuide) {
        Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN_GUIDE"))
        MyPlantTrack.trackPageElement("scan_result", TrackElement.Show, remark = "default")
    } else {
        Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN_DEFAULT"))
        MyPlantTrack.trackPageElement("scan_result", TrackElement.Show)
    }
    // The fetch is skipped for an empty code or for a code equal to the loaded plant's code. For
    // example, code "A1" with "A1" already loaded sends no request.
    if (plantCode != "" && plantCode != viewState.value.plant?.plantDetail?.plantCode) {
        viewModel.getPlantDetail(plantCode)
    }
    val loginEntity = UserDataHelper.loadLoginEntity()
    // Both flags derive from isVipValid, so a missing login entity leaves both false.
    isLoggedIn.value = loginEntity != null && loginEntity.isVipValid
    isPremium.value = UserDataHelper.loadLoginEntity()?.isVipValid == true
}
