/*
 * Prints each string it receives to standard output; it is the second of the two callbacks that
 * the CreatePlantSpaceBottomSheet preview passes in.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object PreviewCreatePlantSpaceBottomSheetLambda2 : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(text: String) {
        println(text)
    }
}
