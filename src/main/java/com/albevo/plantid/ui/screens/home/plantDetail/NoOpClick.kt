/*
 * Click callback that does nothing when invoked, used as a default.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

object NoOpClick : () -> Unit {
    override fun invoke() {
    }
}
