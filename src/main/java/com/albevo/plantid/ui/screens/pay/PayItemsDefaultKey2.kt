/*
 * A function object that maps an Int index to an optional key value.
 */
package com.albevo.plantid.ui.screens.pay

class PayItemsDefaultKey2 : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        throw NullPointerException()
    }
}
