/*
 * Renders the diagnose-questions destination. It reads the "diagnoseStr" string argument from the
 * back-stack entry and parses it with a Moshi adapter into a Diagnose. The result goes, with the
 * shared app state, to DiagnoseQuestions.
 */
package com.albevo.plantid

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import com.albevo.plantid.data.model.Diagnose
import com.albevo.plantid.ui.screens.home.diagnose.DiagnoseQuestions
import com.squareup.moshi.Moshi

class DiagnoseQuestionsRoute(private val appState: PlantIdAppState) {

    @androidx.compose.runtime.Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val args = entry.arguments
        val diagnoseStr = args?.getString("diagnoseStr")
        // A new Moshi instance and Diagnose adapter are built each time this composable runs.
        val builder = Moshi.Builder()
        val jsonAdapter = builder.build().adapter(Diagnose::class.java)
        // A missing argument is parsed as an empty JSON object
        val diagnose = jsonAdapter.fromJson(diagnoseStr ?: "{}")

        DiagnoseQuestions(diagnose, appState)
    }
}
