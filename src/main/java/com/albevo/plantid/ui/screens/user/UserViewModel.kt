/*
 * Runs the login and token refresh requests through httpLaunch. On a non-null response, each
 * stores the returned login entity and then its access token through UserDataHelper.
 */
package com.albevo.plantid.ui.screens.user

import com.galviren.caldiet.utils.httpLaunch
import com.albevo.plantid.base.retrofit.RetrofitHelper
import com.albevo.plantid.base.retrofit.data.RefreshBody
import com.albevo.plantid.base.vm.BaseViewModel

class UserViewModel : BaseViewModel() {
    fun login() {
        httpLaunch(
            {
                RetrofitHelper.service.login("")
            },
            {
                it?.let {
                    UserDataHelper.saveLoginEntity(it)
                    UserDataHelper.saveAccessToken(it.accessToken)
                }
            }, onError = {

            }
        )
    }

    fun refreshToken() {
        httpLaunch(
            {
                // The body is built while holding UserDataHelper's monitor, the same one its
                // synchronized save methods use, so the refresh token is never picked while a
                // login entity is being saved.
                RetrofitHelper.service.refreshLogin(synchronized(UserDataHelper) {
                    // If the in-memory entity has no refresh token, the stored entity is loaded
                    // and cached. If nothing is stored, the previous refreshToken value is sent
                    // unchanged, and that value starts as an empty string.
                    if (UserDataHelper.loginEntity.refreshToken.isEmpty()) {
                        val loadLoginEntity = UserDataHelper.loadLoginEntity()
                        if (loadLoginEntity != null) {
                            UserDataHelper.loginEntity = loadLoginEntity
                            UserDataHelper.refreshToken = loadLoginEntity.refreshToken
                        }
                    } else {
                        UserDataHelper.refreshToken = UserDataHelper.loginEntity.refreshToken
                    }
                    RefreshBody(refreshToken = UserDataHelper.refreshToken)

                })
            },
            {
                it?.let {
                    UserDataHelper.saveLoginEntity(it)
                    UserDataHelper.saveAccessToken(it.accessToken)
                }
            }, onError = {

            }
        )
    }


}
