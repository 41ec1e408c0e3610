package androidx.camera.core.internal

import androidx.camera.core.ImageCapture
import androidx.camera.core.Logger

/** An [ImageCapture.ScreenFlashListener] that forwards the event it receives to the [ScreenFlashWrapper] it wraps. */
class c_2(@JvmField val a: ScreenFlashWrapper) : ImageCapture.ScreenFlashListener {
    override fun a() {
        synchronized(a.b) {
            // a.c() still runs after logging when a.d is null; the check only warns.
            if (a.d == null) {
                Logger.h("ScreenFlashWrapper", "apply: pendingListener is null!")
            }
            a.c()
        }
    }
}
