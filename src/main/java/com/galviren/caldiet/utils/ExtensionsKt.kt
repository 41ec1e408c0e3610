/*
 * Runs ViewModel work in viewModelScope on Dispatchers.IO, printing any caught exception and
 * handing it to a callback, and opens a URL through an ACTION_VIEW intent. httpLaunch sorts an
 * ApiResponse into success or failure by its isSuccess flag. All handlers run on the IO
 * dispatcher, so UI work inside them must switch threads itself.
 */
package com.galviren.caldiet.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.albevo.plantid.base.retrofit.data.ApiResponse
import com.albevo.plantid.base.vm.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Callback shapes for a result value, a failed response and a thrown error.
 */
typealias success = suspend (result: Any?) -> Unit
typealias fail = suspend (response: ApiResponse<*>) -> Unit
typealias error = suspend (response: Throwable) -> Unit

public fun <T> ViewModel.httpLaunch(
    request: suspend () -> ApiResponse<T>,
    onSuccess: suspend (T?) -> Unit,
    onFail: suspend (ApiResponse<T>) -> Unit = {},
    onError: suspend (Throwable) -> Unit = {}
) {
    // Exceptions thrown by the request or by a handler are printed and then passed to onError.
    viewModelScope.launch(Dispatchers.IO) {
        try {
            val data = request()
            // A successful response may still carry null data, which is why onSuccess takes T?.
            if (data.isSuccess)
                onSuccess(data.data)
            else {
                onFail(data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }
}

fun <T> BaseViewModel.httpLaunchForIdentification(
    request: suspend () -> ApiResponse<T>,
    onSuccess: suspend (T?) -> Unit
) {
    // The fail and error handlers do nothing here, so a failed response is dropped and an
    // exception is only printed.
    this.httpLaunch(request, onSuccess, {}, {})
}

/**
 * Same try/catch pattern as httpLaunch, for work that is not an ApiResponse request.
 */
public fun ViewModel.launch(
    tryBlock: suspend () -> Unit,
    catchBlock: suspend (Throwable) -> Unit = {}
) {
    viewModelScope.launch(Dispatchers.IO) {
        try {
            tryBlock()
        } catch (e: Exception) {
            e.printStackTrace()
            catchBlock(e)
        }
    }
}

fun Context.openUrl(url: String) {
    var intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // Needed because the Context may not be an Activity, and starting an activity from a
    // non-Activity context without a new task throws.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
