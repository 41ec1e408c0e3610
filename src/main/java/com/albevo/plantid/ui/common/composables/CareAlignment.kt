/*
 * Value type naming an orientation; data-class equality makes any CareAlignment("Vertical") equal
 * to Vertical.
 */
package com.albevo.plantid.ui.common.composables

data class CareAlignment(val alignment: String) {
    companion object {
        val Horizontal = CareAlignment("Horizontal")
        val Vertical = CareAlignment("Vertical")
    }
}
