/*
 * Holds reusable composable lambdas, each emitting a set of IconAndButton calls into whatever
 * layout invokes it, so the caller decides how the buttons are arranged. Being vals, each lambda
 * is created once and reused on every composition. Every button is 44 dp tall with 14 sp text, and
 * most carry a 0.5 dp rectangular border in one shared color.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.myplant.identifier.R

object ComposableSingletonsListComposeKt {
  /**
   * Emits three change-space buttons in order, with the same text, icon and size; only the first
   * two get the border, and the third has just the 44 dp height.
   */
  @JvmField
  val changeSpaceButtons: @Composable () -> Unit = {
    IconAndButton(text = stringResource(R.string.change_space),
        icon = painterResource(R.mipmap.ic_change_icon),
        modifier = Modifier.height(44.dp)
            .border(0.5.dp, Color(4293651435L), RectangleShape),
        onClick = {}, fontSize = 14.sp)
    IconAndButton(text = stringResource(R.string.change_space),
        icon = painterResource(R.mipmap.ic_change_icon),
        modifier = Modifier.height(44.dp)
            .border(0.5.dp, Color(4293651435L), RectangleShape),
        onClick = {}, fontSize = 14.sp)
    IconAndButton(text = stringResource(R.string.change_space),
        icon = painterResource(R.mipmap.ic_change_icon),
        modifier = Modifier.height(44.dp),
        onClick = {}, fontSize = 14.sp)
  }

  /**
   * Emits a bordered change-space button, then a bordered remove-plant button whose icon alone is
   * tinted through iconTintColor with a color distinct from the border.
   */
  @JvmField
  val plantActionButtons: @Composable () -> Unit = {
    IconAndButton(text = stringResource(R.string.change_space),
        icon = painterResource(R.mipmap.ic_change_icon),
        modifier = Modifier.height(44.dp)
            .border(0.5.dp, Color(4293651435L), RectangleShape),
        onClick = {}, fontSize = 14.sp)
    IconAndButton(text = stringResource(R.string.remove_plant),
        icon = painterResource(R.mipmap.ic_remove_icon),
        modifier = Modifier.height(44.dp)
            .border(0.5.dp, Color(4293651435L), RectangleShape),
        onClick = {}, fontSize = 14.sp, iconTintColor = Color(4292878368L))
  }

  /**
   * Emits the same two buttons, with identical arguments, as plantActionButtons.
   */
  @JvmField
  val plantActionButtonsAlternate: @Composable () -> Unit = {
    IconAndButton(text = stringResource(R.string.change_space),
        icon = painterResource(R.mipmap.ic_change_icon),
        modifier = Modifier.height(44.dp)
            .border(0.5.dp, Color(4293651435L), RectangleShape),
        onClick = {}, fontSize = 14.sp)
    IconAndButton(text = stringResource(R.string.remove_plant),
        icon = painterResource(R.mipmap.ic_remove_icon),
        modifier = Modifier.height(44.dp)
            .border(0.5.dp, Color(4293651435L), RectangleShape),
        onClick = {}, fontSize = 14.sp, iconTintColor = Color(4292878368L))
  }
}
