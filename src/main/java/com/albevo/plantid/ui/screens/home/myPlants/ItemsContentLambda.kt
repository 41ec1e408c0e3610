/*
 * Looks up the item at an index and returns DefaultItemKeyFactory's result for it, which is always
 * null.
 */
package com.albevo.plantid.ui.screens.home.myPlants

class ItemsContentLambda(
  private val `$defaultKeyFactory`: DefaultItemKeyFactory,
  private val `$items`: List<Any>,
) : Function1<Int, Any?> {
  override fun invoke(index: Int): Any? {
    val item = `$items`[index]
    return `$defaultKeyFactory`(item)
  }
}
