/*
 * Holds one parameterless composable lambda with an empty body, so invoking it emits no UI.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

val noMatchPlantLambda1 = composableLambdaInstance(
    -74236698,
    false,
    @Composable {
    }
)
