// Stand-in for the maker's dialog library (com.test.dialognew), which is not published anywhere
// this build can reach. A small working replacement, built in code (no layouts):
// - the rate dialog: five stars (a tap reports onClickStar(n)), Rate (needs a star; reports
//   onRate; five stars then open the store page, fewer turn the dialog into the feedback part and
//   report onFBShow), close (onCancel, or on the feedback part onClickStar(10) then onCancelFb);
// - the feedback part / dialog: choices (onFBChoose(choice text)), a text field and Send. Send
//   sends the typed text, or, with no text, the number of the chosen choice (one character, which
//   the app logs as a preset answer): rate dialog -> onSendFB(content) then onFB(content);
//   feedback dialog -> onSendFB(content) on the callback given to setRateCallback, then
//   onFeedback(content).
// Each view a test may look for carries its name as tag and content description: "star_1".."star_5",
// "rate", "send", "close", "feedback_text" and the choice texts. A dialog is dismissed when its
// lifecycle is destroyed. rotateImage spins a view until clearAnimation().
package com.test.dialognew

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

fun View.rotateImage() {
    startAnimation(
        RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000L
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
    )
}

class DialogLib private constructor() {

    private var rateCallback: RateCallback? = null

    fun setRateCallback(callback: RateCallback) {
        rateCallback = callback
    }

    fun showDialogRate(
        context: Context,
        listener: DialogNewInterface,
        rateCallback: RateCallback,
        lifecycle: Lifecycle
    ) {
        val dialog = Dialog(context)
        val root = column(context)
        val title = text(context, "Rate us", 20f)
        var count = 0
        var onFeedback = false
        val stars = LinearLayout(context).apply { gravity = Gravity.CENTER }
        for (n in 1..5) {
            stars.addView(text(context, EMPTY_STAR, 34f).apply {
                named("star_$n")
                setTextColor(Color.rgb(255, 179, 0))
                setPadding(dp(context, 6), 0, dp(context, 6), 0)
                setOnClickListener {
                    count = n
                    for (i in 0 until stars.childCount) {
                        (stars.getChildAt(i) as TextView).text = if (i < n) FULL_STAR else EMPTY_STAR
                    }
                    rateCallback.onClickStar(n)
                }
            })
        }
        val rate = button(context, "Rate", "rate")
        root.addView(closeButton(context) {
            if (onFeedback) {
                rateCallback.onClickStar(10)
                listener.onCancelFb()
            } else {
                listener.onCancel()
            }
            dialog.dismiss()
        })
        root.addView(title)
        root.addView(stars)
        root.addView(rate)
        rate.setOnClickListener {
            if (count == 0) return@setOnClickListener
            listener.onRate()
            if (count == 5) {
                openStore(context)
                dialog.dismiss()
            } else {
                onFeedback = true
                title.text = "Tell us what went wrong"
                stars.visibility = View.GONE
                rate.visibility = View.GONE
                root.addView(feedbackPart(context, rateCallback::onFBChoose) { content ->
                    rateCallback.onSendFB(content)
                    listener.onFB(content)
                    dialog.dismiss()
                })
                rateCallback.onFBShow()
            }
        }
        show(dialog, root, lifecycle)
    }

    fun showDialogFeedBack(context: Context, callback: FeedbackCallback, lifecycle: Lifecycle) {
        val dialog = Dialog(context)
        val root = column(context)
        root.addView(closeButton(context) {
            rateCallback?.onClickStar(10)
            dialog.dismiss()
        })
        root.addView(text(context, "Feedback", 20f))
        root.addView(feedbackPart(context, { rateCallback?.onFBChoose(it) }) { content ->
            rateCallback?.onSendFB(content)
            callback.onFeedback(content)
            dialog.dismiss()
        })
        if (show(dialog, root, lifecycle)) rateCallback?.onFBShow()
    }

    private fun feedbackPart(
        context: Context,
        onChoose: (String) -> Unit,
        onSend: (String) -> Unit
    ): View {
        val part = column(context)
        var chosen = 0
        val choiceViews = CHOICES.mapIndexed { i, choice ->
            button(context, choice, choice).apply {
                setOnClickListener { view ->
                    chosen = i + 1
                    part.forEachChoice {
                        it.isSelected = it === view
                        it.alpha = if (it.isSelected) 1f else 0.5f
                    }
                    onChoose(choice)
                }
            }
        }
        choiceViews.forEach { part.addView(it) }
        val input = EditText(context).apply {
            named("feedback_text")
            hint = "Your feedback"
            minLines = 2
        }
        part.addView(input)
        part.addView(button(context, "Send", "send").apply {
            setOnClickListener {
                val typed = input.text.toString().trim()
                val content = if (typed.isNotEmpty()) typed else if (chosen > 0) "$chosen" else ""
                if (content.isNotEmpty()) onSend(content)
            }
        })
        return part
    }

    private fun LinearLayout.forEachChoice(action: (View) -> Unit) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.tag in CHOICES) action(child)
        }
    }

    /** Shows the dialog unless the screen is gone; it closes with the screen. */
    private fun show(dialog: Dialog, content: View, lifecycle: Lifecycle): Boolean {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return false
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss()
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(content)
        dialog.setOnDismissListener { lifecycle.removeObserver(observer) }
        lifecycle.addObserver(observer)
        dialog.show()
        return true
    }

    private fun openStore(context: Context) {
        fun open(uri: String) = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).apply {
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
        try {
            open("market://details?id=${context.packageName}")
        } catch (e: ActivityNotFoundException) {
            open("https://play.google.com/store/apps/details?id=${context.packageName}")
        }
    }

    private fun column(context: Context) = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        val pad = dp(context, 16)
        setPadding(pad, pad, pad, pad)
    }

    private fun text(context: Context, value: String, size: Float) = TextView(context).apply {
        text = value
        textSize = size
        gravity = Gravity.CENTER
    }

    private fun button(context: Context, label: String, name: String) = Button(context).apply {
        text = label
        named(name)
    }

    private fun closeButton(context: Context, onClose: () -> Unit) = TextView(context).apply {
        text = "\u2715"
        textSize = 20f
        gravity = Gravity.END
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        named("close")
        setOnClickListener { onClose() }
    }

    private fun View.named(name: String) {
        tag = name
        contentDescription = name
    }

    private fun dp(context: Context, value: Int) =
        (value * context.resources.displayMetrics.density).toInt()

    companion object {
        private const val EMPTY_STAR = "\u2606"
        private const val FULL_STAR = "\u2605"
        private val CHOICES = listOf("Too many ads", "Hard to use", "Results look bad", "Crashes or bugs")
        private val instance = DialogLib()

        @JvmStatic
        fun getInstance(): DialogLib = instance
    }
}
