/*
 * Drives a subscription paywall on Google Play Billing, publishing every outcome through one state
 * flow. loadProducts fetches plans from the server, puts yearly plans first, asks Play Billing for
 * their details and prices, splits them into two display lists and picks a default choice.
 * startBillingFlow launches the purchase for chooseProductId using the productDetailsList that
 * loadProducts stored, so it needs a finished load first. Purchases reported to the listener
 * registered in init go to handlePurchases, which verifies each token with the server, fetches VIP
 * info, stores the login entity and token, and sends analytics events. purchasesResponseListener
 * runs the same verify-then-fetch sequence for restores.
 */
package com.albevo.plantid.ui.screens.pay

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.galviren.caldiet.utils.httpLaunch
import com.albevo.plantid.base.bill.BillingClientHelper
import com.albevo.plantid.base.retrofit.RetrofitHelper
import com.albevo.plantid.base.retrofit.data.ProductResponse
import com.albevo.plantid.base.retrofit.data.VerifyData
import com.albevo.plantid.base.track.MyPlantTrack
import com.albevo.plantid.base.track.TrackElement
import com.albevo.plantid.base.vm.BaseViewModel
import com.albevo.plantid.ui.screens.user.UserDataHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * type and fromPage are fixed per screen: type "Retention" changes the default product and is the
 * first argument of the success tracking call, and fromPage picks the per-page revenue event and
 * is appended to tracking remarks.
 */
class PayViewModel(
    private val type: String
    , private val fromPage: String
) : BaseViewModel() {
    /**
     * Every change goes through update with copy, so each field not named in a copy keeps its
     * earlier value; purchasesState starts at Ing, the same value resetPayStatus returns to.
     */
    val _uiState = MutableStateFlow(
        PayUiState(
            isLoading = false,
            displayGif = false,
            products = emptyList(),
            lastProducts = emptyList(),
            freeProducts = emptyList(),
            notFreeProducts = emptyList(),
            bestOfferId = "",
            purchasesState = ProPageState.Ing,
            chooseProductId = "",
            productDetailsList = emptyList()
        )
    )
    /**
     * Read-only view for the UI; writers use _uiState.
     */
    val uiState = _uiState.asStateFlow()

    /**
     * Handles purchases returned by a purchase query, which is the restore path. Any one verified
     * purchase lets it go on to the VIP check; none verified ends with BuyError("Restore Failed")
     * and no VIP request.
     */
    val purchasesResponseListener = PurchasesResponseListener { _, purchases ->
        Log.d("xaxa", "purchases:" + purchases.joinToString { it.isAcknowledged.toString() })
        // The purchases are copied into a new list before the coroutine starts, so the loop below
        // walks its own list.
        val restoredPurchases = ArrayList(purchases)
        viewModelScope.launch {
            var isSuccess = false
            val productIds = StringBuilder()
            // Verification runs one purchase at a time on the IO dispatcher, and only the first
            // product id of each purchase is sent. Example: purchases A and B where only A
            // verifies gives isSuccess true and productIds "A,".
            restoredPurchases.forEach { purchase ->
                val io = withContext(Dispatchers.IO) {
                    RetrofitHelper.service.verifyPayment(
                        VerifyData(purchase.purchaseToken, purchase.products.first())
                    )
                }
                if (io.isSuccess) {
                    isSuccess = true
                    productIds.append(purchase.products.first())
                    productIds.append(",")
                }
            }
            // Removes the trailing comma, so "A,B," becomes "A,B".
            if (isSuccess && productIds.isNotEmpty()) {
                productIds.deleteCharAt(productIds.length - 1)
            }
            if (!isSuccess) {
                _uiState.update {
                    it.copy(isLoading = false, purchasesState = ProPageState.BuyError("Restore Failed"))
                }
                return@launch
            }
            val userVipInfoModel = withContext(Dispatchers.IO) {
                RetrofitHelper.service.getUserVipInfo("")
            }
            val entity = userVipInfoModel.data
            // A confirmed payment alone is not a successful restore. The server must also return
            // VIP info with isVipValid true. The entity and its token are stored as a purchase
            // stores them.
            if (userVipInfoModel.isSuccess && entity != null && entity.isVipValid) {
                UserDataHelper.saveLoginEntity(entity)
                UserDataHelper.saveAccessToken(entity.accessToken)
                // The LinkedHashMap keeps the keys in insertion order for the tracking payload.
                val map = LinkedHashMap<String, String>()
                map["page_title"] = "vip_page"
                map["remarks"] = ""
                map["element_name"] = "restore_success"
                MyPlantTrack.trackEvent(map)
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        purchasesState = ProPageState.BuyEnd("Congratulations! You have become a pro member!")
                    )
                }
            } else {
                _uiState.update {
                    it.copy(isLoading = false, purchasesState = ProPageState.BuyError("Restore Failed"))
                }
            }
        }
    }

    init {
        // Purchase results from the billing flow arrive here. Any response that is not OK, or an
        // OK with a null or empty list, clears the loading and gif flags and goes on to
        // PurchasesUpdateListener: a cancel ends quietly, a failure shows "Payment Fail".
        BillingClientHelper.addPurchaseListener(listener = object : PurchasesUpdatedListener {
            override fun onPurchasesUpdated(
                billingResult: BillingResult,
                purchases: MutableList<Purchase>?
            ) {
                // Success needs both an OK code and at least one purchase; anything else takes the
                // branch below.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
                    handlePurchases(purchases = purchases)
                } else {
                    _uiState.update { it.copy(isLoading = false, displayGif = false) }
                    PurchasesUpdateListener(this@PayViewModel).onPurchasesUpdated(billingResult, purchases)
                }
            }
        })
    }

    /**
     * Only lastProducts changes: true shows freeProducts, false shows notFreeProducts.
     * chooseProductId is left as it was, even if it is not in the new list.
     */
    fun setPaymentFlag(isFlag: Boolean) {
        _uiState.update {
            it.copy(lastProducts = if (!isFlag) {
                it.notFreeProducts
            } else {
                it.freeProducts
            })
        }
    }

    fun selectProduct(productId: String) {
        _uiState.update { it.copy(chooseProductId = productId) }
    }

    /**
     * Returns purchasesState to Ing, the value the state starts with.
     */
    fun resetPayStatus() {
        _uiState.update { it.copy(purchasesState = ProPageState.Ing) }
    }

    /**
     * Sets isLoading first; each of the success, error and fail callbacks of the request clears it
     * again, and a null body only clears it.
     */
    fun loadProducts(context: Context) {
        _uiState.update { it.copy(isLoading = true) }

        httpLaunch(request = {
            RetrofitHelper.service.findAllSubscriptions("")
        }, onSuccess = { data ->
            if (data == null) _uiState.update { it.copy(isLoading = false) }
            else {

                Log.d("xaxa", "data:" + data.detailArray.joinToString { it -> it.id + "--" + it.discount + "--" + it.duration })
                // The first yearly plan with discount set is the best offer. Example: [Y1 no
                // discount, Y2 discount] gives "Y2"; with no such plan it is "".
                var bestOfferId = data.detailArray.firstOrNull { it.duration == "Yearly" && it.discount }?.id
                    ?: ""
                // Two passes put yearly plans first while keeping server order within each group.
                // Example: [M, Y1, W, Y2] becomes [Y1, Y2, M, W].
                val allProducts = arrayListOf<ProductResponse>()
                data.detailArray.forEach {
                    if (it.duration == "Yearly") {
                        Log.d("xaxa", "-----111111111")
                        allProducts.add(it)
                    }
                }
                data.detailArray.forEach {
                    if (it.duration != "Yearly") {
                        Log.d("xaxa", "-----22222 "+it.id)
                        allProducts.add(it)
                    }
                }

                Log.d("xaxa", "allProducts:" + allProducts.size)

                // The details query covers every id from detailArray, the same ids that
                // allProducts holds, all as subscriptions.
                val productList = data.detailArray.map { product ->
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(product.id)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                }

                val builder = QueryProductDetailsParams.newBuilder()
                builder.setProductList(productList)

                // Connects and queries on the IO dispatcher. The connection result is only logged.
                val productDetailsResult = withContext(Dispatchers.IO) {
                    val connect = connectBillingClient(BillingClientHelper.getBillingClient(context))
                    Log.d("xaxa", "connect:" + connect)
                    BillingClientHelper.getBillingClient(context).queryProductDetails(builder.build())
                }
                Log.d("xaxa", "-----productDetailsResult:"+productDetailsResult.productDetailsList?.size)

                // Fill in the formatted price of each product's last pricing phase
                val products = allProducts.map { product ->
                    val price = productDetailsResult.productDetailsList?.find { it.productId == product.id }
                        ?.subscriptionOfferDetails?.last()?.pricingPhases?.pricingPhaseList?.last()?.formattedPrice
                        ?: ""
                    // The price is the last pricing phase of the last offer, or "" when Play
                    // returns no details or offers for that id.
                    product.copy(
                        price = price
                    )
                }
                // Free list: non-yearly plans with discount, plus yearly plans without. Example:
                // ordered [Y no discount, W discount, M no discount] gives [Y, W].
                val freeProducts =
                    products.filter { ( it.duration != "Yearly" && it.discount) || (it.duration == "Yearly" && !it.discount) }
                // Not-free list: every plan without discount, whatever its duration. The same
                // example gives [Y, M], so a yearly plan without discount is in both lists.
                val notFreeProducts =
                    products.filter {
                        ( it.duration != "Yearly" && !it.discount)
                                || (it.duration == "Yearly"  && !it.discount)
                    }

                Log.d("xaxa", "-----freeProducts:" + freeProducts.size)
                Log.d("xaxa", "-----notFreeProducts:" + notFreeProducts.size)
                Log.d(
                    "xaxa",
                    "-----productDetailsList:" + productDetailsResult.productDetailsList?.size
                )
                Log.d("xaxa", "-----_allProducts:" + products.size)
                Log.d("xaxa", "bestOfferId:" + bestOfferId)
                // The not-free list is shown first. A "Retention" screen preselects bestOfferId;
                // any other type preselects the first not-free plan.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        displayGif = true,
                        products = products,
                        lastProducts = notFreeProducts,
                        freeProducts = freeProducts,
                        notFreeProducts = notFreeProducts,
                        bestOfferId = bestOfferId,
                        chooseProductId = if (type == "Retention") bestOfferId else notFreeProducts[0].id,
                        productDetailsList = productDetailsResult.productDetailsList.orEmpty()
                    )
                }
            }
        }, onError = { _ ->

                _uiState.update { it.copy(isLoading = false) }

        }, onFail = { _ ->

                _uiState.update { it.copy(isLoading = false) }

        })
    }

    /**
     * Same verify-then-fetch sequence as the restore listener, with "Payment Fail" as the error
     * text. The failure event is sent both when no purchase verifies and when the VIP check fails.
     */
    fun handlePurchases(
        purchases: List<Purchase>
    ) {
        viewModelScope.launch {
            var isSuccess = false
            val productIds = StringBuilder()
            purchases.forEach { purchase ->
                val io = withContext(Dispatchers.IO) {
                    RetrofitHelper.service.verifyPayment(
                        VerifyData(purchase.purchaseToken, purchase.products.first())
                    )
                }
                if (io.isSuccess) {
                    isSuccess = true
                    productIds.append(purchase.products.first())
                    productIds.append(",")
                }
            }
            if (isSuccess && productIds.isNotEmpty()) {
                productIds.deleteCharAt(productIds.length - 1)
            }
            if (!isSuccess) {
                _uiState.update {
                    it.copy(isLoading = false, purchasesState = ProPageState.BuyError("Payment Fail"))
                }
                Adjust.trackEvent(AdjustEvent("ngwd3r"))
                return@launch
            }
            val loginEntity = withContext(Dispatchers.IO) {
                RetrofitHelper.service.getUserVipInfo("")
            }
            val entity = loginEntity.data
            if (loginEntity.isSuccess && entity != null && entity.isVipValid) {
                UserDataHelper.saveLoginEntity(entity)
                UserDataHelper.saveAccessToken(entity.accessToken)
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        purchasesState = ProPageState.BuyEnd("Congratulations! You have become a pro member!")
                    )
                }
                // Remarks join the chosen product id and the source page with ";", for example
                // "Y1;main".
                MyPlantTrack.trackElement(
                    type,
                    TrackElement.SubscribeSuccess,
                    remarks = uiState.value.chooseProductId + ";" + fromPage
                )
                // Revenue events are sent only when the chosen id is found among the loaded
                // products. Every event carries discountPrice and unit as its revenue.
                val product = uiState.value.products.find { it.id == uiState.value.chooseProductId }
                if (product != null) {
                    val duration = product.duration
                    val discount = product.discount
                    // Skips revenue events only for a weekly plan with discount. Otherwise it
                    // sends one general event, one event by plan kind and one event by source
                    // page, three in all. Example: a yearly plan without discount opened from
                    // "main" sends the general event, the final-else plan event and the "main"
                    // page event.
                    if (!discount || duration != "week") {
                        val event = AdjustEvent("qijyd0")
                        event.setRevenue(product.discountPrice, product.unit)
                        Adjust.trackEvent(event)
                        // Reaching here with duration "week" means discount is false, since a
                        // discounted weekly plan was skipped above.
                        if (duration == "week") {
                            val durationEvent = AdjustEvent("mfa3c5")
                            durationEvent.setRevenue(product.discountPrice, product.unit)
                            Adjust.trackEvent(durationEvent)
                        } else if (discount) {
                            val durationEvent = AdjustEvent("cjcmd2")
                            durationEvent.setRevenue(product.discountPrice, product.unit)
                            Adjust.trackEvent(durationEvent)
                        } else {
                            val durationEvent = AdjustEvent("yv8sey")
                            durationEvent.setRevenue(product.discountPrice, product.unit)
                            Adjust.trackEvent(durationEvent)
                        }
                        // The three question and result pages share one event, "main" has its own,
                        // and every other page falls to the last.
                        if (fromPage == "health_question" || fromPage == "known_question"
                            || fromPage == "diagnose_result"
                        ) {
                            val pageEvent = AdjustEvent("tnwpq8")
                            pageEvent.setRevenue(product.discountPrice, product.unit)
                            Adjust.trackEvent(pageEvent)
                        } else if (fromPage == "main") {
                            val pageEvent = AdjustEvent("2idx8o")
                            pageEvent.setRevenue(product.discountPrice, product.unit)
                            Adjust.trackEvent(pageEvent)
                        } else {
                            val pageEvent = AdjustEvent("3zuw30")
                            pageEvent.setRevenue(product.discountPrice, product.unit)
                            Adjust.trackEvent(pageEvent)
                        }
                    }
                }
            } else {
                _uiState.update {
                    it.copy(isLoading = false, purchasesState = ProPageState.BuyError("Payment Fail"))
                }
                Adjust.trackEvent(AdjustEvent("ngwd3r"))
            }
        }
    }

    /**
     * Wraps the callback-based startConnection in a suspend call that returns true only when setup
     * reports OK while the coroutine is still active. The isActive check stops a resume after
     * cancellation.
     */
    private suspend fun connectBillingClient(billingClient: BillingClient): Boolean =
        suspendCancellableCoroutine { continuation ->
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (continuation.isActive) {
                        continuation.resume(
                            continuation.context.isActive
                                    && billingResult.responseCode == BillingClient.BillingResponseCode.OK
                        )
                    }
                }

                override fun onBillingServiceDisconnected() { }
            })
        }

    /**
     * Marks the purchase as in progress before launch; the outcome comes later through the
     * listener registered in init. The details are looked up by chooseProductId in the list
     * loadProducts stored.
     */
    fun startBillingFlow(context: Context) {
        _uiState.update { it.copy(isLoading = true, purchasesState = ProPageState.BuyIng) }
        uiState.value.productDetailsList.first { it.productId == uiState.value.chooseProductId }
            .let { productDetails ->
                val offerToken = productDetails.subscriptionOfferDetails?.get(0)?.offerToken ?: ""
                val productDetailsParamsList =
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(offerToken)
                            .build()
                    )
                // Subscribe to a subscription base plan
                val params = BillingFlowParams.newBuilder()
                    .setObfuscatedAccountId(
                        UserDataHelper.loadLoginEntity()?.uid ?: ""
                    )
                    .setProductDetailsParamsList(productDetailsParamsList).build()

                val billingClient = BillingClientHelper.getBillingClient(context)
                // Unwrap the context to find the hosting Activity
                var activityContext: Context = context
                var activity: Activity? = null
                // Walks the baseContext chain until it finds an Activity, since the context given
                // may be a wrapper around it. Example: a themed wrapper around the activity is
                // unwrapped in one step.
                while (activityContext is ContextWrapper) {
                    if (activityContext is Activity) {
                        activity = activityContext
                        break
                    }
                    activityContext = activityContext.baseContext
                }
                billingClient.launchBillingFlow(activity!!, params)
            }
    }

    companion object {
        /**
         * The view model takes constructor arguments, so this factory passes type and fromPage in;
         * the cast to T is unchecked and assumes PayViewModel was requested.
         */
        fun provideFactory(
            type: String,
            fromPage: String
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PayViewModel(type, fromPage) as T
            }
        }
    }

}
