/*
 * Renders the body of a plant-removal confirmation sheet: a centered tip, one radio row for each
 * entry in the caller's reasons list, a free-text field and a remove button. The chosen radio and
 * the typed text live in local remembered state. The caller sees them only when the button's click
 * handler calls onConfirm with the selected index and a reason string. Because reasons is a
 * MutableState read during composition, setting a new list from outside recomposes the radio rows.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.albevo.plantid.ui.common.composables.IconAndButton
import com.albevo.plantid.ui.theme.bodySmallMedium
import com.albevo.plantid.ui.theme.bodySmallRegular
import com.albevo.plantid.ui.theme.buttonBackground
import com.albevo.plantid.ui.theme.buttonText
import com.albevo.plantid.ui.theme.outline
import com.albevo.plantid.ui.theme.poppinsRegularFamily
import com.albevo.plantid.ui.theme.textPrimary
import com.myplant.identifier.R

/**
 * onConfirm receives the chosen radio index and the reason text. If the button can be pressed with
 * the field empty, reasons must hold at least one entry, because the index starts at 0 and is used
 * to look up the preset.
 */
@Composable
fun ConfirmRemovePlantBottomSheetContent(
    onConfirm : (Int, String) -> Unit,
    reasons : MutableState<List<String>>) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
    ) {
        Text(
            text = stringResource(R.string.tip_confirm_remove_plant),
            modifier = Modifier.fillMaxWidth(),
            color = textPrimary,
            fontFamily = poppinsRegularFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Remembered here, so the choice survives recomposition and starts on the first reason. It
        // is not reset when reasons gets a new list.
        var selectedIndex by remember { mutableIntStateOf(0) }

        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Each row's selected flag comes from its position, so one row shows as selected while
            // selectedIndex is inside the list.
            reasons.value.forEachIndexed { index,reason ->
                ConfirmRemovePlantRadio(
                    text = reason,
                    selected = index == selectedIndex,
                    onClick = { selectedIndex = index } // 选中时调用
                )
            }
        }

        Spacer(modifier = Modifier.height(10.dp))

        // ifEmpty checks only the length, so whitespace such as "  " counts as a typed reason and
        // is passed on unchanged instead of the preset.
        var text by remember { mutableStateOf("") }

        OutlinedTextField(
            value = text,
            onValueChange = { text = it },
            placeholder = { Text(text = stringResource(R.string.hint_other_reason)) },
            textStyle = bodySmallRegular,
            minLines = 3,
            modifier = Modifier.fillMaxWidth(),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = outline,
                unfocusedContainerColor = outline,
                focusedBorderColor = outline,
                unfocusedBorderColor = outline
            )
        )

        Spacer(modifier = Modifier.height(20.dp))

        // stringResource and painterResource are composable calls, so they are resolved here
        // because they cannot run inside the click lambda. The lambda reads selectedIndex, text
        // and reasons when it runs. With index 2 selected and an empty field it reports (2,
        // reasons.value[2]); typing "Dead" gives (2, "Dead").
        val removeString = stringResource(R.string.remove_plant)
        val icon = painterResource(R.mipmap.ic_remove_icon)
        // A typed reason takes precedence over the selected preset reason
        val onClick = {
            onConfirm(selectedIndex, text.ifEmpty { reasons.value[selectedIndex] })
        }
        IconAndButton(
            text = removeString,
            contentColor = buttonText,
            fontStyle = bodySmallMedium.fontStyle,
            icon = icon,
            onClick = onClick,
            modifier = Modifier
                .clip(RoundedCornerShape(23.dp))
                .background(
                    color = buttonBackground,
                    shape = RectangleShape
                ),
            iconSpacing = 12.dp,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
            iconModifier = Modifier.size(18.dp)
        )
    }
}
