/*
 * Handles each text-field edit by updating the shared hasChanged flag and name state, then
 * forwarding the text to the outer callback.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.runtime.MutableState

internal class NameChangeHandler(
  private val `$isInitial`: Boolean,
  private val `$initialName`: String,
  private val `$onNameChanged`: (String) -> Unit,
  private val `$hasChanged`: MutableState<Boolean>,
  private val `$nameState`: MutableState<String>,
) : (String) -> Unit {
  override fun invoke(tmpText: String) {
    // When `$isInitial` is true neither branch runs, so `$hasChanged` keeps its current value.
    if (!`$isInitial` && tmpText != `$initialName`) `$hasChanged`.value = true

    if (!`$isInitial` && tmpText == `$initialName`) `$hasChanged`.value = false

    `$nameState`.value = tmpText
    `$onNameChanged`(tmpText)
  }
}
