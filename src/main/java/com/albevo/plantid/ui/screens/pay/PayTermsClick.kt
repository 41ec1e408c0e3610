/*
 * Click handler that opens the terms of service page through the app state's context, doing
 * nothing when the app state or its context is null.
 */
package com.albevo.plantid.ui.screens.pay

import com.galviren.caldiet.utils.openUrl
import com.albevo.plantid.PlantIdAppState

internal class PayTermsClick(
    private val appState: PlantIdAppState?
) : () -> Unit {

    override fun invoke() {
        appState?.context?.let { it.openUrl("http://legal.example/terms-of-service.html") }
    }
}
