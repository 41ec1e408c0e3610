/*
 * Builds a full-size, black-backed CameraX PreviewView for a given Context, attaches the stored
 * controller to it, then binds that controller to the stored lifecycle owner so the camera follows
 * that owner's lifecycle.
 */
package com.albevo.plantid.ui.screens.takePhoto

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner

private class PhotoPreviewViewFactory(
    private val controller: LifecycleCameraController,
    private val owner: LifecycleOwner
) : (Context) -> PreviewView {
    override fun invoke(context: Context): PreviewView {
        return PreviewView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(Color.BLACK)
            // COMPATIBLE mode renders the preview through a TextureView rather than a SurfaceView.
            implementationMode = PreviewView.ImplementationMode.COMPATIBLE
            // FILL_CENTER scales the feed to cover the whole view, cropping the overflow and
            // keeping it centred.
            scaleType = PreviewView.ScaleType.FILL_CENTER
        }.also { preview ->
            preview.controller = controller
            controller.bindToLifecycle(owner)
        }
    }
}
