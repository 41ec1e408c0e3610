/*
 * Immutable snapshot the pay screen renders from, pairing server product lists with Play Billing
 * product details.
 */
package com.albevo.plantid.ui.screens.pay

import com.albevo.plantid.base.retrofit.data.ProductResponse
import com.android.billingclient.api.ProductDetails

data class PayUiState(
    val isLoading: Boolean, //页面 loading
    val displayGif: Boolean, //页面gif
    val products: List<ProductResponse>, //所有产品
    val lastProducts: List<ProductResponse>, //最后一个产品
    val freeProducts: List<ProductResponse>, //免费的产品
    val notFreeProducts: List<ProductResponse>, //收费的产品
    val bestOfferId: String, //最优惠的产品
    val purchasesState: ProPageState, //订阅状态
    val chooseProductId: String, //选中的产品（只能选一个）
    val productDetailsList: List<ProductDetails>
)
