/*
 * Turns the entry's diagnose argument, a JSON string, into a Diagnose with Moshi. It then shows
 * TreatmentScreen with that Diagnose, the app state and the app state's spaceViewModel.
 */
package com.albevo.plantid

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.albevo.plantid.data.model.Diagnose
import com.albevo.plantid.ui.screens.home.diagnose.treatment.TreatmentScreen
import com.squareup.moshi.Moshi

class RootTreatmentRoute(private val appState: PlantIdAppState) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // When the argument is missing, the JSON becomes an empty object, {}.
        val diagnoseJson =
            entry.arguments?.getString("diagnose")
                ?: "{}"
        // fromJson gives a nullable Diagnose, which is handed to TreatmentScreen as is.
        val diagnose = Moshi.Builder().build().adapter(Diagnose::class.java).fromJson(diagnoseJson)
        TreatmentScreen(
            diagnose,
            appState,
            Modifier,
            appState.spaceViewModel,
        )
    }
}
