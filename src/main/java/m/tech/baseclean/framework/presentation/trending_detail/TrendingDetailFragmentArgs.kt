/*
 * Navigation arguments for the trending detail screen: it holds one required Int, idTrending, and
 * converts it to and from a Bundle under the key "idTrending".
 */
package m.tech.baseclean.framework.presentation.trending_detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class TrendingDetailFragmentArgs(
    val idTrending: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("idTrending", this.idTrending)
        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrendingDetailFragmentArgs {
            // Bundle values are unpacked with this class's loader.
            bundle.classLoader = TrendingDetailFragmentArgs::class.java.classLoader
            val idTrending : Int
            // getInt would return 0 for a missing key, so the key is checked first and a missing
            // argument throws instead.
            if (bundle.containsKey("idTrending")) {
                idTrending = bundle.getInt("idTrending")
            } else {
                throw IllegalArgumentException("Required argument \"idTrending\" is missing and does not have an android:defaultValue")
            }
            return TrendingDetailFragmentArgs(idTrending)
        }
    }
}
