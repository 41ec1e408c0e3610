/*
 * Drives the splash screen: on creation it requests a login through the shared Retrofit service,
 * saves the returned login data and access token with UserDataHelper, and publishes the outcome as
 * uiState. A successful response with data sets initSuccess, while a failed response, null data or
 * a thrown exception all end with showError set instead.
 */
package com.albevo.plantid.ui.screens.splash

import androidx.lifecycle.viewModelScope
import com.albevo.plantid.base.retrofit.RetrofitHelper
import com.albevo.plantid.base.vm.BaseViewModel
import com.albevo.plantid.ui.screens.user.UserDataHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SplashScreenViewModel: BaseViewModel() {
    /**
     * Starts with every flag false, so the screen shows neither success nor error until the first
     * attempt ends; this class never changes isVip in this state.
     */
    val mutableState = MutableStateFlow(SplashUiState(false, false, false))
    val uiState = mutableState.asStateFlow()

    var isVip = false
    var isLoggedIn = false

    init {
        initUserInfo()
    }

    /**
     * Logs in and saves the user; the screen's Try Again calls this again.
     */
    fun initUserInfo() {
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared, and
        // each call launches its own attempt.
        viewModelScope.launch {
            try{
                val loginEntity = RetrofitHelper.service.login("")
                if (loginEntity.isSuccess) {
                    loginEntity.data?.let {
                        UserDataHelper.saveLoginEntity(it)
                        UserDataHelper.saveAccessToken(it.accessToken)
                        
                        isLoggedIn = it.isVipValid
                        isVip = UserDataHelper.loadAppLocalState(this).isFinishedGuidance
                        mutableState.update {
                            it.copy(showError = false, initSuccess = true)
                        }
                        // Leaving the coroutine here skips the error update below, so reaching
                        // that update means no usable login data came back.
                        return@launch
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mutableState.update {
                it.copy(showError = true, initSuccess = false)
            }
        }

    }
}
