/*
 * Sets up MMKV storage and the Adjust SDK at process start, then gathers device identifiers on a
 * background coroutine into one string map. The map is merged into SensorsTrack.commonProperties
 * before the Sensors Analytics SDK sees it. If the SDK is already running, the values are applied
 * to it at once. Otherwise the SDK is started with them, and the events held by
 * SensorsTrack.interceptor are replayed and then cleared. The companion holds the single instance,
 * which is set when the object is constructed.
 */
package com.albevo.plantid

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.galviren.caldiet.utils.log
import com.albevo.plantid.base.track.SensorsTrack
import com.albevo.plantid.base.utils.DeviceUtils
import com.albevo.plantid.base.utils.Devices
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class AppContext: Application() {
    companion object{
        @SuppressLint("StaticFieldLeak")
        var instance: AppContext? = null

        /**
         * The !! throws NullPointerException if this runs before the Application object has been
         * constructed.
         */
        fun getAppContext(): Context {
            return instance!!.applicationContext
        }
    }

    /**
     * Runs at construction, so instance is set before onCreate and before any code that onCreate
     * starts.
     */
    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        // MMKV is initialized first, before the SDKs and the coroutine below.
        MMKV.initialize(this)

        // Adjust runs in the production environment with verbose logging.
        val config = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION)
        config.setLogLevel(LogLevel.VERBOSE)
        Adjust.initSdk(config)

        // The lookups below block, and getAdvertisingIdInfo must not run on the main thread. They
        // run in a GlobalScope coroutine, so onCreate returns without waiting for them.
        GlobalScope.launch {
            val context: Context = this@AppContext

            // Falls back to an empty string when the advertising ID lookup throws or returns a
            // null id.
            var gaid: String
            try {
                val adInfo =
                    AdvertisingIdClient.getAdvertisingIdInfo(getAppContext())
                gaid = adInfo.id ?: ""

            } catch (exception: Exception) {
                gaid = ""
            }

            // Every value is a string; the install time is turned into text below.
            val map: MutableMap<String, String> = HashMap<String, String>()
            map.put("app_source","google")
            map.put("package_type", "myplant")
            map.put("gaid", gaid)
            log("sssss","gaid=$gaid")
            map.put("uid", DeviceUtils.getAndroidId())
            var imei = ""
            // IMEI is read only below Android 10 and only with READ_PHONE_STATE granted;
            // otherwise, or if deviceId throws, it stays "".
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (ContextCompat.checkSelfPermission(getAppContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    val tm = getAppContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    try {
                        imei = tm.deviceId ?: ""
                    } catch (exception: Exception) {
                    }
                }
            }
            map.put("imei", imei)
            var cpuType = ""
            // Devices.cpu caches the ABI list. The first run joins SUPPORTED_ABIS, for example
            // into "arm64-v8a,armeabi-v7a", and stores it; later runs reuse the stored value.
            if (Devices.cpu.length != 0) {
                cpuType = Devices.cpu
            } else {
                val result = StringBuilder()
                val abis = Build.SUPPORTED_ABIS
                if (abis != null) {
                    for (abi in abis) {
                        // A comma goes only between entries, so the result has no leading or
                        // trailing comma.
                        if (result.length > 0) {
                            result.append(",")
                        }
                        result.append(abi)
                    }
                    cpuType = result.toString()
                    Devices.cpu = cpuType
                }
            }
            map.put("cpu_type", cpuType)
            // Stays 0 if the package lookup fails, so "0" is sent as device_new_time.
            var installDatetime: Long = 0
            try {
                installDatetime = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
            } catch (e: PackageManager.NameNotFoundException) {
            }
            map.put("device_new_time", "$installDatetime")

            log("sssss",map.toString())
            // putAll replaces any existing common property that has the same key.
            SensorsTrack.commonProperties.putAll(map)
            // If the SDK already started, the new values are applied to it now; otherwise the
            // start block below applies them.
            if (SensorsTrack.isInit) {
                SensorsTrack.applyCommonProperties(context)
            }


            if (!SensorsTrack.isInit) {
                val options = SAConfigOptions("https://sa.tracking.example/sa.php")


                val urlConfig="https://sa.tracking.example/config/"

                options.setRemoteConfigUrl(urlConfig)
                options.enableLog(false)
                SensorsDataAPI.startWithConfigOptions(context, options)

                // Common properties are applied right after start, so they are in place before the
                // queued events are replayed.
                SensorsTrack.applyCommonProperties(context)

                SensorsTrack.isInit =true

                // replay the events queued before the SDK was started
                val interceptor = SensorsTrack.interceptor
                // Each pair is an event name and its properties. A pair named
                // "INTECEPTOR_REGISTERORLOGIN" registers its properties as super properties
                // instead of being tracked, and null pairs are skipped.
                val pendingEvents = interceptor.pendingEvents
                if (pendingEvents != null && !pendingEvents.isEmpty()) {
                    for (pair in pendingEvents) {
                        if (pair != null) {
                            if ("INTECEPTOR_REGISTERORLOGIN" == pair.first) {
                                SensorsDataAPI.sharedInstance()
                                    .registerSuperProperties(pair.second)
                            } else {
                                SensorsDataAPI.sharedInstance().track(pair.first, pair.second)
                            }
                        }
                    }
                    // The queue is dropped after replay so the same events are not sent twice; an
                    // empty queue is left as it is.
                    interceptor.pendingEvents=null
                }
            }
        }


    }

}
