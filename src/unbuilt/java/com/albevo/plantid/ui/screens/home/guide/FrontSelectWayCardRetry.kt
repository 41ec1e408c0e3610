/*
 * Calls FrontSelectWayCard again with the stored callbacks, ignoring its own Int argument and
 * passing the stored flags with the lowest bit set through updateChangedFlags, so 6 becomes 7.
 */
package com.albevo.plantid.ui.screens.home.guide

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class FrontSelectWayCardRetry(
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val flags: Int
) :
    Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        FrontSelectWayCard(onPrimaryClick, onSecondaryClick, p1, updateChangedFlags(flags or 1))
    }
}
