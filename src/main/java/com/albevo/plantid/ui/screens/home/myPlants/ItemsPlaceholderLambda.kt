/*
 * Takes an index but never returns, because every call throws NullPointerException.
 */
package com.albevo.plantid.ui.screens.home.myPlants

class ItemsPlaceholderLambda protected constructor() : Function1<Int, Nothing> {
  override fun invoke(it: Int): Nothing {
    throw NullPointerException()
  }
}
