package com.albevo.plantid.ui.common.composables

/**
 * One cell of a care list: the care models shown together in it.
 */
data class CareListModel(val list: List<CareModel>)
