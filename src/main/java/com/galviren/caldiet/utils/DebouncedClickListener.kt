package com.galviren.caldiet.utils

import android.view.View

/**
 * Hands a click on to onDebouncedClick, dropping clicks that come within interval milliseconds of
 * the last one handed on.
 */
class DebouncedClickListener(
    private val interval: Long = 500L,
    private val onDebouncedClick: (View) -> Unit,
) : View.OnClickListener {

    /**
     * A value of zero means no click has been recorded yet.
     */
    var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (lastClickTime == 0.toLong() || (currentTimeMillis - lastClickTime) >= interval) {
            lastClickTime = currentTimeMillis
            onDebouncedClick(v)
        }
    }

}
