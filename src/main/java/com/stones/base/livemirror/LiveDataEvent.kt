package com.stones.base.livemirror

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One app-wide event channel: `postTokenExpired()` may be called from any thread (OkHttp's
 * included) and every observer registered with `observe()` receives the event on the main thread.
 * Events are not sticky: an observer registered later does not receive earlier events.
 */
class LiveDataEvent private constructor() {

    private val observers = CopyOnWriteArrayList<Observer<String>>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Registers an observer; it stays until [removeObserver] is called with it. */
    fun observe(observer: Observer<String>) {
        observers.addIfAbsent(observer)
    }

    fun removeObserver(observer: Observer<String>) {
        observers.remove(observer)
    }

    /** Posts an event (the access token expired) to every observer on the main thread. */
    fun postTokenExpired() {
        mainHandler.post {
            for (observer in observers) {
                observer.onChanged(EVENT_TOKEN_EXPIRED)
            }
        }
    }

    companion object {
        const val EVENT_TOKEN_EXPIRED = "token_expired"

        private val instance = LiveDataEvent()

        /** The shared instance. */
        @JvmStatic
        fun get(): LiveDataEvent = instance
    }
}
