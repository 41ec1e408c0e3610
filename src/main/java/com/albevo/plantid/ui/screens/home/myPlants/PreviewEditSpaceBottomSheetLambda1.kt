/*
 * A single shared no-argument callback object whose invoke does nothing and returns Unit.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object PreviewEditSpaceBottomSheetLambda1 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
