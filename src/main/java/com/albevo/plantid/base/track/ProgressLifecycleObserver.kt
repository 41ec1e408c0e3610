/*
 * Sends a $AppStart event when its owner starts again after a stop. onStop sets a flag held in the
 * companion, which every instance shares. The next onStart sends the event and clears the flag, so
 * the very first start sends nothing.
 */
package com.albevo.plantid.base.track

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.json.JSONObject

class ProgressLifecycleObserver : DefaultLifecycleObserver {

    companion object {
        private var isWakeUp: Boolean = false
    }
    override fun onStart(owner: LifecycleOwner) {
        if (isWakeUp) {
            JSONObject().apply {
                // 来源类别
                putOpt("app_source", "google")
                // 是否首次启动
                putOpt("is_first_time", 0)

                // 唤醒唤醒场景
                putOpt("is_wake_up", if (isWakeUp) 1 else 0)
                SensorsTrack.track("\$AppStart", this)
            }

            isWakeUp = false
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        isWakeUp = true
    }
}
