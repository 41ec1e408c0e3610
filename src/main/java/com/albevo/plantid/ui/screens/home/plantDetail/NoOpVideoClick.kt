/*
 * Video click callback that does nothing; invoking it has no effect.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

object NoOpVideoClick : () -> Unit {
    override fun invoke() {
    }
}
