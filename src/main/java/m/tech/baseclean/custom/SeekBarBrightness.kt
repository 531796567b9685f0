/*
 * A horizontal seek bar drawn entirely on a canvas: a background track, a filled progress segment
 * up to the thumb, a thumb drawable and the current value printed above it. The value `progress`
 * (0–100) and the thumb's pixel x `positionThum` are kept in step in both directions. setProgress
 * turns a value into a position, and touch handling turns a finger position back into a value.
 * onLayout reapplies setProgress so the thumb is placed for the real width. Dragging reports
 * through Listener.onProgress on each down or move and Listener.onEnd on release.
 */
package m.tech.baseclean.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import m.tech.baseclean.R
import m.tech.baseclean.util.DeviceDimensionsHelper
import m.tech.baseclean.util.convertDpToPx

class SeekBarBrightness @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var check = false
    private var progress = 0
    private var linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var linePo = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var thumbPaintBlue = Paint(Paint.ANTI_ALIAS_FLAG)
    private var textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect: RectF = RectF(0f, 0f, 0f, 0f)
    private val rectProgress: RectF = RectF(0f, 0f, 0f, 0f)
    /**
     * 22dp in pixels; it is the side of the square thumb bounds and sets how far the text sits
     * above the centre line.
     */
    private var sizeProgress: Float = DeviceDimensionsHelper.convertDpToPixel(context, 22f)
    private var positionThum = 0f
    private var positonText = 0f
    /**
     * Upper value of the progress computed from touch input.
     */
    private var MAX = 100
    val thumbDrawable: Drawable? = AppCompatResources.getDrawable(context, R.drawable.ic_thumb_seekbar)
    private var listener: Listener? = null

    /**
     * Height is always 94dp, whatever the parent asks for.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        setMeasuredDimension(widthMeasureSpec, convertDpToPx(context, 94))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // setProgress depends on width, which is 0 before layout, so it is rerun here. With width
        // 440 and progress 50 the thumb lands at 50 * 400 / 100 + 20 = 220.
        setProgress(progress)
    }

    /**
     * Divides by display density, so on a density of 2.75, 100f becomes about 36.4; onDraw uses
     * this as the corner radius.
     */
    fun dpFromPx(context: Context, px: Float): Float {
        return px / context.resources.displayMetrics.density
    }

    fun setProgress(progress: Int) {

        this.progress = progress
        // Maps 0–100 linearly onto the pixel range 20 to width − 20. With width 440, progress 25
        // gives 120.
        positionThum = progress * (width - 40f) / 100 + 20f
        // Shifts the label left by more as the number gains digits: 10px for one digit, 15px for
        // two and 14dp from 100 up. This keeps the text roughly centred over the thumb.
        positonText = if (progress < 10) {
            positionThum - 10
        } else if (progress >= 100) {
            positionThum - convertDpToPx(context, 14)
        } else {
            positionThum - 15
        }
        invalidate()
    }

    interface Listener {
        fun onProgress(progress: Int)
        fun onEnd(progress: Int)
    }

    init {
        //Line
        linePaint.color = ContextCompat.getColor(context, R.color.color_seekbar_background)
        linePaint.strokeWidth = 3f
        linePaint.style = Paint.Style.FILL_AND_STROKE
        linePaint.strokeJoin = Paint.Join.ROUND

        //progress
        progressPaint.color = ContextCompat.getColor(context, R.color.color_progress)
        progressPaint.strokeWidth = 3f
        progressPaint.style = Paint.Style.FILL_AND_STROKE
        progressPaint.strokeJoin = Paint.Join.ROUND

        // thumb
        thumbPaint.color = Color.WHITE

        // thumb
        thumbPaintBlue.color = ContextCompat.getColor(context, R.color.color_progress_speed)

        // Line content
        linePo.color = Color.WHITE
        linePo.strokeWidth = 3f
        linePo.style = Paint.Style.FILL_AND_STROKE


        textPaint.color = Color.WHITE
        textPaint.textSize = DeviceDimensionsHelper.convertSpToPixel(context, 14f)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            textPaint.typeface = resources.getFont(R.font.quicksand_medium)
        } else {
            textPaint.typeface = ResourcesCompat.getFont(context, R.font.quicksand_medium)
        }

    }

    /**
     * Sets the same listener as callBackSeekBar; whichever is called last wins.
     */
    fun callBack(listener: Listener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The track is a 1px band just below the vertical centre. With height 258 it spans y 140
        // to 141, from x 20 to width − 2.
        this.rect.top = height / 2f + 11
        this.rect.bottom = height / 2f + 12
        this.rect.left = 20f
        this.rect.right = width - 2f

        rectProgress.top = height / 2f + 11
        rectProgress.bottom = height / 2f + 12
        rectProgress.left = 20f
        // The filled segment ends at the thumb centre, so it grows as the thumb moves right.
        rectProgress.right = positionThum

        canvas.drawRoundRect(rect, this.dpFromPx(context, 100f), this.dpFromPx(context, 100f), this.linePaint)
        canvas.drawRoundRect(
            rectProgress, this.dpFromPx(context, 100f), this.dpFromPx(context, 100f), this.progressPaint
        )
        thumbDrawable?.let {
            // A square of sizeProgress centred on the thumb x and on height / 2 + 9, where height
            // / 2 uses integer division.
            it.setBounds(
                (positionThum - sizeProgress / 2).toInt(),
                (((height / 2) + 9f) - sizeProgress / 2).toInt(),
                (positionThum + sizeProgress / 2).toInt(),
                ((height / 2) + 9f + sizeProgress / 2).toInt()
            )
        }
        thumbDrawable?.draw(canvas)
        // The baseline sits sizeProgress / 1.5 above the centre, so the number floats over the
        // thumb.
        canvas.drawText(progress.toString(), positonText, (height / 2f) - sizeProgress / 1.5f, textPaint)

    }

    fun callBackSeekBar(listener: Listener) {
        this.listener = listener
    }

    /**
     * Clamps the thumb to the range 20 to width − 20, the same range setProgress maps onto.
     */
    private fun moveThumb(x: Float) {
        if (x <= 20f) {
            positionThum = 20f
        } else if (x >= width - 20f) {
            positionThum = width - 20f
        } else {
            positionThum = x
        }

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {

            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                moveThumb(event.x)
                // A touch at or past the right edge gives width * MAX / width, which is MAX.
                // Otherwise the clamped thumb is mapped back. With width 440 and x 230, the result
                // is 210 * 100 / 400 = 52.5, truncated to 52. Touches between width − 20 and width
                // also yield 100 because of the clamp.
                progress = if (event.x >= width) {
                    width * MAX / width
                } else {
                    ((positionThum - 20) * MAX / (width - 40)).toInt()
                }
                // Same digit-based label offset as in setProgress.
                positonText = if (progress < 10) {
                    positionThum - 10
                } else if (progress >= 100) {
                    positionThum - convertDpToPx(
                        context, 14
                    )
                } else {
                    positionThum - 15
                }
                // Fired for every down and move event, so listeners see each intermediate value.
                listener?.onProgress(progress)
                invalidate()
            }

            MotionEvent.ACTION_UP -> {
                // Release moves the thumb without recomputing progress, so onEnd reports the value
                // from the last down or move.
                moveThumb(event.x)
                listener?.onEnd(progress)
                invalidate()
            }

            else -> invalidate()
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true
    }


}
