/*
 * Selection callback that takes a care detail and ignores it.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

class ChoosePlantLocationNoop : (CareDetailData) -> Unit {
    override operator fun invoke(it: CareDetailData) {
    }
}
