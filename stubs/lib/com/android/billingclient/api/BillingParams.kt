/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing 7.1.1), which needs the Play
 * Store app on a device: the parameter objects of the calls, built as the real builders build them.
 */
package com.android.billingclient.api

class PendingPurchasesParams private constructor(internal val oneTimeProducts: Boolean) {
    class Builder internal constructor() {
        private var oneTimeProducts = false
        fun enableOneTimeProducts() = apply { oneTimeProducts = true }
        fun build() = PendingPurchasesParams(oneTimeProducts)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryProductDetailsParams private constructor(internal val productList: List<Product>) {

    class Product private constructor(internal val productId: String, internal val productType: String) {
        class Builder internal constructor() {
            private var productId = ""
            private var productType = ""
            fun setProductId(productId: String) = apply { this.productId = productId }
            fun setProductType(productType: String) = apply { this.productType = productType }
            fun build() = Product(productId, productType)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var productList: List<Product> = emptyList()
        fun setProductList(productList: List<Product>) = apply { this.productList = productList.toList() }
        /**
         * The real build() rejects an empty product list; this one accepts it.
         */
        fun build() = QueryProductDetailsParams(productList)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor(internal val productType: String) {
    class Builder internal constructor() {
        private var productType = ""
        fun setProductType(productType: String) = apply { this.productType = productType }
        fun build() = QueryPurchasesParams(productType)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(
    internal val productDetailsParamsList: List<ProductDetailsParams>,
    internal val obfuscatedAccountId: String?,
) {
    class ProductDetailsParams private constructor(
        internal val productDetails: ProductDetails,
        internal val offerToken: String?,
    ) {
        class Builder internal constructor() {
            private var productDetails: ProductDetails? = null
            private var offerToken: String? = null
            fun setProductDetails(productDetails: ProductDetails) = apply { this.productDetails = productDetails }
            fun setOfferToken(offerToken: String) = apply { this.offerToken = offerToken }
            /**
             * The real builder also throws for a subscription with no offer token set; this one
             * accepts a missing token.
             */
            fun build() = ProductDetailsParams(
                requireNotNull(productDetails) { "ProductDetails is required for constructing ProductDetailsParams." },
                offerToken
            )
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var productDetailsParamsList: List<ProductDetailsParams> = emptyList()
        private var obfuscatedAccountId: String? = null
        fun setObfuscatedAccountId(obfuscatedAccountId: String) = apply { this.obfuscatedAccountId = obfuscatedAccountId }
        fun setProductDetailsParamsList(productDetailsParamsList: List<ProductDetailsParams>) =
            apply { this.productDetailsParamsList = productDetailsParamsList.toList() }
        /**
         * The real build() throws when no product details were given; here an empty list passes,
         * and launchBillingFlow answers DEVELOPER_ERROR instead.
         */
        fun build() = BillingFlowParams(productDetailsParamsList, obfuscatedAccountId)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
