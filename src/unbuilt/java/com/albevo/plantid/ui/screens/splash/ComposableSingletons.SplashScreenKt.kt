/*
 * Keeps the splash screen's fixed composable lambdas in static fields, so each is built once and
 * reused.
 */
package com.albevo.plantid.ui.screens.splash

import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletons {
    // Shared composable lambdas of the splash screen.
    object SplashScreenKt {
        @JvmField
        val errorText: @Composable () -> Unit = { Text("Error") }

        @JvmField
        val networkErrorText: @Composable () -> Unit = { Text("Network error. Please try again.") }

        /**
         * The empty openAndPopUp callback makes any navigation request from SplashScreen do
         * nothing.
         */
        @JvmField
        val splashScreen: @Composable () -> Unit = { SplashScreen(openAndPopUp = {}) }

        /**
         * splashScreen must stay declared above this field, or it would still be null when this
         * lambda is built.
         */
        @JvmField
        val splashScreenOnSurface: @Composable () -> Unit = { Surface(content = splashScreen) }
    }
}
