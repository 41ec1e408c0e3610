/*
 * Holds the splash screen's VIP, error and login-success flags for display.
 */
package com.albevo.plantid.ui.screens.splash

data class SplashUiState(
    val isVip: Boolean,
    var showError: Boolean,
    val initSuccess: Boolean
)
