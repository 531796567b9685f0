// Stand-in for the span builder library cn.iwgang.simplifyspan (not served here): the click part
// of a SpecialTextUnit. A tap on its text calls the listener with the TextView and this unit.
package cn.iwgang.simplifyspan.unit

import android.widget.TextView

class SpecialClickableUnit(
    val textView: TextView,
    val listener: (TextView, SpecialClickableUnit) -> Unit
) {
    var unitTag: Any? = null
        private set
    var underline = false
        private set

    fun setTag(tag: Any?): SpecialClickableUnit = apply { unitTag = tag }

    fun showUnderline(): SpecialClickableUnit = apply { underline = true }
}
