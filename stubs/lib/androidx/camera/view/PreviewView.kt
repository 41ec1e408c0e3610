/*
 * Stand-in for CameraX (androidx.camera:camera-view), which needs a camera device: the preview is
 * a plain dark view (there is no camera stream to show) that AndroidView can host.
 */
package androidx.camera.view

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout

class PreviewView(context: Context) : FrameLayout(context) {

    enum class ImplementationMode { PERFORMANCE, COMPATIBLE }

    enum class ScaleType { FILL_START, FILL_CENTER, FILL_END, FIT_START, FIT_CENTER, FIT_END }

    var controller: CameraController? = null
    var implementationMode: ImplementationMode = ImplementationMode.PERFORMANCE
    var scaleType: ScaleType = ScaleType.FILL_CENTER

    init {
        setBackgroundColor(Color.BLACK)
    }
}
