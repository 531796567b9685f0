/*
 * Draws a horizontal progress track, a 6dp rounded bar centred vertically in a view that is always
 * 94dp tall, whose filled part runs from the left padding to positionThum. A progress value from 0
 * to 100 goes in through setProgress, which maps it to positionThum and redraws. onLayout repeats
 * that mapping once the real width is known. When canTouch is true, drags move positionThum, turn
 * it back into a progress value and report it to the registered Listener, and a release sends the
 * last value.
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

class SeekBarSplash : View {
    private var listener: Listener? = null
    private var linePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var linePo: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var thumbPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var thumbPaintBlue: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Pixel x where the filled part ends; moveThumb keeps it between paddingLRProgress and width
     * minus paddingLRProgress.
     */
    private var positionThum = 0f
    private var positonText = 0f
    /**
     * Progress value from 0 to MAX (100), set by setProgress or worked out from a drag.
     */
    private var progress = 0
    private val rect = RectF(0F, 0F, 0F, 0F)
    private val rectProgress = RectF(0F, 0F, 0F, 0F)
    private var MAX = 100
    private var MAX_VALUE_TEXT = 60
    private var MIN_VALUE_TEXT = 5
    private var check = false
    /**
     * Touches are ignored until this is true, though onTouchEvent still consumes them.
     */
    var canTouch = false

    private var paddingLRProgress = 20F
    private var paddingLRThumb = 25F
    private var heightSeekBar = 0

    private var radiusSeekbar = 0F
    private var sizeProgress = 0F

    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : super(
        context, attrs, defStyle
    ) {
        // Half the track height, so the bar spans 6dp centred on centerY.
        heightSeekBar = context.convertDpToPx(6) / 2
        // This corner radius is far above the 3dp half-height, which gives the bar fully rounded
        // ends.
        radiusSeekbar = DeviceDimensionsHelper.convertDpToPixel(context, 33f)
        sizeProgress = DeviceDimensionsHelper.convertDpToPixel(context, 22f)
        linePaint.color = ContextCompat.getColor(context, R.color.color_seekbar_splash_background)
        linePaint.strokeWidth = 3F
        linePaint.style = Paint.Style.FILL_AND_STROKE
        linePaint.strokeJoin = Paint.Join.ROUND

        progressPaint.color = ContextCompat.getColor(context, R.color.color_progress_splash)
        progressPaint.strokeWidth = 3F
        progressPaint.style = Paint.Style.FILL_AND_STROKE
        progressPaint.strokeJoin = Paint.Join.ROUND

        thumbPaint.color = Color.WHITE


        thumbPaintBlue.color =
            ContextCompat.getColor(context, R.color.color_progress_splash)

        linePo.color = Color.WHITE
        linePo.strokeWidth = 3F
        linePo.style = Paint.Style.FILL_AND_STROKE

        textPaint.color = Color.WHITE
        textPaint.textSize = DeviceDimensionsHelper.convertSpToPixel(context, 14f)
        // Resources.getFont exists only from API 26; older devices load the font through
        // ResourcesCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            textPaint.typeface = resources.getFont(R.font.quicksand_medium)
        } else {
            textPaint.typeface = ResourcesCompat.getFont(context, R.font.quicksand_medium)
        }
    }

    private var centerY = 0F

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is always 94dp whatever the parent asks for, and centerY is its vertical
        // centre, which onDraw uses.
        val desiredHeight = context.convertDpToPx(94)

        setMeasuredDimension(widthMeasureSpec, desiredHeight);
        centerY = desiredHeight / 2F
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // setProgress may have run while width was still 0, which puts positionThum in the wrong
        // place; calling it again here uses the laid-out width.
        setProgress(progress)
    }

    /**
     * Converts pixels to dp by dividing by the screen density, e.g. 90px at density 3 gives 30dp.
     */
    fun dpFromPx(context: Context, px: Float): Float {
        return px / context.getResources().getDisplayMetrics().density
    }



    fun callBack(listener: Listener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rect.top = centerY - heightSeekBar
        rect.bottom = centerY + heightSeekBar
        rect.left = paddingLRProgress
        rect.right = width - paddingLRProgress


        rectProgress.top = centerY - heightSeekBar
        rectProgress.bottom = centerY + heightSeekBar
        rectProgress.left = paddingLRProgress
        rectProgress.right = positionThum
        // The full track is drawn first and the filled part on top of it; both rects share top,
        // bottom and left, so only the right edge differs.
        canvas.drawRoundRect(rect, radiusSeekbar, radiusSeekbar, linePaint)
        canvas.drawRoundRect(rectProgress, radiusSeekbar, radiusSeekbar, progressPaint)
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        // Maps progress onto the track between the paddings: with width 1000 and padding 20,
        // progress 50 gives 960 * 50 / 100 + 20 = 500.
        positionThum = (width.toFloat() - 2 * paddingLRProgress) * progress / 100 + paddingLRProgress
        var textOffset = 15F
        // The text offset grows with the number of digits: 10px below 10, 15px from 10 to 99, and
        // 14dp at 100 or more.
        if (progress < 10) textOffset = 10F
        if (progress >= 100) textOffset = context.convertDpToPx(14).toFloat()
        positonText = positionThum - textOffset
        invalidate()
    }


    interface Listener {
        fun onProgress(value: Int)
        fun onEnd(value: Int)

    }

    fun callBackSeekBar(listener: Listener) {
        this.listener = listener
    }

    /**
     * Clamps x into the track, so a touch inside the padding lands on the nearest end.
     */
    private fun moveThumb(x: Float) {
        if (x <= paddingLRProgress) {
            positionThum = paddingLRProgress
        } else {
            if (x >= width - paddingLRProgress) {
                positionThum = width.toFloat() - paddingLRProgress
            } else {
                positionThum = x
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (canTouch) {
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    moveThumb(event.x)
                    // At or past the right edge, progress is set straight to MAX; otherwise it
                    // comes from the clamped thumb, e.g. width 1000 and thumb at 500 give 100 *
                    // 480 / 960 = 50, truncated by toInt.
                    if (event.x >= width) {
                        progress = MAX * width / width
                    } else {
                        progress =
                            (MAX * (positionThum - paddingLRProgress) / (width - paddingLRProgress * 2)).toInt()
                    }

                    if (progress < 10) positonText = positionThum - 10F
                    else {
                        if (progress >= 100) positonText =
                            positionThum - context.convertDpToPx(14) else positonText =
                            positionThum - 15F
                    }
                    // Only drags report intermediate values; ACTION_DOWN just moves the thumb.
                    listener?.onProgress(progress)
                }


                // onEnd gets the progress from the last MOVE, not a value recomputed from this
                // event's x, so a tap with no drag reports the previous progress.
                MotionEvent.ACTION_UP -> {
                    moveThumb(event.x)
                    listener?.onEnd(progress)
                }

                MotionEvent.ACTION_DOWN -> {
                    moveThumb(event.x)
                }

            }

            invalidate()
        }

        // Returning true even when canTouch is false keeps the whole gesture with this view.
        return true
    }


}
