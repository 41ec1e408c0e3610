/*
 * Draws the body of the edit-space sheet inside one layout node: from top to bottom, a plant-count
 * text, a spacer, a change-name IconAndButton, a second spacer and a remove-space IconAndButton.
 * Each instance captures the space, the two click callbacks and the parent's changedFlags, and
 * shifts bits of those flags into each button's flag word. The groups and the node are opened
 * before the children, and they must be closed in exact reverse order after the last button.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt
import com.albevo.plantid.base.retrofit.data.PlantSpaceResponse
import com.albevo.plantid.ui.common.composables.IconAndButton
import com.albevo.plantid.ui.theme.dangerColor
import com.albevo.plantid.ui.theme.lightDangerColor
import com.albevo.plantid.ui.theme.poppinsMediumFamily
import com.albevo.plantid.ui.theme.poppinsRegularFamily
import com.albevo.plantid.ui.theme.primaryColor
import com.albevo.plantid.ui.theme.secondaryTextColor
import com.albevo.plantid.ui.theme.whiteColor
import com.myplant.identifier.R
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class EditSpaceBottomSheetLambda4(
    private val plantSpace: PlantSpaceResponse,
    private val onChangeNameClick: () -> Unit,
    private val changedFlags: Int,
    private val onRemoveClick: () -> Unit,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The body is skipped only when the bits selected by 0x000B equal exactly 2 and the
        // composer reports skipping. For example, changed = 2 can skip, while changed = 3 (3 and
        // 0xB = 3) or 10 (10 and 0xB = 10) re-emits everything.
        if ((changed and 0x000B) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val fillModifier = SizeKt.a
            val horizontalAlignment = Alignment.Companion.m
            // The body opens three replaceable groups (here, two lines below, and just before the
            // children) and one node, and it closes each of them at the end, innermost first.
            composer.startReplaceableGroup(-483455358)
            val measurePolicy = ColumnKt.a(Arrangement.c, horizontalAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val constructor = ComposeUiNode.Companion.b
            val content = LayoutKt.b(fillModifier)
            if (composer.applier == null) {
                ComposablesKt.b()
            }
            // Emit the column's layout node
            composer.startReusableNode()
            // On first composition a fresh node is built from the constructor; on recomposition
            // the existing node in the same slot is reused instead.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.a(composer, measurePolicy, ComposeUiNode.Companion.f)
            Updater.a(composer, localMap, ComposeUiNode.Companion.e)
            val setCompositeKeyHash = ComposeUiNode.Companion.g
            // The hash is kept as a remembered value, so it is pushed to the node only when
            // inserting or when it differs from the stored one. An unchanged hash leads to no
            // apply call.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            content.invoke(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)

            // Plant count text
            val countText = "${plantSpace.plantCount} plants"
            val regularFamily = poppinsRegularFamily
            val normalWeight = FontWeight.j
            val countFontSize = TextUnitKt.b(14)
            TextKt.b(
                countText, null, secondaryTextColor, countFontSize, null, normalWeight, regularFamily, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 1772928, 0, 130962,
            )
            SpacerKt.a(composer, SizeKt.d(modifier, 24f))

            // Change name button
            val changeNameText = StringResources_androidKt.a(composer, R.string.btn_change_name)
            val editIcon = PainterResources_androidKt.a(composer, R.mipmap.ic_edit)
            val changeNameTextColor = whiteColor
            val changeNameFontSize = TextUnitKt.b(14)
            val mediumFamily = poppinsMediumFamily
            val mediumWeight = FontWeight.k
            // Both buttons share iconSize, horizontalPadding, cornerRadius and, further down,
            // spacing, so editing one of these values changes both buttons.
            val iconSize = 18f
            val changeNameIconModifier = SizeKt.l(modifier, iconSize)
            val horizontalPadding = 20f
            val changeNamePadding = PaddingKt.h(modifier, horizontalPadding, 0f, 2)
            val changeNameBackground = primaryColor
            val cornerRadius = 23f
            // The change-name button pairs primaryColor with the padded base. The remove button
            // repeats the same chain with lightDangerColor, and each chain passes a rounded shape
            // of cornerRadius twice.
            val changeNameModifier =
                ClipKt.a(
                    BackgroundKt.b(changeNamePadding, changeNameBackground, RoundedCornerShapeKt.a(cornerRadius)),
                    RoundedCornerShapeKt.a(cornerRadius),
                )
            // Each button's first flag word takes three bits of changedFlags: the change-name
            // button shifts right by 3 and the remove button by 6, both then masked with 0x1c00
            // and merged with 0x6d86200. For example, changedFlags 0x6000 gives 0x6d86e00 here,
            // and changedFlags 0x30000 gives the same word for the remove button.
            val flags = changedFlags
            val changeNameClick = onChangeNameClick
            // The value 12 is used both as IconAndButton's spacing argument and as the size passed
            // to the spacer between the two buttons.
            val spacing = 12f
            IconAndButton(
                changeNameModifier, changeNameText, editIcon, changeNameClick, changeNameTextColor, null,
                mediumWeight, changeNameFontSize, mediumFamily, null, spacing, null, null, changeNameIconModifier,
                false, composer, flags shr 3 and 0x1c00 or 0x6d86200, 3078, 23072,
            )
            SpacerKt.a(composer, SizeKt.d(modifier, spacing))

            // Remove space button
            val removeText = StringResources_androidKt.a(composer, R.string.btn_remove_space)
            val removeIcon = PainterResources_androidKt.a(composer, R.mipmap.ic_remove_icon)
            val removeFontSize = TextUnitKt.b(14)
            val removeTextColor = dangerColor
            val removeIconModifier = SizeKt.l(modifier, iconSize)
            IconAndButton(
                ClipKt.a(
                    BackgroundKt.b(
                        PaddingKt.h(modifier, horizontalPadding, 0f, 2),
                        lightDangerColor,
                        RoundedCornerShapeKt.a(cornerRadius),
                    ),
                    RoundedCornerShapeKt.a(cornerRadius),
                ),
                removeText, removeIcon, onRemoveClick, removeTextColor, null, mediumWeight, removeFontSize,
                mediumFamily, null, spacing, null, null, removeIconModifier, false, composer,
                flags shr 6 and 0x1c00 or 0x6d86200, 3078, 23072,
            )

            // Close the content group, the layout node and the column groups
            composer.endReplaceableGroup()
            // endNode pairs with startReusableNode, and the two ends that follow close the groups
            // keyed -1323940314 and -483455358, in that order. Reordering any of these leaves the
            // composer's groups unbalanced.
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
