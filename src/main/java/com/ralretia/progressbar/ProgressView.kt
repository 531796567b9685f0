/*
 * A horizontal slider view that draws a rounded track, a filled part up to a circular thumb, and,
 * if enabled, the current value as text above the thumb. initStyleable reads the XML attributes
 * once and pushes colors, typeface and size into the Paint objects that onDraw and its draw
 * helpers reuse. All state is one fraction, progress in 0..1, which onTouchEvent or setProgress
 * sets; both notify the optional ProgressListener and trigger a redraw. The integer shown and
 * returned is derived from that fraction and the min/max range.
 */
package com.ralretia.progressbar

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

class ProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Only CENTER changes the layout, by centering text and bar together vertically; any other
         * gravity value, CENTER_PROGRESS included, centers the bar alone.
         */
        const val CENTER = 1
        const val CENTER_PROGRESS = 2
    }

    private val paintThumb = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paintProgress = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paintBackground = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paintText = TextPaint(Paint.ANTI_ALIAS_FLAG)

    private var colorProgress: Int = Color.GRAY
    private var colorBackground: Int = Color.WHITE
    private var colorThumb: Int = Color.WHITE
    private var colorText: Int = Color.WHITE

    private var familyName: String? = null
    private var isShowText: Boolean = true
    private var textSize: Float = 10f.toPx()
    private var progressHeight: Float = 1f.toPx()
    private var thumbRadius: Float = 5f.toPx()
    private var marginTextProgress: Float = 10f.toPx()
    private var contentGravity: Int = CENTER
    /**
     * Fraction of the track that is filled, from 0 to 1; the value in units comes from it through
     * minValue and maxValue.
     */
    private var progress: Float = 0.5F

    private var progressRadius: Float = 4f.toPx()

    private var minValue: Int = 0
    private var maxValue: Int = 100

    private var textUnit: String = ""

    private var progressListener: ProgressListener? = null

    init {
        initStyleable(context, attrs)
    }

    private var textBound = Rect()

    /**
     * Converts dp to pixels with the system display metrics, so 10 dp becomes 20 px at density 2.
     */
    private fun Number.toPx(): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
        )
    }

    /**
     * The XML defaults here replace the property initializers above; with no pv_text_size the text
     * is 14 dp rather than 10 dp, and text stays hidden unless pv_is_show_text is set.
     */
    private fun initStyleable(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressView)

        colorBackground =
            typedArray.getColor(R.styleable.ProgressView_pv_background_color, Color.WHITE)
        colorProgress =
            typedArray.getColor(R.styleable.ProgressView_pv_progress_color, Color.GRAY)
        colorThumb = typedArray.getColor(R.styleable.ProgressView_pv_thumb_color, Color.WHITE)
        colorText = typedArray.getColor(R.styleable.ProgressView_pv_text_color, Color.WHITE)
        familyName = typedArray.getString(R.styleable.ProgressView_pv_text_font)
        textUnit = typedArray.getString(R.styleable.ProgressView_pv_text_unit) ?: ""
        textSize = typedArray.getDimension(R.styleable.ProgressView_pv_text_size, 14.toPx())
        progressHeight =
            typedArray.getDimension(R.styleable.ProgressView_pv_progress_height, 1.toPx())
        thumbRadius = typedArray.getDimension(R.styleable.ProgressView_pv_thumb_radius, 1.toPx())
        marginTextProgress =
            typedArray.getDimension(R.styleable.ProgressView_pv_margin_text_progress, 0.toPx())
        progressRadius =
            typedArray.getDimension(R.styleable.ProgressView_pv_progress_radius, 4.toPx())
        isShowText = typedArray.getBoolean(R.styleable.ProgressView_pv_is_show_text, false)

        contentGravity = typedArray.getInt(R.styleable.ProgressView_pv_gravity, CENTER)

        minValue = typedArray.getInt(R.styleable.ProgressView_pv_min, 0)
        maxValue = typedArray.getInt(R.styleable.ProgressView_pv_max, 100)

        typedArray.recycle()
        applyText()
        applyProgress()
    }

    private fun applyProgress() {
        paintThumb.color = colorThumb
        paintProgress.color = colorProgress
        paintBackground.color = colorBackground
        paintText.textAlign = Paint.Align.CENTER
    }

    /**
     * The thumb radius is trimmed from each side so the thumb stays inside the view at 0 and at 1;
     * width 300 with radius 10 gives 280.
     */
    private fun getProgressWidth(): Float {
        return width - 2 * thumbRadius
    }

    override fun onDraw(canvas: Canvas) {
        // Track left edge plus the filled share of the track, e.g. 10 + 280 × 0.5 = 150.
        val positionXThumb =
            (width - getProgressWidth()) / 2 + getProgressWidth() * progress

        // With text in CENTER gravity the bar is pushed down so text, margin and bar sit centered
        // together: height 100, margin 10, text 20 and bar 4 give 100 - 33 - 2 = 65, with the text
        // baseline at 65 - 10 - 20 = 35.
        val positionHeight: Float = if (!isShowText || contentGravity != CENTER) {
            (height - progressHeight) / 2
        } else {
            height - (height - marginTextProgress - textSize - progressHeight) / 2 - progressHeight / 2
        }

        canvas.apply {
            drawProgress(this, positionXThumb, positionHeight)
            drawThumb(this, positionXThumb, positionHeight)
            if (isShowText) {
                drawText(this, positionXThumb, positionHeight - marginTextProgress - textSize)
            }
        }
    }

    private fun drawText(canvas: Canvas, positionXThumb: Float, posY: Float) {
        val text: String = getProgressValueUnit().toString() + textUnit
        paintText.getTextBounds(text, 0, text.length, textBound)

        var posX = positionXThumb

        // The text is centered on posX, so this keeps it inside both edges; a 40 px wide label at
        // thumb x 10 moves to x 20.
        if (posX - textBound.width() / 2f < 0) posX = textBound.width() / 2f

        if (posX + textBound.width() / 2f > width) posX = width - textBound.width() / 2f

        canvas.drawText(text, posX, posY, paintText)
    }

    private fun drawThumb(canvas: Canvas, positionXThumb: Float, posHeight: Float) {
        canvas.drawCircle(positionXThumb, posHeight, thumbRadius, paintThumb)
    }


    private fun drawProgress(canvas: Canvas, positionXThumb: Float, posHeight: Float) {
        val left = (width - getProgressWidth()) / 2
        val right = left + getProgressWidth()
        val top = posHeight - progressHeight / 2f
        val bottom = posHeight + progressHeight / 2f

        // The full-width background goes first, then the filled part from the left edge to the
        // thumb center is drawn over it.
        canvas.drawRoundRect(
            left, top, right, bottom, progressRadius, progressRadius, paintBackground
        )
        canvas.drawRoundRect(
            left, top, positionXThumb, bottom, progressRadius, progressRadius, paintProgress
        )
    }

    private fun getProgressValueUnit(): Int {
        // The result is truncated toward zero: in 0..100 a progress of 0.999 yields 99, so the
        // maximum shows only at exactly 1.
        return minValue + ((maxValue - minValue) * progress).toInt()
    }

    private fun applyText() {
        // A null family name gives the default typeface.
        paintText.typeface = Typeface.create(familyName, Typeface.NORMAL)
        paintText.color = colorText
        paintText.textSize = textSize
    }

    fun getProgress(): Int {
        return getProgressValueUnit()
    }

    fun setProgress(value: Int) {
        // Maps a value back to a fraction, e.g. 25 in 0..100 gives 0.25; listeners get isUsed
        // false so they can tell this apart from touch.
        progress = (value - minValue).toFloat() / (maxValue - minValue).toFloat()
        progressListener?.onUpdateTouch(progress, value, false)
        // postInvalidate allows calls from off the UI thread.
        postInvalidate()
    }

    fun setProgressListener(callback: ProgressListener) {
        progressListener = callback
    }

    interface ProgressListener {
        /**
         * Both callbacks have empty default bodies, so implementers override only the ones they
         * need.
         */
        fun onUpdateTouch(progress: Float, progressValueUnit: Int, isUsed: Boolean) {}
        fun onEndTouch(progress: Float, progressValueUnit: Int) {}
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val trackLeft =
            (width - getProgressWidth()) / 2

        when (event?.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Turns the finger x into a fraction of the track, clamped to 0..1, so dragging
                // past either end pins the thumb.
                progress = (event.x - trackLeft) / getProgressWidth()
                if (progress < 0f) progress = 0f
                if (progress > 1f) progress = 1f
                progressListener?.onUpdateTouch(progress, getProgressValueUnit(), true)
            }
            MotionEvent.ACTION_UP -> {
                // Reports the final position when the finger lifts; progress does not change here.
                progressListener?.onEndTouch(progress, getProgressValueUnit())
            }
        }
        invalidate()
        // Returning true claims the gesture, so MOVE and UP events keep arriving after DOWN.
        return true
    }
}
