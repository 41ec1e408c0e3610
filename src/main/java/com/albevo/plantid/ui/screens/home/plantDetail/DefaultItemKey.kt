/*
 * Key function that returns null for every item it is given.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
