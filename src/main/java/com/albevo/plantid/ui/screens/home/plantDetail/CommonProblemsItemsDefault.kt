package com.albevo.plantid.ui.screens.home.plantDetail

// Always fails with a NullPointerException when invoked.
class CommonProblemsItemsDefault protected constructor() : (Int) -> Any? {
    /**
     * The index is ignored and no call returns normally.
     */
    override fun invoke(index: Int): Any? {
        throw NullPointerException()
    }
}
