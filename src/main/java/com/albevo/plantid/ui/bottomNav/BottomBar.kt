/*
 * Draws the bottom bar by handing the shared app state to MyBottomNavigation and stacking an inset
 * spacer beneath it.
 */
package com.albevo.plantid.ui.bottomNav

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.albevo.plantid.PlantIdAppState

@Composable
fun BottomBar(
    state: PlantIdAppState
){
    // Vertical stacking keeps the navigation row above the spacer, so the spacer sits at the very
    // bottom.
    Column {
        MyBottomNavigation(
            state = state,
        )
        // keeps the bar clear of the system navigation bar
        Spacer(modifier = Modifier.navigationBarsPadding())
    }
}
