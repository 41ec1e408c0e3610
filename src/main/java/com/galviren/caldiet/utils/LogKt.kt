package com.galviren.caldiet.utils

import android.util.Log

/**
 * Debug logging helpers: the tag and message go to logcat.
 */
fun log(tag: String, msg: String) {
    Log.i(tag, msg)
}

@JvmName("logTagged")
fun String.log(msg: String) {
    log(this, msg)
}

fun logDebug(tag: String, msg: String) {
    Log.d(tag, msg)
}
