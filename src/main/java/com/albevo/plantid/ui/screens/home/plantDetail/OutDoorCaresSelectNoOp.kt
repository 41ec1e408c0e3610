/*
 * Outdoor care-selection handler that ignores every selection it receives.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

internal class OutDoorCaresSelectNoOp : Function1<CareDetailData, Unit> {
    override operator fun invoke(careDetailData: CareDetailData) { }
}
