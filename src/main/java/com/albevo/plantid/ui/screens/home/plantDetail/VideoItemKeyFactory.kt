package com.albevo.plantid.ui.screens.home.plantDetail

import com.albevo.plantid.data.model.VideoData

class VideoItemKeyFactory(private val keyFactory: DefaultItemKey, private val items: List<VideoData?>) : (Any?) -> Any? {
    // Looks up the item at the index; the resulting content type is always null.
    override fun invoke(index: Any?): Any? {
        // An index outside items still throws here before null is returned.
        items[(index as Number).toInt()]
        return null
    }
}
