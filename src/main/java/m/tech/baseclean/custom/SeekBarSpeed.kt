/*
 * A horizontal seek bar drawn on a canvas, whose internal progress runs 0–100 while the label
 * shows a value scaled into 5–60. The track, the progress fill, a white circular thumb and the
 * label are painted in onDraw from `progress` and the thumb x `positionThum`. setProgress converts
 * a value into a position inside the paddingLRProgress insets, and touch handling converts the
 * finger position back. onLayout reapplies setProgress once width is known. Listener callbacks
 * receive the raw 0–100 progress, not the label value.
 */
package m.tech.baseclean.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import m.tech.baseclean.R
import m.tech.baseclean.util.DeviceDimensionsHelper
import m.tech.baseclean.util.convertDpToPx

@Suppress("DEPRECATION")
class SeekBarSpeed @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var check = false
    private var progress = 0
    private var linePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var linePo: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var thumbPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var thumbPaintBlue: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect: RectF = RectF(0f, 0f, 0f, 0f)
    private val rectProgress: RectF = RectF(0f, 0f, 0f, 0f)
    private var sizeProgress: Float = DeviceDimensionsHelper.convertDpToPixel(context, 22f)
    private var positionThum = 0f
    private var positonText = 0f
    private var MAX = 100
    /**
     * The label maps progress linearly onto 5–60 using integer maths. Progress 50 shows 5 + 55 *
     * 50 / 100 = 5 + 27 = 32.
     */
    private var MIN_VALUE_TEXT = 5
    private var MAX_VALUE_TEXT = 60
    /**
     * Inset at both ends, shared by the track, the thumb clamp and both value/pixel conversions.
     */
    private var paddingLRProgress: Float = 20f
    private var paddingLRThumb: Float = 25f
    private var listener: Listener? = null

    /**
     * Height is always 94dp, whatever the parent asks for.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(widthMeasureSpec, convertDpToPx(context, 94))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // width is 0 before layout, so the thumb position is recomputed here for the real width.
        setProgress(progress)
    }

    /**
     * Converts pixels to dp by dividing by density; onDraw uses the result as the corner radius.
     */
    fun dpFromPx(context: Context, px: Float): Float {
        return px / context.resources.displayMetrics.density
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
     * Sets the same listener as callBackSeekBar; the last call wins.
     */
    fun callBack(listener: Listener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        this.rect.top = height / 2f + 11
        this.rect.bottom = height / 2f + 12
        this.rect.left = paddingLRProgress
        // The track spans exactly the thumb's travel range, padding to width − padding, in a 1px
        // band just below the centre.
        this.rect.right = width - paddingLRProgress

        rectProgress.top = height / 2f + 11
        rectProgress.bottom = height / 2f + 12
        rectProgress.left = paddingLRProgress
        rectProgress.right = positionThum

        canvas.drawRoundRect(rect, this.dpFromPx(context, 100f), this.dpFromPx(context, 100f), this.linePaint)
        canvas.drawRoundRect(
            rectProgress, this.dpFromPx(context, 100f), this.dpFromPx(context, 100f), this.progressPaint
        )
        // The thumb is a 20px-radius white circle centred at height / 2 + 9, with height / 2 using
        // integer division.
        canvas.drawCircle(positionThum, (height / 2) + 9f, 20f, thumbPaint)
        canvas.drawText(
            (MIN_VALUE_TEXT + ((((MAX_VALUE_TEXT - MIN_VALUE_TEXT) * progress) / 100)).toInt()).toString(),
            positonText,
            (height / 2f) - sizeProgress / 1.5f,
            textPaint
        )

    }

    fun setProgress(progress: Int) {

        this.progress = progress
        // With width 440 and padding 20, progress 25 gives 25 * 400 / 100 + 20 = 120.
        positionThum = progress * (width - 2 * paddingLRProgress) / 100 + paddingLRProgress
        // The offset is picked by the digit count of progress, not of the 5–60 label drawn in
        // onDraw.
        positonText = if (progress < 10) {
            positionThum - 10
        } else if (progress >= 100) {
            positionThum - convertDpToPx(context, 14)
        } else {
            positionThum - 15
        }
        invalidate()
    }

    fun callBackSeekBar(listener: Listener) {
        this.listener = listener
    }

    /**
     * Clamps the thumb to the padded range so it never leaves the track.
     */
    private fun moveThumb(x: Float) {
        if (x <= paddingLRProgress) {
            positionThum = paddingLRProgress
        } else if (x >= width - paddingLRProgress) {
            positionThum = width - paddingLRProgress
        } else {
            positionThum = x
        }

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                moveThumb(event.x)
                // At or past the right edge progress becomes MAX. Otherwise the thumb is mapped
                // back and truncated. With width 440 and x 330, the result is 310 * 100 / 400 =
                // 77.
                progress = if (event.x >= width) {
                    width * MAX / width
                } else {
                    ((positionThum - paddingLRProgress) * MAX / (width - (paddingLRProgress * 2))).toInt()
                }
                positonText = if (progress < 10) {
                    positionThum - 10
                } else if (progress >= 100) {
                    positionThum - convertDpToPx(
                        context, 14
                    )
                } else {
                    positionThum - 15
                }
                // Listeners get the raw 0–100 progress, so any 5–60 value must be derived on their
                // side.
                listener?.onProgress(progress)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                // progress is not recomputed on release; onEnd reports the last value set by down
                // or move.
                moveThumb(event.x)
                listener?.onEnd(progress)
                invalidate()
            }
            else -> invalidate()
        }
        // Returning true keeps the whole gesture routed to this view.
        return true
    }


}
