package com.albevo.plantid.base.track

import android.content.Context
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Sends events through SensorsDataAPI. Until AppContext has started the SDK (isInit), events are
 * queued in interceptor.pendingEvents, and AppContext replays them once it has.
 */
object SensorsTrack {

    /**
     * Properties sent with every event (app_source, gaid, uid, cpu_type, ...).
     */
    val commonProperties: MutableMap<String, String> = ConcurrentHashMap()

    @Volatile
    var isInit: Boolean = false

    val interceptor = EventInterceptor()

    class EventInterceptor {
        /**
         * Events tracked before the SDK started, in order; null once they have been replayed.
         */
        @Volatile
        var pendingEvents: MutableList<Pair<String, JSONObject?>>? = CopyOnWriteArrayList()
    }

    /**
     * Registers commonProperties as super properties of the started SDK.
     */
    fun applyCommonProperties(context: Context) {
        SensorsDataAPI.sharedInstance(context).registerSuperProperties(JSONObject(commonProperties))
    }

    fun track(event: String, properties: JSONObject?) {
        if (isInit) {
            SensorsDataAPI.sharedInstance().track(event, properties)
            return
        }
        synchronized(interceptor) {
            val pending = interceptor.pendingEvents
            if (pending != null) {
                pending.add(Pair(event, properties))
                return
            }
        }
        // Replayed already: the SDK is running.
        SensorsDataAPI.sharedInstance().track(event, properties)
    }
}
