/*
 * A parameterless callback that does nothing when invoked.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

object MoonTipEmptyAction7 : () -> Unit {
    override fun invoke() = Unit
}
