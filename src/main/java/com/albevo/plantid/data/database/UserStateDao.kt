/*
 * Defines only a private DataStore string preferences key named for user state.
 */
package com.albevo.plantid.data.database

import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * app本地持久化
 */
class UserStateDao {

    companion object {
        private val userStateKey = stringPreferencesKey("plantId:UserState")
    }
}
