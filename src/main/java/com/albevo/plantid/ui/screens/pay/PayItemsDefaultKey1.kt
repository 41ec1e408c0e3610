/*
 * A shared function object, used through INSTANCE, that returns null for any item.
 */
package com.albevo.plantid.ui.screens.pay

class PayItemsDefaultKey1 : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = PayItemsDefaultKey1()
    }
}
