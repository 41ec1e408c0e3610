/*
 * Holds a single PlantSpaceResponse and, each time it is invoked, forwards that same space to
 * `$onSelect`.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import com.albevo.plantid.base.retrofit.data.PlantSpaceResponse

internal class SelectSpaceAction2(
  private val `$onSelect`: (PlantSpaceResponse) -> Unit,
  private val `$space`: PlantSpaceResponse,
) : Function0<Unit> {
  override fun invoke() {
    `$onSelect`(`$space`)
  }
}
