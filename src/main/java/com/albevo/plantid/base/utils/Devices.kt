package com.albevo.plantid.base.utils

/**
 * Device facts computed once per process and kept for later reads.
 */
object Devices {
    /**
     * The supported ABIs joined with commas, e.g. "arm64-v8a,armeabi-v7a"; empty until computed.
     */
    @Volatile
    var cpu: String = ""
}
