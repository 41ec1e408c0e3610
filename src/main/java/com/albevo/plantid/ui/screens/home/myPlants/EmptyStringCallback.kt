/*
 * Shared no-op for String callbacks; the given text is ignored.
 */
package com.albevo.plantid.ui.screens.home.myPlants

internal object EmptyStringCallback : (String) -> Unit {

    override fun invoke(it: String) {
    }
}
