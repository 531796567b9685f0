package m.tech.baseclean.util

import android.content.Context
import android.graphics.PorterDuff
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

fun View.gone() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.inv() {
    visibility = View.INVISIBLE
}

fun View.isShow(): Boolean = visibility == View.VISIBLE

/**
 * A click listener that drops clicks coming within delay ms of the last accepted one on this view.
 */
private class DebounceClickListener(
    private val delay: Long,
    private val scale: Boolean,
    private val action: () -> Unit
) : View.OnClickListener {
    private var lastClick = -1L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick >= 0 && now - lastClick < delay) return
        lastClick = now
        if (scale) {
            // A short press-down and back; the action does not wait for it.
            v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80).withEndAction {
                v.animate().scaleX(1f).scaleY(1f).setDuration(80).start()
            }.start()
        }
        action()
    }
}

fun View.setPreventDoubleClick(delay: Long = 500L, action: () -> Unit) {
    setOnClickListener(DebounceClickListener(delay, false, action))
}

fun View.setPreventDoubleClickItem(delay: Long = 300L, action: () -> Unit) {
    setOnClickListener(DebounceClickListener(delay, false, action))
}

fun View.setPreventDoubleClickScaleView(delay: Long = 500L, action: () -> Unit) {
    setOnClickListener(DebounceClickListener(delay, true, action))
}

fun View.setPreventDoubleClickScaleItemView(delay: Long = 500L, action: () -> Unit) {
    setOnClickListener(DebounceClickListener(delay, true, action))
}

private var lastCheckTime = -1L

/**
 * Runs action only if delay ms have passed since the last call it let through (the first call
 * always runs). The time is shared by every caller.
 */
fun checkTime(delay: Long, action: () -> Unit) {
    val now = SystemClock.elapsedRealtime()
    if (lastCheckTime >= 0 && now - lastCheckTime < delay) return
    lastCheckTime = now
    action()
}

fun ImageView.applyColorFilter(@ColorInt color: Int) {
    setColorFilter(color, PorterDuff.Mode.SRC_IN)
}

fun View.bounceInRight(duration: Long, delay: Long) {
    YoYo.with(Techniques.BounceInRight).duration(duration).delay(delay).playOn(this)
}

fun View.showKeyboard() {
    val target = findFocus() ?: this
    target.requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}
