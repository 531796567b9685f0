// Stand-in for the maker's billing library (com.example.iaplibrary), which is not published
// anywhere this build can reach. There is no store here, so it always answers UNPAID: the purchase
// list is posted empty once the products are read, and buyIap never grants anything.
// initIap reads the product list from the app's assets (a JSON array of
// {"productId": "...", "type": "inapp"|"subs"}). Prices come only from a store, so every
// product is reported with no store details (inAppDetails = null).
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
        allProductModel = try {
            val text = context.applicationContext.assets.open(assetFileName)
                .bufferedReader().use { it.readText() }
            val array = JSONArray(text)
            (0 until array.length()).map { i ->
                val item = array.getJSONObject(i)
                ProductModel(
                    productId = item.getString("productId"),
                    type = item.optString("type", "inapp")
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

    fun buyIap(activity: Activity, productId: String) {
        val known = allProductModel.any { it.productId == productId }
        Log.w(TAG, "buyIap: $productId (known: $known): no store, not purchased")
        Toast.makeText(activity, "Purchase unavailable: not purchased", Toast.LENGTH_SHORT).show()
    }
}
