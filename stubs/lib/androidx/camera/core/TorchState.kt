/*
 * Stand-in for CameraX (androidx.camera:camera-core), which needs a camera device: the values of
 * CameraController.torchState.
 */
package androidx.camera.core

object TorchState {
    const val OFF = 0
    const val ON = 1
}
