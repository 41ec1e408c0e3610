/*
 * A callable that does nothing. noOp is one shared instance of it.
 */
package com.albevo.plantid.ui.common.composables

internal class CardKtImagesCard1 : () -> Unit {
    override fun invoke() {}

    companion object {
        val noOp = CardKtImagesCard1()
    }
}
