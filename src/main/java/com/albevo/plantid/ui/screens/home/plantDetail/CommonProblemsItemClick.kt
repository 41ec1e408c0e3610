/*
 * Binds one ImageData to a callback, so the no-argument click handler reports which item was
 * tapped.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import com.albevo.plantid.data.model.ImageData

internal class CommonProblemsItemClick(
    private val callback: (ImageData) -> Unit,
    private val data: ImageData
) : () -> Unit {
    override fun invoke() {
        callback.invoke(data)
    }
}
