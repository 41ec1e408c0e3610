/*
 * Space tab content: the space list screen, given a SpaceViewModel constructed inside the lambda.
 */
package com.albevo.plantid.ui.screens.home.space

import androidx.compose.runtime.Composable

val spaceListLambda: @Composable () -> Unit = {
    SpaceListScreen(viewModel = SpaceViewModel())
}
