// Stand-in for the span builder library cn.iwgang.simplifyspan (not served here): one piece of
// special text with its colour, style and optional click unit, applied by SimplifySpanBuild.
package cn.iwgang.simplifyspan.unit

class SpecialTextUnit(val text: String) {
    var color: Int? = null
        private set
    var style: Int? = null
        private set
    var clickUnit: SpecialClickableUnit? = null
        private set

    fun setClickableUnit(unit: SpecialClickableUnit): SpecialTextUnit = apply { clickUnit = unit }

    fun setTextColor(color: Int): SpecialTextUnit = apply { this.color = color }

    /** A Typeface style constant, e.g. Typeface.BOLD. */
    fun setTextStyle(style: Int): SpecialTextUnit = apply { this.style = style }
}
