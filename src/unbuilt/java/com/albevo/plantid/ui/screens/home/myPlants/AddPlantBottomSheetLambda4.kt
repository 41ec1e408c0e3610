/*
 * Composable content that draws a SearchButton wired to the captured online-usage and camera
 * callbacks, unless the composer can skip this group.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.Composer
import com.albevo.plantid.ui.screens.home.common.SearchButton

internal class AddPlantBottomSheetLambda4(
  private val `$changed`: Int,
  private val `$onShowOnlineUsageDetected`: () -> Unit,
  private val `$onOpenCamera`: () -> Unit,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, p1: Int) {
    // Nothing changed and the composer may skip this group
    if ((p1 and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // The flags passed on are `$changed` shifted right by 3 and masked; e.g. 0x58 gives 0xB,
      // masked to 0xA.
      SearchButton(
        `$onShowOnlineUsageDetected`,
        `$onOpenCamera`,
        composer,
        (`$changed` shr 3) and 0x7e,
      )
    }
  }
}
