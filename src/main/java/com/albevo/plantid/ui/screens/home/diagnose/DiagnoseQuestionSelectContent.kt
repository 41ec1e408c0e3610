/*
 * Binds the option list, the selected index and the select callback to DiagnoseQuestionSelect.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.runtime.Composable

internal class DiagnoseQuestionSelectContent(
    private val options: List<String>,
    private val selectedIndex: Int,
    private val onSelect: (Int) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // selectClick receives an option's index, not its text, so onSelect must resolve the index
        // against the same options list.
        DiagnoseQuestionSelect(
            options = options,
            index = selectedIndex,
            selectClick = onSelect
        )
    }
}
