/*
 * Single shared function object whose invoke does nothing, usable as a no-op callback.
 */
package com.albevo.plantid.ui.common.composables

object RetractableTextCardDefaultOnClick : () -> Unit {
    override fun invoke() {}
}
