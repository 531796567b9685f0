package m.tech.baseclean.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * A horizontal bar that fills from left to right over the time given to startAnim, then reports
 * the end.
 */
class LoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paintTrack = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#33FFFFFF") }
    private val paintProgress = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FEC35F") }
    private val rect = RectF()
    private var progress = 0f
    private var animator: ValueAnimator? = null

    /**
     * Fills the bar over duration ms and then calls onEnd once. A new call restarts the bar and
     * drops the earlier onEnd.
     */
    fun startAnim(duration: Long, onEnd: () -> Unit) {
        animator?.removeAllListeners()
        animator?.cancel()
        progress = 0f
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    progress = 1f
                    invalidate()
                    onEnd()
                }
            })
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paintTrack)
        rect.right = width * progress
        canvas.drawRoundRect(rect, radius, radius, paintProgress)
    }
}
