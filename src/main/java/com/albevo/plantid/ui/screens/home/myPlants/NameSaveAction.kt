/*
 * Passes the current text in the shared name state to `$onSave` when invoked.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.MutableState

internal class NameSaveAction(
  private val `$onSave`: (String) -> Unit,
  private val `$nameState`: MutableState<String>,
) : Function0<Unit> {
  override fun invoke() {
    `$onSave`(`$nameState`.value)
  }
}
