/*
 * States of the pay screen's purchase flow, set on the view model's UI state by the billing
 * listeners; some variants carry a message string.
 */
package com.albevo.plantid.ui.screens.pay

sealed class ProPageState {
    object Ing : ProPageState()
    object BuyIng : ProPageState()
    object Cancel : ProPageState()
    data class BuyError(val errorTip: String) : ProPageState()
    data class BuyEnd(val toastTip: String) : ProPageState()
    data class RestoreError(val errorTip: String = "No subscription to restore") : ProPageState()
    class Error : ProPageState()
    class End : ProPageState()
}
