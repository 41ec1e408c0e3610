/*
 * Stand-in for CameraX (androidx.camera:camera-view), which needs a camera device: the controller
 * whose camera is open while the lifecycle it is bound to is started (see CameraController).
 */
package androidx.camera.view

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class LifecycleCameraController(context: Context) : CameraController(context) {
    private var lifecycleOwner: LifecycleOwner? = null

    // Closing the camera (lifecycle stopped) turns the torch off, as on a device.
    private val observer = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) = setTorch(false)
        override fun onDestroy(owner: LifecycleOwner) = unbind()
    }

    override val isCameraOpen: Boolean
        get() = lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner) {
        unbind()
        this.lifecycleOwner = lifecycleOwner
        lifecycleOwner.lifecycle.addObserver(observer)
    }

    fun unbind() {
        lifecycleOwner?.lifecycle?.removeObserver(observer)
        lifecycleOwner = null
        setTorch(false)
    }
}
