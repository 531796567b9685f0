// Stand-in for the span builder library cn.iwgang.simplifyspan (not served here): a working span
// builder. Plain text is appended as is; a SpecialTextUnit gets a ForegroundColorSpan, a StyleSpan
// and, with a click unit, a ClickableSpan calling its listener (underlined when asked), and the
// unit's TextView gets a LinkMovementMethod so the tap reaches the span.
package cn.iwgang.simplifyspan

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

class SimplifySpanBuild {
    private val builder = SpannableStringBuilder()

    fun append(text: String): SimplifySpanBuild = apply { builder.append(text) }

    fun append(unit: SpecialTextUnit): SimplifySpanBuild = apply {
        val start = builder.length
        builder.append(unit.text)
        val end = builder.length
        unit.color?.let { builder.setSpan(ForegroundColorSpan(it), start, end, FLAGS) }
        unit.style?.let { builder.setSpan(StyleSpan(it), start, end, FLAGS) }
        unit.clickUnit?.let { click ->
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    click.listener(click.textView, click)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = click.underline
                }
            }, start, end, FLAGS)
            click.textView.movementMethod = LinkMovementMethod.getInstance()
            click.textView.highlightColor = Color.TRANSPARENT
        }
    }

    fun build(): SpannableStringBuilder = builder

    private companion object {
        const val FLAGS = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    }
}
