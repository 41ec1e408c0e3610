/*
 * Reruns ChangeNameBottomSheet with every argument it captured: the name, both name callbacks, the
 * open flag, the dismiss callback and the `$default` mask.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class ChangeNameBottomSheetLambda3(
  private val `$name`: String,
  private val `$onNameChanged`: (String) -> Unit,
  private val `$onSave`: (String) -> Unit,
  private val `$isOpen`: Boolean,
  private val `$onDismiss`: () -> Unit,
  private val `$changed`: Int,
  private val `$default`: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, p1: Int) {
    // `$changed or 1` sets bit 0 before updateChangedFlags, e.g. 6 becomes 7.
    ChangeNameBottomSheet(
      `$name`,
      `$onNameChanged`,
      `$onSave`,
      `$isOpen`,
      `$onDismiss`,
      composer,
      updateChangedFlags(`$changed` or 1),
      `$default`,
    )
  }
}
