package com.albevo.plantid.ui.common.composables

/**
 * Elements are typed as Any?, so callers must cast each item.
 */
data class CareListModel(val list: List<*>)
