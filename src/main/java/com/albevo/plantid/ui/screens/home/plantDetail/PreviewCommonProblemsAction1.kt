/*
 * A callback taking an ImageData that ignores it and does nothing.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import com.albevo.plantid.data.model.ImageData

private object PreviewCommonProblemsAction1 : (ImageData) -> Unit {
    override fun invoke(item: ImageData) = Unit
}
