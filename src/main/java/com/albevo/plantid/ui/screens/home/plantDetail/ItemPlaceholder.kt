package com.albevo.plantid.ui.screens.home.plantDetail

class ItemPlaceholder protected constructor() : (Any?) -> Any? {
    // Never produces a value; any call fails.
    override fun invoke(index: Any?): Any? {
        (index as Number).toInt()
        // A non-Number argument fails earlier, at the cast, with ClassCastException.
        throw NullPointerException()
    }
}
