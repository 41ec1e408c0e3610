/*
 * Compose bottom sheets for the My Plants screen: menus, confirmations and name-entry forms for
 * plants and plant spaces. Every sheet is built on TextBottomSheet with a title and a dismiss
 * callback. None of them changes data itself; each button only calls a callback, so the caller
 * decides what happens and when the sheet goes away. TipBottomSheet is the shared layout for the
 * message-style sheets: a centred message with the caller's buttons below it. The edit menus take
 * a nullable item and call onEmpty instead of showing anything when it is null. The text-entry
 * sheets keep the typed text in local state and pass it on only when their button is pressed.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.albevo.plantid.base.retrofit.data.MyPlantsResponse
import com.albevo.plantid.base.retrofit.data.PlantSpaceResponse
import com.albevo.plantid.ui.common.composables.ClickableImageButton
import com.albevo.plantid.ui.common.composables.TextIconButton
import com.albevo.plantid.ui.common.composables.TextBottomSheet
import com.albevo.plantid.ui.theme.AlbertSansFamily
import com.albevo.plantid.ui.theme.ColorBlackDeep
import com.albevo.plantid.ui.theme.ColorBlackDeep2
import com.albevo.plantid.ui.theme.ColorBlackDeepLess
import com.albevo.plantid.ui.theme.ColorBlackMedium
import com.albevo.plantid.ui.theme.ColorBlackMediumDeep
import com.albevo.plantid.ui.theme.ColorCommon
import com.albevo.plantid.ui.theme.ColorGray10
import com.albevo.plantid.ui.theme.ColorGray12
import com.albevo.plantid.ui.theme.ColorGray3
import com.albevo.plantid.ui.theme.ColorOnPrimary
import com.albevo.plantid.ui.theme.ColorPrimary
import com.albevo.plantid.ui.theme.ColorSurfaceVariant
import com.albevo.plantid.ui.theme.bodySmallMediumPlain
import com.albevo.plantid.ui.theme.bodySmallRegularPlain
import com.albevo.plantid.ui.theme.sheetTitleStyle
import com.albevo.plantid.ui.theme.titleFontFamily
import com.myplant.identifier.R
import com.myplant.identifier.R.drawable.iv_advanced_add
import com.myplant.identifier.R.drawable.iv_create_garden_space
import com.myplant.identifier.R.drawable.iv_leaf_change
import com.myplant.identifier.R.drawable.iv_plant_photo
import com.myplant.identifier.R.drawable.iv_plant_space
import com.myplant.identifier.R.drawable.iv_property
import com.myplant.identifier.R.drawable.iv_trash_custom
import com.myplant.identifier.R.drawable.iv_white_dot
import java.util.Locale

/**
 * Confirmation step before a plant is deleted. The name is quoted inside the message, and the
 * single confirm button passes onClick straight through, so the caller does the removal and hides
 * the sheet.
 */
@Composable
fun RemovePlantBottomSheet(
    name: String,
    onClick: () -> Unit,
    onClose: () -> Unit,
    // Accepted for callers but not used by the sheet
    onDismiss: () -> Unit = {},
) {
    // TipBottomSheet draws the title, the centred message and the close handling, and the confirm
    // button goes into its content slot. For name "Fern" the message's first line reads Are you
    // sure you want to remove “Fern”?, and the warning about restoring follows on a second line.
    TipBottomSheet(
        title = stringResource(R.string.remove_plant),
        tip = "Are you sure you want to remove “$name”? \nYour plant cannot be restored.",
        onClose = onClose,
        modifier = Modifier
    ) {
        // No buttonIcon is given here, so whatever default TextIconButton declares for that
        // parameter applies. The remove-space confirm sets an icon instead.
        TextIconButton(
            buttonText = stringResource(id = R.string.btn_confirm),
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 38.dp, vertical = 16.dp),
            enabled = true,
            containerColor = ColorPrimary,
            textColor = ColorOnPrimary,
        )
    }
}

/**
 * Action menu for one plant, titled with the plant's name. It offers a change-space button and a
 * remove button, and each only calls its own callback. Neither button closes the sheet here, so
 * the caller has to hide it in its callbacks if that is wanted.
 */
@Composable
fun EditPlantBottomSheet(
    plant: MyPlantsResponse?,
    onEmpty: () -> Unit = {},
    closeOnClick: () -> Unit,
    onChangeSpace: () -> Unit = {},
    onRemove: () -> Unit = {},
) {
    // When plant is null the let block is skipped and the elvis branch calls onEmpty during
    // composition. That call repeats on every recomposition while the value stays null, so onEmpty
    // must tolerate being called more than once.
    plant?.let {
        // Inside the let the plant is known to be non-null, so plant.name is read without a null
        // check. Dismissing the sheet reports closeOnClick.
        TextBottomSheet(
            modifier = Modifier,
            title = plant.name,
            onDismiss = closeOnClick,
            fontWeight = FontWeight.SemiBold,
            fontSize = 18.sp,
            fontFamily = sheetTitleStyle.fontFamily
        ) {
            // The column fills the sheet and centres the two full-width buttons under the title.
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This button has only top padding, which puts it 8.dp under the title. The remove
                // button's vertical padding then adds 8.dp above and below itself, which spaces
                // the pair apart.
                TextIconButton(
                    buttonText = stringResource(id = R.string.change_space),
                    onClick = onChangeSpace,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 38.dp)
                        .padding(top = 8.dp),
                    buttonIcon = iv_leaf_change,
                    contentDescription = "ChangeSpace",
                    enabled = true,
                    containerColor = Color.White
                )

                // Red text sets the destructive action apart from the white change-space button.
                // Both buttons share the same white container.
                TextIconButton(
                    buttonText = stringResource(id = R.string.remove_plant),
                    onClick = onRemove,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 38.dp, vertical = 8.dp),
                    buttonIcon = iv_trash_custom,
                    contentDescription = "RemovePlant",
                    textColor = Color.Red,
                    enabled = true,
                    containerColor = Color.White
                )
            }
        }
    } ?: onEmpty()
}

/**
 * The space counterpart of EditPlantBottomSheet: the same null handling and title layout, with
 * rename and remove actions for a plant space.
 */
@Composable
fun EditSpaceBottomSheet(
    plantSpace: PlantSpaceResponse?,
    onEmpty: () -> Unit = {},
    closeOnClick: () -> Unit,
    onChangeNameClick: () -> Unit = {},
    onRemoveClick: () -> Unit = {},
) {
    // A null plantSpace skips the sheet, and onEmpty is called in composition, on each
    // recomposition while the value stays null.
    plantSpace?.let {
    // The title is the space's name, with the same SemiBold 18.sp styling the plant menu uses.
    TextBottomSheet(
        modifier = Modifier,
        title = plantSpace.name,
        onDismiss = closeOnClick,
        fontWeight = FontWeight.SemiBold,
        fontSize = 18.sp,
        fontFamily = sheetTitleStyle.fontFamily
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Top-only padding on both buttons leaves 8.dp between the title and the first button
            // and 8.dp between the two buttons, with nothing below the last one.
            TextIconButton(
                buttonText = stringResource(id = R.string.btn_change_name),
                onClick = onChangeNameClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 38.dp)
                    .padding(top = 8.dp),
                buttonIcon = iv_plant_space,
                contentDescription = "PlantSpace",
                enabled = true,
                containerColor = Color.White
            )

            // Red text marks the removal. It only reports onRemoveClick; deciding whether the
            // space can go (see RemoveSpaceTipBottomSheet) is left to the caller.
            TextIconButton(
                buttonText = stringResource(id = R.string.btn_remove_space),
                onClick = onRemoveClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 38.dp)
                    .padding(top = 8.dp),
                buttonIcon = iv_leaf_change,
                contentDescription = "LeafChange",
                textColor = Color.Red,
                enabled = true,
                containerColor = Color.White
            )
        }
    }} ?: onEmpty()
}

/**
 * This sheet lists the spaces (ChooseSpaceBottomSheetContent) above a create-space button. Tapping
 * a space reports onSpaceSelected; its menu reports onSpaceAction.
 */
@Composable
fun ChooseSpaceBottomSheet(
    closeOnClick: () -> Unit,
    createSpaceOnClick: () -> Unit,
    modifier: Modifier,
    onSpaceSelected: (item: PlantSpaceResponse) -> Unit = {},
    onSpaceAction: (item: PlantSpaceResponse) -> Unit = {},
    spaces: List<PlantSpaceResponse>,
    listState: LazyListState = rememberLazyListState()
) {
    // The caller's modifier keeps what it already has and gains 50.dp of bottom padding on top of
    // it.
    TextBottomSheet(
        modifier = modifier.padding(bottom = 50.dp),
        title = stringResource(R.string.choose_space_title),
        onDismiss = closeOnClick,
        fontWeight = FontWeight.SemiBold,
        fontSize = 18.sp,
        fontFamily = sheetTitleStyle.fontFamily
    ) {
        // The column adds no arrangement of its own. The listState default is created by
        // rememberLazyListState at this call site, so the scroll position survives recomposition
        // unless the caller supplies its own state.
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // The space cards (cover images and plant counts) and the create-space button.
            ChooseSpaceBottomSheetContent(
                spaces = spaces,
                listState = listState,
                onAddClick = createSpaceOnClick,
                onSpaceSelected = onSpaceSelected,
                onSpaceAction = onSpaceAction,
            )
        }
    }
}

/**
 * This sheet renames an item starting from text. The update button is enabled once the typed name
 * differs from text (always, when enabled is passed true).
 */
@Composable
fun ChangeNameBottomSheet(
    text: String,
    textChange: (String) -> Unit = {},
    btnOnClick: (String) -> Unit,
    enabled: Boolean = false,
    onDismiss: () -> Unit = {},
) {
    // Both are remembered without keys, so a later change to text does not reset the typed name.
    val hasChanged = remember { mutableStateOf(enabled) }
    // The field's value lives in nameState. NameSaveAction receives the state object itself rather
    // than a copied string, so the click handler works from the state object instead of from the
    // text parameter. Both values here use remember, not rememberSaveable, so the typed name does
    // not survive a configuration change.
    val nameState = remember { mutableStateOf(text) }
    // The title has the gray titleFontFamily style that TipBottomSheet also uses, not the SemiBold
    // style of the menu sheets.
    TextBottomSheet(
        title = stringResource(R.string.btn_change_name),
        onDismiss = onDismiss,
        modifier = Modifier,
        color = ColorGray3,
        fontSize = 18.sp,
        fontFamily = titleFontFamily
    ) {
        // The column fills the sheet and centres the single-line field above the update button.
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The typed name lives in nameState; textChange is told of each edit.
            TextField(
                value = nameState.value,
                onValueChange = NameChangeHandler(enabled, text, textChange, hasChanged, nameState),
                shape = RoundedCornerShape(50.dp),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.White,
                    cursorColor = ColorBlackMedium,
                    disabledLabelColor = ColorBlackDeepLess,
                ),
                singleLine = true,
                textStyle = TextStyle(
                    fontFamily = AlbertSansFamily,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W400,
                    lineHeight = 18.sp
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp, vertical = 16.dp)
            )

            // Disabled until the name is changed. On click it passes the typed name as given, with
            // no trimming or empty check here.
            TextIconButton(
                buttonText = stringResource(id = R.string.update),
                onClick = NameSaveAction(btnOnClick, nameState),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 38.dp, vertical = 16.dp),
                buttonIcon = iv_property,
                contentDescription = "property",
                enabled = hasChanged.value,
                containerColor = ColorPrimary,
                textColor = ColorOnPrimary
            )
        }
    }
}

/**
 * This sheet asks the user for a removal reason, chosen from the preset reasons, and an optional
 * text before confirming.
 */
@Composable
fun ConfirmRemovePlantBottomSheet(
    onConfirm: (String, String) -> Unit = ConfirmRemoveNoOpTextAction,
    onDismiss: () -> Unit = ConfirmRemoveNoOpAction,
) {
    // The preset reasons, the chosen one (the first at the start) and the typed text. onConfirm
    // receives the chosen reason and the typed text.
    val options = remember { ConfirmRemovePlantBottomSheetReasons() }
    // rememberSaveable keeps the chosen reason across configuration changes. Starting at 0 means
    // the first preset reason is already selected when the sheet opens.
    val selectedIndex = rememberSaveable { mutableIntStateOf(0) }
    // The extra text starts empty, also saveable. Nothing here requires it to be filled before
    // confirming.
    val inputText = rememberSaveable { mutableStateOf("") }
    // The sheet uses the same gray title styling as the other form sheets. Dismissing reports
    // onDismiss, which defaults to ConfirmRemoveNoOpAction.
    TextBottomSheet(
        title = stringResource(R.string.confirm_remove_plant_title),
        onDismiss = onDismiss,
        modifier = Modifier,
        color = ColorGray3,
        fontSize = 18.sp,
        fontFamily = titleFontFamily
    ) {
        // Unlike the other sheets this column is not given fillMaxSize, so it takes the height of
        // the reason rows, the field and the button.
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // One pill row is drawn per reason, and a row is selected when its index equals
            // selectedIndex. With three reasons and selectedIndex 1, only the second row draws as
            // selected; tapping the third row passes index 2 to SelectRemoveOptionAction.
            options.value.forEachIndexed { index, reason ->
                ConfirmRemovePlantRadio(
                    selected = selectedIndex.intValue == index,
                    onClick = SelectRemoveOptionAction(index, selectedIndex),
                    text = reason
                )
            }

            // minLines = 3 opens the field three lines tall. No maxLines is set, so it can grow as
            // the user types more lines.
            OutlinedTextField(
                value = inputText.value,
                onValueChange = InputTextChangeAction(inputText),
                placeholder = { Text(text = stringResource(R.string.hint_other_reason)) },
                minLines = 3,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
            )

            // The button has no enabled condition, so it can be pressed with the extra text still
            // empty. ConfirmRemovePlantAction receives onConfirm together with the selection
            // state, the options and the text state.
            Button(
                onClick = ConfirmRemovePlantAction(onConfirm, selectedIndex, options, inputText),
                colors = ButtonDefaults.buttonColors(containerColor = ColorPrimary),
                shape = RoundedCornerShape(23.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(18.dp)
            ) {
                // The label uses the confirm string in ColorOnPrimary at 14.sp on the
                // primary-coloured button.
                Text(
                    stringResource(R.string.btn_confirm),
                    fontSize = 14.sp,
                    color = ColorOnPrimary
                )
            }
        }
    }
}

/**
 * One option row: a full-width 46.dp pill holding a small radio dot and the reason text. The row's
 * background and text colour follow selected, and a tap anywhere on the row calls onClick.
 */
@Composable
fun ConfirmRemovePlantRadio(
    selected: Boolean,
    onClick: () -> Unit,
    text: String,
) {
    // The selected row gets the surface-variant fill, and every other row gets the gray one.
    val colors = if (selected) ColorSurfaceVariant else ColorGray10
    // The text colour switches with the fill so selected text stays dark on the lighter
    // background.
    val textColor = if (selected) ColorBlackMediumDeep else ColorGray3

    // Clip comes before clickable so the ripple stays inside the rounded shape. The background is
    // drawn after them, and the horizontal padding comes last, so the radio and text are inset
    // 18.dp inside the pill.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(23.dp))
            .clickable { onClick() }
            .background(colors, RoundedCornerShape(23.dp))
            .fillMaxWidth()
            .height(46.dp)
            .padding(horizontal = 18.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // With onClick = null the RadioButton takes no input of its own, so the row's clickable is
        // the only tap target. size(15.dp) shrinks the dot to fit the 46.dp row.
        RadioButton(
            selected = selected,
            onClick = null,
            modifier = Modifier.size(15.dp),
            colors = RadioButtonColors(
                selectedColor = ColorBlackMediumDeep,
                unselectedColor = ColorGray12,
                disabledSelectedColor = ColorBlackMediumDeep,
                disabledUnselectedColor = ColorBlackMediumDeep
            )
        )

        // A fixed 12.dp gap separates the dot from the reason text.
        Spacer(modifier = Modifier.width(12.dp))

        // Only the font family is borrowed from bodySmallMediumPlain; size and weight are set
        // here.
        Text(
            text,
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.W500,
            fontFamily = bodySmallMediumPlain.fontFamily,
        )
    }
}

/**
 * Name-entry sheet for a new plant space. The caller's focusRequester is attached to the field so
 * the caller can move focus there. In Compose a FocusRequester can only be used once the field it
 * is attached to has been composed.
 */
@Composable
fun CreatePlantSpaceBottomSheet(
    text: String,
    textChange: (String) -> Unit = {},
    btnOnClick: (String) -> Unit,
    onDismiss: () -> Unit = {},
    focusRequester: FocusRequester,
) {
    // The typed name starts as text; textChange is told of each edit.
    val textState = remember { mutableStateOf(text) }
    // Dismissing reports onDismiss. The title uses the same gray titleFontFamily styling as the
    // other form sheets.
    TextBottomSheet(
        title = "Create Space",
        onDismiss = onDismiss,
        modifier = Modifier,
        color = ColorGray3,
        fontSize = 18.sp,
        fontFamily = titleFontFamily
    ) {
        // The column fills the sheet and centres the field above the create button.
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Transparent indicator colours remove the underline, which leaves a plain rounded
            // white pill with centred text. The button below disables only for the exact empty
            // string, so a name of just spaces such as "  " still enables it.
            TextField(
                value = textState.value,
                onValueChange = CreatePlantSpaceTextChanged(textChange, textState),
                shape = RoundedCornerShape(50.dp),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.White,
                    disabledLabelColor = ColorBlackDeepLess,
                    cursorColor = ColorBlackDeep,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                ),
                singleLine = true,
                textStyle = TextStyle(
                    fontFamily = bodySmallMediumPlain.fontFamily,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W400,
                    lineHeight = 19.5.sp,
                    textAlign = TextAlign.Center
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .padding(bottom = 16.dp)
                    .focusRequester(focusRequester)
            )

            // Enabled for any non-empty name (as CreatePlantSpaceFieldContent checks); it forwards
            // the typed name unchanged.
            Button(
                onClick = CreatePlantSpaceConfirm(btnOnClick, textState),
                enabled = textState.value != "",
                colors = ButtonDefaults.buttonColors(containerColor = ColorPrimary),
                shape = RoundedCornerShape(23.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(18.dp)
            ) {
                // The label uses bodySmallMediumPlain's font family at W400 weight.
                Text(
                    stringResource(R.string.create_space),
                    fontSize = 14.sp,
                    color = ColorOnPrimary,
                    fontFamily = bodySmallMediumPlain.fontFamily,
                    fontWeight = FontWeight.W400,
                )
            }

        }
    }
}

/**
 * Confirmation step before a space is deleted, with the space name quoted in the message. Unlike
 * RemovePlantBottomSheet it accepts a modifier from the caller.
 */
@Composable
fun RemoveSpaceBottomSheet(
    space: PlantSpaceResponse,
    onClick: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes to TipBottomSheet, which applies it to the sheet and again to the
    // message text.
    TipBottomSheet(
        title = stringResource(R.string.remove_space),
        tip = "Are you sure you want to remove “${space.name}”?",
        onClose = onClose,
        modifier = modifier
    ) {
        // The same modifier is also the base of this button's modifier, so any size or padding the
        // caller sets affects the sheet, the message and this button alike.
        TextIconButton(
            buttonText = stringResource(id = R.string.btn_confirm),
            onClick = onClick,
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 38.dp, vertical = 16.dp),
            buttonIcon = iv_trash_custom,
            enabled = true,
            containerColor = ColorPrimary,
            textColor = ColorOnPrimary,
            contentDescription = "Trash"
        )
    }
}

/**
 * Notice shown with a count of plants in the space and a request to move them elsewhere first. It
 * has only an OK button reporting onClick, and closing reports onCancel, which defaults to a
 * no-op.
 */
@Composable
fun RemoveSpaceTipBottomSheet(
    num: Long,
    modifier: Modifier,
    onClick: () -> Unit,
    onCancel: () -> Unit = {},
) {
    // Only the first character of the count word is upper-cased
    var capitalizeNext = true
    // The count text comes from num, with only its first character upper-cased and the rest
    // keeping its case. Locale.ROOT keeps that upper-casing the same whatever
    // the device locale is.
    val countText = num.toString().map { char ->
        if (capitalizeNext) {
            // The flag is cleared on the first character, so every later character passes through
            // unchanged.
            capitalizeNext = false
            // For num = 12 the first character '1' becomes the string "1", and the message begins
            // with 12 plants have been added.
            char.toString().uppercase(Locale.ROOT)
        } else {
            // map yields a mixed list of String and Char items. joinToString("") turns each into
            // text with no separator between them.
            char
        }
    }.joinToString("")
    // Closing goes to onCancel; only the OK button reaches onClick.
    TipBottomSheet(
        title = stringResource(R.string.btn_remove_space),
        tip = "$countText plants have been added to your space. \nPlease move the added plants to other spaces before deleting them.",
        onClose = onCancel,
        modifier = modifier
    ) {
        // The OK button only reports onClick; nothing is removed from this sheet.
        TextIconButton(
            buttonText = stringResource(id = R.string.btn_ok),
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 36.dp, vertical = 16.dp),
            enabled = true,
            containerColor = ColorPrimary,
            textColor = ColorOnPrimary,
        )
    }
}

/**
 * Chooser between two ways of adding a plant: firstAction is wired to the plant-photo button and
 * secondAction to the advanced-add button. Dismissing reports onDismiss.
 */
@Composable
fun AddPlantBottomSheet(
    firstAction: () -> Unit = {},
    secondAction: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // The content below takes 24 + 64 + 16 + 64 = 168.dp, and the sheet is given a fixed 223.5.dp
    // height. Adding rows below means revisiting that number.
    TextBottomSheet(
        title = stringResource(R.string.add_plant_title),
        onDismiss = onDismiss,
        modifier = Modifier.height(223.5.dp),
        fontWeight = FontWeight.SemiBold,
        fontSize = 18.sp,
        fontFamily = sheetTitleStyle.fontFamily
    ) {
        // The column fills the fixed-height sheet and centres the two image buttons.
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A 24.dp spacer separates the first button from the title.
            Spacer(modifier = Modifier.height(24.dp))

            // Modifier order matters here. The outer 16.dp padding insets the pill from the sheet
            // edges, height and background then draw the 64.dp white rounded pill, and the final
            // start padding insets the 40.dp icon and text 24.dp inside it.
            ClickableImageButton(
                buttonText = stringResource(id = R.string.plant_photo),
                onClick = firstAction,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(64.dp)
                    .background(
                        color = White,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .padding(start = 24.dp),
                imageIcon = iv_plant_photo,
                imageWeight = 40.dp,
                imageHeight = 40.dp
            )

            // A 16.dp gap separates the two options.
            Spacer(modifier = Modifier.height(16.dp))

            // Styled the same as the photo button so the two options line up.
            ClickableImageButton(
                buttonText = stringResource(id = R.string.advanced_add),
                onClick = secondAction,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(64.dp)
                    .background(
                        color = White,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .padding(start = 24.dp),
                imageIcon = iv_advanced_add,
                imageWeight = 40.dp,
                imageHeight = 40.dp
            )
        }
    }
}

/**
 * Shared layout for the message-style sheets: a centred message under a gray title, followed by
 * whatever content the caller passes, which in this code is a single button. The same modifier is
 * applied to both the sheet and the message text.
 */
@Composable
fun TipBottomSheet(
    tip: String,
    title: String,
    modifier: Modifier,
    onClose: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Closing the sheet reports onClose.
    TextBottomSheet(
        modifier = modifier,
        title = title,
        onDismiss = onClose,
        color = ColorGray3,
        fontSize = 18.sp,
        fontFamily = titleFontFamily
    ) {
        // The column fills the sheet and centres both the message and the caller's content.
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The message takes the caller's modifier plus 18.dp horizontal padding and
            // 20.dp/32.dp top and bottom padding. The 32.dp bottom padding is what separates it
            // from the buttons in content.
            Text(
                text = tip,
                fontFamily = bodySmallRegularPlain,
                fontSize = 18.sp,
                fontWeight = FontWeight.W400,
                lineHeight = 19.5.sp,
                textAlign = TextAlign.Center,
                modifier = modifier
                    .padding(horizontal = 18.dp)
                    .padding(top = 20.dp, bottom = 32.dp),
                color = ColorCommon,
            )
            // Caller content is placed last in the centred column, directly under the message
            // padding.
            content()
        }
    }
}
