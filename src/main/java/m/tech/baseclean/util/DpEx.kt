/*
 * Converts a number of dp to pixels using the system display metrics. dpInt truncates, so 3.6 at
 * density 2 gives 7.
 */
package m.tech.baseclean.util

import android.content.res.Resources
import android.util.TypedValue

val Number.dp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
    )

val Number.dpInt: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
