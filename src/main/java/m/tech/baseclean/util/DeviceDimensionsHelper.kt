/*
 * Converts dp and sp to pixels and reads the display size, all from the given context's display
 * metrics.
 */
package m.tech.baseclean.util

import android.content.Context
import android.util.TypedValue

object DeviceDimensionsHelper {

    /**
     * The result keeps its fraction; for example, 3 dp at density 2.0 gives 6.0 px.
     */
    fun convertDpToPixel(context: Context, dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics
        )
    }

    /**
     * Uses the scaled density, so the result follows the user's font size setting as well as the
     * screen density.
     */
    fun convertSpToPixel(context: Context, sp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics
        )
    }

    fun getDisplayWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getDisplayHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
