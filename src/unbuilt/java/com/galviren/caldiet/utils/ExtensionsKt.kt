package com.galviren.caldiet.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.albevo.plantid.base.retrofit.data.ApiResponse
import com.albevo.plantid.ui.screens.home.identification.IdentificationViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

typealias success = suspend (result: Any?) -> Unit
typealias fail = suspend (response: ApiResponse<*>) -> Unit
typealias error = suspend (response: Throwable) -> Unit

public fun ViewModel.httpLaunch(
    request: suspend () -> ApiResponse<*>,
    successHandle: success,
    failHandle: fail,
    errorHandle: error
) {
    // Exceptions thrown by the request or by a handler are printed and then passed to errorHandle.
    viewModelScope.launch(Dispatchers.b) {
        try {
            val data = request()
            // On success the handler gets only data.data, which may be null. On failure it gets
            // the whole response.
            if (data.isSuccess())
                successHandle(data.data)
            else {
                failHandle(data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            errorHandle(e)
        }
    }
}

fun IdentificationViewModel.httpLaunchForIdentification(
    request: suspend () -> ApiResponse<*>,
    successHandle: success
) {
    // Fail and error outcomes are dropped here. Only the printed stack trace remains.
    this.httpLaunch(request, successHandle, {}, {})
}

public fun ViewModel.launch(
    block: suspend () -> Unit,
    error: suspend (Throwable) -> Unit
) {
    viewModelScope.launch(Dispatchers.b) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
            error(e)
        }
    }
}

fun Context.openUrl(url: String) {
    var intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // NEW_TASK is required when this Context is not an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
