/*
 * Builds a back handler; a null app state makes it do nothing.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import com.albevo.plantid.PlantIdAppState

val navigateUpAction: (PlantIdAppState?) -> () -> Unit = { appState -> {
    appState?.navigateUp()
} }
