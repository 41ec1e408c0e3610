package com.albevo.plantid.ui.screens.pay

import com.galviren.caldiet.utils.openUrl
import com.albevo.plantid.PlantIdAppState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class PayTermsClick(
    private val appState: PlantIdAppState?
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // Does nothing when appState or its context is null.
        appState?.context?.let { it.openUrl("http://legal.example/terms-of-service.html") }
    }
}
