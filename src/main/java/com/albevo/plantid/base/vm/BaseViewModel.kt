/*
 * Tracks an attempt counter against a limit in string-keyed maps, but every method except
 * isBelowLimit uses only the DEFAULT_KEY entry. initDefaults seeds the start, count and limit;
 * countAttempt raises the count up to the limit, and countsEqual reports whether it has moved from
 * its start.
 */
package com.albevo.plantid.base.vm

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.delay

abstract class BaseViewModel : ViewModel() {

    companion object {
        private const val DEFAULT_KEY = "null"
        private const val MIN_DELAY_MILLIS = 1000L
        private const val DEFAULT_MAX_VALUE = 20
        private const val DEFAULT_INCREMENT = 1
        private const val DEFAULT_INITIAL_VALUE = 1
        private const val DEFAULT_LIMIT = 2
    }

    val startValues = HashMap<String, Int>()
    val counts = HashMap<String, Int>()
    val limits = HashMap<String, Int>()
    val maxValues = HashMap<String, Int>()

    fun initDefaults(): Int {
        startValues[DEFAULT_KEY] = DEFAULT_INITIAL_VALUE
        counts[DEFAULT_KEY] = DEFAULT_INITIAL_VALUE
        limits[DEFAULT_KEY] = DEFAULT_LIMIT
        return DEFAULT_INITIAL_VALUE
    }

    /**
     * After initDefaults, count 1 and limit 2 give 2 on the first call and 2 on every later one.
     */
    fun countAttempt(): Int {
        var current = counts[DEFAULT_KEY] ?: DEFAULT_INITIAL_VALUE
        if (isBelowLimit(DEFAULT_KEY)) {
            current += DEFAULT_INCREMENT
        }
        counts[DEFAULT_KEY] = current
        return current
    }

    fun getMaxValue(): Int = maxValues[DEFAULT_KEY] ?: DEFAULT_MAX_VALUE

    fun countsEqual(): Boolean {
        val start = startValues[DEFAULT_KEY] ?: DEFAULT_INITIAL_VALUE
        val current = counts[DEFAULT_KEY] ?: DEFAULT_INITIAL_VALUE
        return start == current
    }

    /**
     * If work started 300 ms ago, this suspends 700 ms; once 1000 ms or more have passed, it
     * returns at once.
     */
    suspend fun ensureMinimumDelay(startTime: Long) {
        val elapsed = System.currentTimeMillis() - startTime
        val remaining = MIN_DELAY_MILLIS - elapsed
        if (remaining > 0) delay(remaining)
    }

    /**
     * A null limit becomes 1, so countAttempt never increments from a count of 1.
     */
    fun setLimit(limit: Int?) {
        limits[DEFAULT_KEY] = limit ?: DEFAULT_INITIAL_VALUE
    }

    fun setMaxValue(value: Int) {
        maxValues[DEFAULT_KEY] = value
    }

    fun isBelowLimit(key: String): Boolean {
        val current = counts[key] ?: DEFAULT_INITIAL_VALUE
        val max = limits[key] ?: DEFAULT_INITIAL_VALUE
        return current < max
    }
}
