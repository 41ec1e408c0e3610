/*
 * Draws the change-name sheet's body: a text field above a save button in a padded column. Two
 * remembered states, the edited name and a hasChanged flag, are shared by NameChangeHandler, which
 * updates both on each edit, and NameSaveAction, which reads the name on click; hasChanged decides
 * whether the button is enabled.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.albevo.plantid.ui.theme.ButtonDisabledColor
import com.albevo.plantid.ui.theme.ButtonEnabledColor
import com.albevo.plantid.ui.theme.TextFieldColor

internal class ChangeNameBottomSheetLambda2(
  private val `$startEditing`: Boolean,
  private val `$initialName`: String,
  private val `$onNameChanged`: (String) -> Unit,
  private val `$onSave`: (String) -> Unit,
  @Suppress("UNUSED_PARAMETER") `$changed`: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, p1: Int) {
    // Nothing changed and the composer may skip this group
    if ((p1 and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    // Both states survive recomposition; hasChanged starts false, so the button begins disabled
    // unless `$startEditing` forces it on.
    val hasChanged = remember {
      mutableStateOf(false)
    }
    // Seeded once from `$initialName`; a later different `$initialName` does not reset the
    // remembered text.
    val nameState = remember {
      mutableStateOf(`$initialName`)
    }
    // When editing from the start, saving is always allowed
    if (`$startEditing`) hasChanged.value = true
    Column(modifier = Modifier.padding(horizontal = 20.dp)) {
      val nameValue = nameState.value
      // Rebuilt only when one of these keys changes, so the same handler instance is reused across
      // recompositions otherwise.
      val onNameChange = remember(nameState, `$startEditing`, `$initialName`,
          `$onNameChanged`, hasChanged) {
        // Passing `$startEditing` as the handler's initial flag means edits never clear hasChanged
        // in that mode.
        NameChangeHandler(`$startEditing`,`$initialName`,`$onNameChanged`,hasChanged,nameState)
      }
      OutlinedTextField(
        value = nameValue,
        onValueChange = onNameChange,
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(23.dp)),
        colors = OutlinedTextFieldDefaults.colors(
          focusedContainerColor = TextFieldColor,
          unfocusedContainerColor = TextFieldColor,
          focusedBorderColor = TextFieldColor,
          unfocusedBorderColor = TextFieldColor,
        ),
      )
      Spacer(modifier = Modifier.height(24.dp))
      // The action reads nameState when clicked, so it saves the latest text without needing the
      // name as a key.
      val onSaveClick = remember(nameState, `$onSave`) {
        NameSaveAction(`$onSave`,nameState)
      }
      // Enabled follows hasChanged: typing the initial name back, with `$startEditing` false,
      // disables the button again.
      Button(
        onClick = onSaveClick,
        modifier = Modifier.fillMaxWidth(),
        enabled = hasChanged.value,
        colors = ButtonColors(ButtonEnabledColor, ButtonEnabledColor, ButtonDisabledColor,
            ButtonDisabledColor),
      ) {
        Text(text = "Зберегти")
      }
    }
  }
}
