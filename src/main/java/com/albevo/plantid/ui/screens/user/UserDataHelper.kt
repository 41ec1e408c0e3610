/*
 * Keeps the current user's tokens, login entity and local app state in memory, and mirrors them as
 * Moshi-encoded JSON strings in Config under fixed keys. The load methods read those strings and
 * decode them into the shared fields or into return values. The save methods set the field first
 * and then write the encoded value back. The save methods lock on this object, and UserViewModel
 * takes the same lock while it picks a refresh token.
 */
package com.albevo.plantid.ui.screens.user

import com.albevo.plantid.base.retrofit.data.LoginEntity
import com.albevo.plantid.base.utils.Config
import com.albevo.plantid.data.model.AppLocalState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope

object UserDataHelper { // 基础数据

    /**
     * Volatile, so a token written on one thread is seen by readers on other threads without
     * locking.
     */
    @Volatile
    var accessToken = ""

    @Volatile
    var refreshToken = ""

    @Volatile
    var appLocalState: AppLocalState = AppLocalState()

    /**
     * Not volatile: saveLoginEntity replaces it under this object's lock, and UserViewModel reads
     * and replaces it under that same lock.
     */
    var loginEntity: LoginEntity = LoginEntity()


    fun loadAppLocalState(scope: CoroutineScope): AppLocalState {
        // A missing key and an empty stored string both lead to the default state set below.
        val configValue = Config.getValue("key_config_user_app_state") ?: ""
        if (configValue != "") {
            val moshi =
                Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
            val jsonAdapter: JsonAdapter<AppLocalState> =
                moshi.adapter(AppLocalState::class.java)
            // A JSON null literal decodes to null here, and that also falls back to a default
            // state.
            val fromJson = jsonAdapter.fromJson(configValue) ?: AppLocalState()
            appLocalState = fromJson
        }else{
            appLocalState = AppLocalState()
        }
        return appLocalState
    }

    fun loadLoginEntity(): LoginEntity? {
        // Only reads storage: unlike loadAppLocalState, it does not assign its result to the
        // shared field.
        val configValue = Config.getValue("key_config_user_data")
        if (configValue != null) {
            val moshi =
                Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
            val jsonAdapter: JsonAdapter<LoginEntity> =
                moshi.adapter(LoginEntity::class.java)

            val fromJson = jsonAdapter.fromJson(configValue)
            if (fromJson != null) {
                return fromJson
            }
        }
        return null
    }

    /**
     * True once a login entity has been stored.
     */
    fun hasLoggedIn(): Boolean = loadLoginEntity() != null

    fun saveAccessToken(token: String) {
        accessToken = token
        Config.putValue("key_config_access_token", accessToken)
    }

    @Synchronized
    fun saveAppLocalState(scope: CoroutineScope, state: AppLocalState) {
        appLocalState = state
        val moshi =
            Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
        val jsonAdapter: JsonAdapter<AppLocalState> =
            moshi.adapter(AppLocalState::class.java)
        // The field is set before encoding, so if encoding or the write throws, memory already
        // holds the new state while storage keeps the old one.
        Config.putValue("key_config_user_app_state", jsonAdapter.toJson(state))
    }

    @Synchronized
    fun saveLoginEntity(entity: LoginEntity) {
        loginEntity = entity
        val moshi =
            Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
        val jsonAdapter: JsonAdapter<LoginEntity> =
            moshi.adapter(LoginEntity::class.java)
        Config.putValue("key_config_user_data", jsonAdapter.toJson(entity))
    }
}
