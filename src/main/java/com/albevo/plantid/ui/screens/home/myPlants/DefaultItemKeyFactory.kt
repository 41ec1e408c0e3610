/*
 * Maps any item, including null, to a null key every time.
 */
package com.albevo.plantid.ui.screens.home.myPlants

object DefaultItemKeyFactory : Function1<Any?, Any?> {
  override fun invoke(item: Any?): Any? {
    return null
  }
}
