// Stand-in for the maker's billing library (com.example.iaplibrary), which is not published
// anywhere this build can reach. There is no store here, so it always answers UNPAID: the purchase
// list is posted empty once the products are read, and buyIap never grants anything.
// initIap reads the product list from the app's assets (a JSON array of
// {"productId": "...", "type": "inapp"|"subs"}). It stands in for the store's details too: they
// come from catalogue.json beside this file (on the classpath; a JSON array of
// {"productId": "...", "formattedPrice": "..."}), and a product it doesn't know is reported with
// no store details (inAppDetails = null).
package com.example.iaplibrary

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.json.JSONArray

data class InAppDetails(val formattedPrice: String)

data class ProductModel(
    val productId: String,
    val type: String,
    val inAppDetails: InAppDetails? = null
)

data class PurchaseItem(val productId: String)

object IapConnector {
    private const val TAG = "IapConnector"

    private val _listPurchased = MutableLiveData<List<PurchaseItem>?>()
    val listPurchased: LiveData<List<PurchaseItem>?> = _listPurchased

    var allProductModel: List<ProductModel> = emptyList()
        private set

    fun initIap(context: Context, assetFileName: String, timeout: Int, debug: Boolean) {
        val prices = storeDetails()
        allProductModel = try {
            val text = context.applicationContext.assets.open(assetFileName)
                .bufferedReader().use { it.readText() }
            val array = JSONArray(text)
            (0 until array.length()).map { i ->
                val item = array.getJSONObject(i)
                val productId = item.getString("productId")
                ProductModel(
                    productId = productId,
                    type = item.optString("type", "inapp"),
                    inAppDetails = prices[productId]?.let { InAppDetails(it) }
                )
            }
        } catch (e: Exception) {
            Log.e(TAG, "initIap: cannot read $assetFileName", e)
            emptyList()
        }
        if (debug) Log.d(TAG, "initIap: products $allProductModel")
        // Nothing was ever bought from a store that does not exist.
        _listPurchased.postValue(emptyList())
    }

    /** The store's formatted price of each product it knows, by product id. */
    private fun storeDetails(): Map<String, String> = try {
        val text = IapConnector::class.java.getResourceAsStream("catalogue.json")!!
            .bufferedReader().use { it.readText() }
        val array = JSONArray(text)
        (0 until array.length()).associate { i ->
            val item = array.getJSONObject(i)
            item.getString("productId") to item.getString("formattedPrice")
        }
    } catch (e: Exception) {
        Log.e(TAG, "initIap: cannot read the store catalogue", e)
        emptyMap()
    }

    fun buyIap(activity: Activity, productId: String) {
        val known = allProductModel.any { it.productId == productId }
        Log.w(TAG, "buyIap: $productId (known: $known): no store, not purchased")
        Toast.makeText(activity, "Purchase unavailable: not purchased", Toast.LENGTH_SHORT).show()
    }
}
