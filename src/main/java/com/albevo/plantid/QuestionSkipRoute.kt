/*
 * Passes the optional "image" string argument from the back-stack entry, together with the app
 * state, to QuestionSkipScreen.
 */
package com.albevo.plantid

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import com.albevo.plantid.ui.screens.home.diagnose.questions.QuestionSkipScreen

class QuestionSkipRoute(private val appState: PlantIdAppState) {

    @androidx.compose.runtime.Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val args = entry.arguments
        // Stays null when the arguments or the key are missing, and is passed on unchanged.
        val image = args?.getString("image")

        QuestionSkipScreen(image, appState)
    }
}
