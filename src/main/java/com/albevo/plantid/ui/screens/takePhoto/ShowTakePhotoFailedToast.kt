/*
 * Each call shows a short "Take photo failed" toast using the held context.
 */
package com.albevo.plantid.ui.screens.takePhoto

import android.content.Context
import android.widget.Toast

internal class ShowTakePhotoFailedToast(private val context: Context) : () -> Unit {
    override fun invoke() {
        Toast.makeText(context, "Take photo failed", Toast.LENGTH_SHORT).show()
    }
}
