/*
 * Click handler for solutions cards that does nothing when invoked.
 */
package com.albevo.plantid.ui.screens.home.diagnose

object SolutionsCardNoOpAction : () -> Unit {
    override fun invoke() {}
}
