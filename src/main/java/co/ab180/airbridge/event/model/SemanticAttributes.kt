/*
 * Holds optional semantic details of an event and flattens them into a string-keyed map, using the
 * keys in the companion object. toMap is the only conversion; each product goes through its own
 * toMap, so products come out as a list of nested maps.
 */
package co.ab180.airbridge.event.model

data class SemanticAttributes(
    var query: String? = null,
    var productListId: String? = null,
    var cartId: String? = null,
    var transactionId: String? = null,
    var inAppPurchased: Boolean? = null,
    var products: List<Product>? = null,
    var currency: String? = null,
    var totalValue: Number? = null,
    var totalQuantity: Int? = null,
) {
    fun toMap(): Map<String, Any> {
        // LinkedHashMap keeps entries in the order of the puts below. Null fields are skipped
        // rather than stored, so an all-null instance yields an empty map.
        return LinkedHashMap<String, Any>().apply {
            query?.let { put(KEY_QUERY, it) }
            productListId?.let { put(KEY_PRODUCT_LIST_ID, it) }
            cartId?.let { put(KEY_CART_ID, it) }
            transactionId?.let { put(KEY_TRANSACTION_ID, it) }
            inAppPurchased?.let { put(KEY_IN_APP_PURCHASED, it) }
            products?.let { list -> put(KEY_PRODUCTS, list.map { it.toMap() }) }
            currency?.let { put(KEY_CURRENCY, it) }
            totalValue?.let { put(KEY_TOTAL_VALUE, it) }
            totalQuantity?.let { put(KEY_TOTAL_QUANTITY, it) }
        }
    }

    companion object {
        const val KEY_QUERY: String = "query"
        /**
         * The key spellings end in an uppercase ID and so differ from the property names.
         */
        const val KEY_PRODUCT_LIST_ID: String = "productListID"
        const val KEY_CART_ID: String = "cartID"
        const val KEY_TRANSACTION_ID: String = "transactionID"
        const val KEY_IN_APP_PURCHASED: String = "inAppPurchased"
        const val KEY_PRODUCTS: String = "products"
        const val KEY_CURRENCY: String = "currency"
        const val KEY_TOTAL_VALUE: String = "totalValue"
        const val KEY_TOTAL_QUANTITY: String = "totalQuantity"
    }
}
