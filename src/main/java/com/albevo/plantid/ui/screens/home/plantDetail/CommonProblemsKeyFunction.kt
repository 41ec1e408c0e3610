/*
 * Returns null for any item; one shared instance is exposed as INSTANCE.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

class CommonProblemsKeyFunction : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }

    companion object {
        val INSTANCE = CommonProblemsKeyFunction()
    }
}
