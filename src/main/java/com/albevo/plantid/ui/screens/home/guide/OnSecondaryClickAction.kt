/*
 * Wraps a tap callback; each invoke calls it once, adding nothing else.
 */
package com.albevo.plantid.ui.screens.home.guide

internal class OnSecondaryClickAction(private val onTapAction: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onTapAction.invoke()
    }

}
