/*
 * Holds a start and end integer pair; the companion offers three fixed preset pairs.
 */
package com.albevo.plantid.ui.common.composables

data class CareListType(
    val start: Int,
    val end: Int
) {
    companion object {
        val forward = CareListType(0,1)
        val reverse = CareListType(-2,-1)
        val empty = CareListType( 0,0)
    }
}
