/*
 * Builds and shows the app's dialogs and its one bottom sheet as Context extensions, each wired to
 * caller callbacks. Most follow one sequence: inflate a layout, wrap it in a non-cancelable
 * AlertDialog with a transparent window, show it, bind the views, map each button to a callback
 * plus a dismiss, then register a lifecycle observer that dismisses on ON_STOP or ON_PAUSE. Two
 * top-level fields keep state between calls: dialogRewardExport holds the single loading-reward
 * dialog from showDialogRewardExport until cancelDialogLoadReward, and isShowDialogIAP stops
 * purchase dialogs from stacking. The rate and feedback flows hand display to DialogLib and log
 * taps and answers through Firebase Analytics and Tracking.
 */
package m.tech.baseclean.util

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.example.iaplibrary.IapConnector
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.test.dialognew.DialogLib
import com.test.dialognew.DialogNewInterface
import com.test.dialognew.FeedbackCallback
import com.test.dialognew.RateCallback
import java.util.Locale
import m.tech.baseclean.R
import m.tech.baseclean.business.domain.Media
import m.tech.baseclean.databinding.BottomOptionMyWorkBinding
import m.tech.baseclean.databinding.DialogConfirmExitBinding
import m.tech.baseclean.databinding.DialogDeleteBinding
import m.tech.baseclean.databinding.DialogFeedbackIap1Binding
import m.tech.baseclean.databinding.DialogFeedbackIap2Binding
import m.tech.baseclean.databinding.DialogFileDetailBinding
import m.tech.baseclean.databinding.DialogIapBinding
import m.tech.baseclean.databinding.DialogLoadingAds2Binding
import m.tech.baseclean.databinding.DialogRenameBinding

/**
 * showDialogOptionMedia is a member extension, so callers need DialogUtil in scope, for example
 * with(DialogUtil) { context.showDialogOptionMedia(...) }, unlike the top-level functions below.
 */
object DialogUtil {

    /**
     * Shows a bottom sheet with five actions. Each button runs its callback first and then
     * dismisses, so a callback still sees the sheet open.
     */
    fun Context.showDialogOptionMedia(
        lifecycle: Lifecycle,
        onInfo: () -> Unit,
        onShare: () -> Unit,
        onRename: () -> Unit,
        onDelete: () -> Unit,
        onClose: () -> Unit
    ) {
        val dialog = BottomSheetDialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.bottom_option_my_work, null)
        dialog.setContentView(view)
        if (!dialog.isShowing) dialog.show()
        BottomOptionMyWorkBinding.bind(view).apply {
            btnClose.setPreventDoubleClickScaleItemView {
                onClose.invoke()
                dialog.dismiss()
            }
            btnInfo.setPreventDoubleClickScaleItemView {
                onInfo.invoke()
                dialog.dismiss()
            }
            btnShare.setPreventDoubleClickScaleItemView {
                onShare.invoke()
                dialog.dismiss()
            }
            btnRename.setPreventDoubleClickScaleItemView {
                onRename.invoke()
                dialog.dismiss()
            }
            btnDelete.setPreventDoubleClickScaleItemView {
                onDelete.invoke()
                dialog.dismiss()
            }
        }

        // Close the sheet when the host stops; once the sheet is gone, the host lets go of it
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> dialog.dismiss()
                else -> Unit
            }
        }
        lifecycle.addObserver(observer)
        dialog.setOnDismissListener { lifecycle.removeObserver(observer) }
    }


}


/**
 * Set by showDialogRewardExport and cleared only by cancelDialogLoadReward; while it is non-null,
 * further show calls build nothing.
 */
var dialogRewardExport: Dialog? = null
/**
 * Set on entry to showDialogIap and cleared by its close button, its buy button or the host's
 * ON_PAUSE; a call made while it is true returns at once.
 */
var isShowDialogIAP = false
/**
 * Shows read-only details of a media item. The close button runs onClose before dismissing, while
 * the host's ON_STOP dismisses without calling onClose.
 */
fun Context.showDialogFileDetail(
    lifecycle: Lifecycle,
    media: Media,
    onClose: () -> Unit
) {
    val view: View = LayoutInflater.from(this).inflate(R.layout.dialog_file_detail, null)
    val dialog = AlertDialog.Builder(this).setView(view)
        .setCancelable(false).create()

    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    if (!dialog.isShowing) dialog.show()

    val binding = DialogFileDetailBinding.bind(view)
    binding.tvName.text = media.name
    // Sizes above 10,000,000 show as MB, dividing by 1028 twice, so 20,000,000 gives "18.93 MB".
    // Smaller sizes divide once: 5,000 gives "4.86KB", and exactly 10,000,000 gives "9727.63KB".
    binding.tvSize.text = if (media.size > 10000000) "${
        String.format(
            "%.2f",
            media.size / 1028f / 1028f
        )
    } MB" else "${String.format("%.2f", media.size / 1028f)}KB"
    binding.tvFormat.text = media.typeMedia
    binding.tvCreateDate.text = TimeUtils.formatTime(media.timeCreated)
    binding.tvPath.text = media.path

    binding.btnClose.setPreventDoubleClickScaleView {
        onClose()
        dialog.dismiss()
    }
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            dialog.dismiss()
        }
    })

}

/**
 * Edits a file name in a non-cancelable dialog, opened with the keyboard up and the cursor after
 * the current name. Save reports only a changed, non-blank name that passes isValidName. Cancel
 * and close both hide the keyboard, dismiss, then call onCancel.
 */
fun Context.showDialogRename(
    lifecycle: Lifecycle,
    name: String,
    onConfirm: (name: String) -> Unit,
    onCancel: () -> Unit
) {
    val view: View = LayoutInflater.from(this).inflate(R.layout.dialog_rename, null)
    val dialog = AlertDialog.Builder(this).setView(view)
        .setCancelable(false).create()

    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    if (!dialog.isShowing) dialog.show()

    val binding = DialogRenameBinding.bind(view)
    binding.edRename.setText(name)
    binding.edRename.requestFocus()

    view.showKeyboard()
    // Placing the cursor after the last character lets the user edit from the end; an empty name
    // leaves it at position 0.
    if (name.isNotEmpty()) {
        binding.edRename.setSelection(name.length)
    }

    // Clear only empties the field; it neither closes the dialog nor reports anything.
    binding.btnClearText.setPreventDoubleClickScaleView(300) {
        binding.edRename.setText("")
    }
    binding.btnCancel.setPreventDoubleClickScaleView(300) {
        view.hideKeyboard()
        dialog.dismiss()
        onCancel()
    }
    binding.btnClose.setPreventDoubleClickScaleItemView {
        view.hideKeyboard()
        dialog.dismiss()
        onCancel()
    }
    binding.btnSave.setPreventDoubleClickScaleView(300) {
        // An unchanged name is ignored
        if (binding.edRename.text.toString() != name) {
            // Empty or whitespace-only input skips validation and shows the toast instead.
            if (binding.edRename.text.isNotEmpty() && !binding.edRename.text.isBlank()) {

                view.hideKeyboard()
                // Validation sees the trimmed, lowercased text, but onConfirm receives the trimmed
                // text with its case kept: "  My Clip " is checked as "my clip" and reported as
                // "My Clip".
                val nameNew = binding.edRename.text.trim().toString().lowercase(Locale.ROOT)

                if (nameNew.isValidName()) {
                    binding.tvError.inv()
                    onConfirm(binding.edRename.text.toString().trim())
                    dialog.dismiss()
                } else {
                    // An invalid name shows tvError and leaves the dialog open for another try.
                    binding.tvError.show()
                }
            } else {
                // A failure while showing the toast is swallowed, so the save tap does not throw
                // from here.
                try {
                    Toast.makeText(
                        this,
                        getString(R.string.filename_cannot_be_empty),
                        Toast.LENGTH_LONG
                    ).show()
                } catch (_: Throwable) {
                }
            }
        }
    }

    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            dialog.dismiss()
        }
    })
}

/**
 * Shows the shared non-cancelable loading-reward dialog unless one is already held in
 * dialogRewardExport. A repeat call before cancelDialogLoadReward inflates a view but builds and
 * shows nothing.
 */
fun Context.showDialogRewardExport() {
    val view: View = LayoutInflater.from(this).inflate(R.layout.dialog_loading_reward, null)
    val builder = AlertDialog.Builder(this).setView(view)
        .setCancelable(false)
    if (dialogRewardExport == null) {
        dialogRewardExport = builder.create()
        dialogRewardExport?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (dialogRewardExport != null && !dialogRewardExport!!.isShowing) {
            dialogRewardExport!!.show()
        }
    }

}

/**
 * Cancels and forgets the shared reward dialog, so the next showDialogRewardExport builds a fresh
 * one; with none held it does nothing.
 */
fun Context.cancelDialogLoadReward() {
    if (dialogRewardExport != null) {
        dialogRewardExport?.cancel()
        dialogRewardExport = null
    }
}

/**
 * Asks the user to confirm a delete. onConfirm gets whether cbNotAsk is ticked and runs before the
 * dismiss; cancel and close both dismiss first and then call onCancel.
 */
fun Context.showDialogDelete(
    lifecycle: Lifecycle,
    onConfirm: (delAuto: Boolean) -> Unit,
    onCancel: () -> Unit
) {
    val view: View = LayoutInflater.from(this).inflate(R.layout.dialog_delete, null)
    val dialog = AlertDialog.Builder(this).setView(view)
        .setCancelable(false).create()

    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    if (!dialog.isShowing) dialog.show()

    val binding = DialogDeleteBinding.bind(view)

    binding.btnCancel.setPreventDoubleClickScaleView(300) {
        dialog.dismiss()
        onCancel()
    }
    binding.btnClose.setPreventDoubleClickScaleItemView {
        dialog.dismiss()
        onCancel()
    }
    binding.btnSave.setPreventDoubleClickScaleView(300) {

        onConfirm(binding.cbNotAsk.isChecked)
        dialog.dismiss()
    }
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            dialog.dismiss()
        }
    })
}

/**
 * Same shape as the delete dialog, but the close icon calls onClose, which defaults to a no-op, so
 * closing and cancelling can be told apart.
 */
fun Context.showDialogConfirmExit(
    lifecycle: Lifecycle,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onClose: () -> Unit = {},
) {
    val view: View = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_exit, null)
    val dialog = AlertDialog.Builder(this).setView(view)
        .setCancelable(false).create()

    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    if (!dialog.isShowing) dialog.show()

    val binding = DialogConfirmExitBinding.bind(view)

    binding.btnCancel.setPreventDoubleClickScaleView(300) {
        dialog.dismiss()
        onCancel()
    }
    binding.btnClose.setPreventDoubleClickScaleItemView {
        dialog.dismiss()
        onClose()
    }
    binding.btnSave.setPreventDoubleClickScaleView(300) {
        onConfirm()
        dialog.dismiss()
    }
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            dialog.dismiss()
        }
    })
}

/**
 * Shows DialogLib's rate dialog and logs its show, its taps, the chosen star count and any
 * feedback sent from it. stars and fbParam live only in this call and are filled in by the
 * RateCallback, so each logged value is the last one the user picked.
 */
fun Context.showRate(lifecycle: Lifecycle, onClickRate: () -> Unit) {
    var stars = 0
    var fbParam = ""
    val logger = Firebase.analytics
    // open_dialog_101 goes through Tracking with the current screen name, while DialogRate_show
    // goes straight to Firebase.
    Tracking.logParams("open_dialog_101") {
        param(
            Tracking.current_screen,
            Tracking.nameNow
        )
    }
    logger.logEvent("DialogRate_show", null)
    DialogLib.getInstance().showDialogRate(
        this,
        object : DialogNewInterface {
            override fun onCancel() {
                logger.logEvent("DialogRate_Close_tap", null)
            }

            override fun onCancelFb() {
                logger.logEvent("DialogFB_Close_tap", null)
            }

            // onClickRate runs before the events are logged. With four stars picked this logs
            // "Rate 4" and star_rate "4"; with none picked it logs "Rate 0".
            override fun onRate() {
                onClickRate()
                logger.logEvent("DialogRate_Rate_tap", null)
                logger.logEvent("DialogRate_Param") {
                    param("Rate_Name", "Rate $stars")
                }
                Tracking.logParams("hit_101_1") {
                    param("star_rate", stars.toString())
                }
            }

            override fun onFB(fbParam: String) {
            }

        },
        object : RateCallback {
            // Logged when DialogLib reports its feedback view shown, tagged with the screen name
            // as on open.
            override fun onFBShow() {
                Tracking.logParams("open_dialog_102") {
                    param(
                        Tracking.current_screen,
                        Tracking.nameNow
                    )
                }
            }

            // A count of 10 leaves the last star count as it was.
            override fun onClickStar(count: Int) {
                if (count != 10) {
                    stars = count
                }
            }

            // The last option chosen is kept for the DialogFB_Param event sent on submit.
            override fun onFBChoose(text: String) {
                fbParam = text
            }

            // The text is emailed first and then logged: a one-character answer such as "3" goes
            // under feedback_op, anything longer under other_fb.
            override fun onSendFB(text: String) {
                logger.logEvent("DialogFB_Submit_tap", null)
                sendFeedback(text)
                Log.i("đâsdasdasdasdasasd", text)
                if (text.length == 1) {
                    Tracking.logParams("hit_102_1") {
                        param(
                            "feedback_op",
                            text
                        )
                    }
                } else Tracking.logParams("hit_102_1") {
                    param(
                        "other_fb",
                        text
                    )
                }
                logger.logEvent("DialogFB_Param") {
                    param("FB_Name", fbParam)
                }

            }

        },
        lifecycle = lifecycle
    )
}

/**
 * Emails feedback through sendEmailMore to Constance.EMAIL_FEEDBACK as the only recipient. The
 * subject is the app name, the version name and " Setting Feedback "; if the package lookup fails
 * or has no version name, the version part is empty.
 */
fun Context.sendFeedback(content: String) {
    var versionName = ""
    try {
        val info = packageManager.getPackageInfo(packageName, 0)
        versionName = info.versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    val subject = "${getString(R.string.app_name)} $versionName Setting Feedback "
    sendEmailMore(arrayOf(Constance.EMAIL_FEEDBACK), subject, content)
}

/**
 * Shows DialogLib's standalone feedback dialog. The RateCallback is set on the shared DialogLib
 * instance before the dialog is shown, so onFBChoose can fill fbParam, which onFeedback logs after
 * emailing the content.
 */
fun Context.showFeedback(lifecycle: Lifecycle) {
    var fbParam = ""
    val logger = Firebase.analytics
    DialogLib.getInstance().setRateCallback(object : RateCallback {
        // Sending is handled by the FeedbackCallback below, so this hook stays empty.
        override fun onSendFB(text: String) {
        }

        override fun onFBShow() {
            logger.logEvent("DialogFB_Show", null)
        }

        override fun onClickStar(count: Int) {
            if (count == 10) {
                logger.logEvent("DialogFB_Close_tap", null)
            }
        }

        override fun onFBChoose(text: String) {
            fbParam = text
        }

    })
    DialogLib.getInstance().showDialogFeedBack(
        this,
        object : FeedbackCallback {
            override fun onFeedback(content: String) {
                logger.logEvent("DialogFB_Submit_tap", null)

                sendFeedback(content)
                logger.logEvent("DialogFB_Param") {
                    param("FB_Name", fbParam)
                }

            }
        },
        lifecycle,
    )
}

/**
 * Shows the purchase offer, at most one at a time, guarded by isShowDialogIAP. onShow runs before
 * the dialog appears, close runs onClose, and buy runs onBuy and then starts the "iapforever"
 * purchase through IapConnector on the given activity. Every way out (close, buy or the host's
 * ON_PAUSE) clears the guard, so a later call can show the offer again.
 */
fun Context.showDialogIap(
    activity: Activity,
    lifecycle: Lifecycle,
    onShow: () -> Unit,
    onClose: () -> Unit,
    onBuy: () -> Unit,
) {
    if (isShowDialogIAP) return
    isShowDialogIAP = true
    val view: View = LayoutInflater.from(this).inflate(R.layout.dialog_iap, null)
    val dialog = AlertDialog.Builder(this).setView(view)
        .setCancelable(false).create()
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // A freshly created dialog is not yet showing, so this branch runs: onShow, then show, then
    // the open_dialog_100 event with the current screen name.
    if (!dialog.isShowing) {
        onShow()
        dialog.show()

        Tracking.logParams("open_dialog_100") {
            param(
                Tracking.current_screen,
                Tracking.nameNow
            )
        }
        Log.i("đâsdasdasdasdasdas", Tracking.nameNow)
    }

    val binding = DialogIapBinding.bind(view)
    binding.tvPrice.text = Constance.PRICE
    binding.tvPriceOld.text = Constance.PRICE_OLD

    binding.ivClose.setPreventDoubleClick {
        isShowDialogIAP = false
        onClose()
        dialog.dismiss()
    }
    // onBuy runs before the purchase is launched, and the dialog is dismissed only after the
    // launch call returns.
    binding.tvBuyNow.setPreventDoubleClick {
        onBuy()
        isShowDialogIAP = false
        IapConnector.buyIap(activity, "iapforever")
        dialog.dismiss()
    }
    // An INFINITE repeat loops the bounce for as long as the view is on screen.
    YoYo.with(Techniques.Bounce).duration(500).repeat(YoYo.INFINITE).playOn(binding.tvBuyNow)

    // Dismisses on ON_PAUSE, earlier than the ON_STOP used by the other dialogs, and removes
    // itself so it fires once.
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_PAUSE) {
                isShowDialogIAP = false

                dialog.dismiss()
                lifecycle.removeObserver(this)
            }
        }
    })


}

/**
 * The plain-function form of showDialogIap: the three callbacks are handed on in order as onShow,
 * onClose and onBuy. Its own JVM name keeps it apart from the extension, which has the same JVM
 * signature.
 */
@JvmName("showDialogIapFor")
fun showDialogIap(
    context: Context,
    activity: Activity,
    lifecycle: Lifecycle,
    onPurchaseSuccessListener: () -> Unit,
    onPurchaseErrorListener: () -> Unit,
    onPurchaseListener: () -> Unit,
) {
    context.showDialogIap(
        activity,
        lifecycle,
        onPurchaseSuccessListener,
        onPurchaseErrorListener,
        onPurchaseListener
    )
}

/**
 * Collects one feedback answer from five fixed options or free text. The radio listener stores the
 * chosen label in text and its code in fbParam. Submit needs non-empty text, logs hit_103_1, and
 * then either passes text to onFeedback or, for code "2", opens showDialogFeedBackIap2 and
 * forwards that dialog's answer. A null lifecycle leaves the dialog without ON_STOP dismissal.
 */
fun Context.showDialogFeedBackIap1(
    lifecycle: Lifecycle?,
    onFeedback: (text: String) -> Unit,
) {
    var text = ""
    var fbParam = ""
    val view = LayoutInflater.from(this).inflate(
        R.layout.dialog_feedback_iap_1,
        null
    )
    val binding = DialogFeedbackIap1Binding.bind(view)
    AlertDialog.Builder(this).apply {
        setView(binding.root)
    }.create().apply {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (!isShowing) show()

        binding.btnSubmit.setPreventDoubleClickScaleView(300) {
            view.hideKeyboard()
            // With the free-text option checked, the typed text replaces any stored label; it is
            // trimmed, so whitespace alone counts as empty.
            if (binding.rbOther.isChecked) text = binding.edFeedback.text.toString().trim()
            // If nothing is picked, or the free text is empty, the toast shows and the dialog
            // stays open.
            if (text.isEmpty()) {
                Toast.makeText(this@showDialogFeedBackIap1, "Please enter feedback", Toast.LENGTH_SHORT).show()
                return@setPreventDoubleClickScaleView
            }
            dismiss()

            Log.i("đâsdasdasdassadsa", fbParam)
            // "7" marks a free-text answer
            if (fbParam == "7") {
                Log.i("đâsdasdasdassadsa", "vao1")
                Log.i("đâsdasdasdassadsa", text)

                val bundle = Bundle()
                bundle.putString("other_fb", text)
                Tracking.logEvent("hit_103_1", bundle)

            } else {
                Log.i("đâsdasdasdassadsa", "vao2")

                val bundle = Bundle()
                bundle.putString("feedback_op", fbParam)
                Tracking.logEvent("hit_103_1", bundle)

            }

            // Picking option 2, for example, logs feedback_op "2" and then hands over to the
            // second dialog instead of calling onFeedback here.
            if (fbParam == "2") {
                showDialogFeedBackIap2(
                    lifecycle
                ) {
                    onFeedback(it)
                }
            } else onFeedback(text)

        }

        binding.ivCancel2.setPreventDoubleClickScaleView(300) {
            view.hideKeyboard()
            dismiss()
        }

        // Each fixed option hides the keyboard and the text box and records its label with code
        // "1" to "5". Any other checked id shows the text box and sets code "7" without touching
        // text, which submit then reads from the box.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->

            when (checkedId) {
                R.id.rbFeedback1 -> {
                    view.hideKeyboard()
                    binding.edFeedback.visibility = View.GONE
                    text = binding.rbFeedback1.text.toString()
                    fbParam = "1"
                }
                R.id.rbFeedback2 -> {
                    view.hideKeyboard()
                    binding.edFeedback.visibility = View.GONE
                    text = binding.rbFeedback2.text.toString()
                    fbParam = "2"
                }
                R.id.rbFeedback3 -> {
                    view.hideKeyboard()
                    binding.edFeedback.visibility = View.GONE
                    text = binding.rbFeedback3.text.toString()
                    fbParam = "3"
                }

                R.id.rbFeedback4 -> {
                    view.hideKeyboard()
                    binding.edFeedback.visibility = View.GONE
                    text = binding.rbFeedback4.text.toString()
                    fbParam = "4"
                }
                R.id.rbFeedback5 -> {
                    view.hideKeyboard()
                    binding.edFeedback.visibility = View.GONE
                    text = binding.rbFeedback5.text.toString()
                    fbParam = "5"
                }
                else -> {
                    binding.edFeedback.visibility = View.VISIBLE
                    fbParam = "7"
                }
            }
        }
        // Dismisses on the host's ON_STOP and removes itself after the first time.
        lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_STOP) {
                    dismiss()
                    lifecycle.removeObserver(this)
                }
            }
        })
    }
}

/**
 * Second-stage feedback with four fixed options and free text. It works like
 * showDialogFeedBackIap1, except that onFeedback is called right after dismissing and before
 * hit_103_1 is logged, and no further dialog follows.
 */
fun Context.showDialogFeedBackIap2(
    lifecycle: Lifecycle?,
    onFeedback: (text: String) -> Unit
) {
    var text = ""
    var fbParam = ""
    val view = LayoutInflater.from(this).inflate(
        R.layout.dialog_feedback_iap_2,
        null
    )
    val binding = DialogFeedbackIap2Binding.bind(view)
    AlertDialog.Builder(this).apply {
        setView(binding.root)
    }.create().apply {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (!isShowing) show()

        binding.btnSubmit.setPreventDoubleClickScaleView(300) {
            view.hideKeyboard()
            if (binding.rbOther.isChecked) text = binding.edFeedback.text.toString().trim()
            if (text.isEmpty()) {
                Toast.makeText(this@showDialogFeedBackIap2, "Please enter feedback", Toast.LENGTH_SHORT).show()
                return@setPreventDoubleClickScaleView
            }
            dismiss()

            onFeedback(text)

            if (fbParam == "7") {
                Log.i("đâsdasdasdassadsa", "vao1")
                Log.i("đâsdasdasdassadsa", text)

                val bundle = Bundle()
                bundle.putString("other_fb", text)
                Tracking.logEvent("hit_103_1", bundle)

            } else {
                Log.i("đâsdasdasdassadsa", "vao2")

                val bundle = Bundle()
                bundle.putString("feedback_op", fbParam)
                Tracking.logEvent("hit_103_1", bundle)

            }
        }

        binding.ivCancel2.setPreventDoubleClickScaleView(300) {
            view.hideKeyboard()
            dismiss()
        }

        // Same mapping as in the first dialog, with codes "1" to "4" and "7" for any other checked
        // id.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->

            when (checkedId) {
                R.id.rbFeedback1 -> {
                    view.hideKeyboard()
                    binding.edFeedback.visibility = View.GONE
                    text = binding.rbFeedback1.text.toString()
                    fbParam = "1"
                }
                R.id.rbFeedback2 -> {
                    view.hideKeyboard()
                    binding.edFeedback.visibility = View.GONE
                    text = binding.rbFeedback2.text.toString()
                    fbParam = "2"
                }
                R.id.rbFeedback3 -> {
                    view.hideKeyboard()
                    binding.edFeedback.visibility = View.GONE
                    text = binding.rbFeedback3.text.toString()
                    fbParam = "3"
                }

                R.id.rbFeedback4 -> {
                    view.hideKeyboard()
                    binding.edFeedback.visibility = View.GONE
                    text = binding.rbFeedback4.text.toString()
                    fbParam = "4"
                }

                else -> {
                    binding.edFeedback.visibility = View.VISIBLE
                    fbParam = "7"
                }
            }
        }
        lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_STOP) {
                    dismiss()
                    lifecycle.removeObserver(this)
                }
            }
        })
    }
}

/**
 * Shows a non-cancelable loading dialog with a spinning image while lvAds runs its animation for
 * duration, then dismisses the dialog and calls onSuccess. The dialog is returned so the caller
 * can hold on to it or dismiss it.
 */
fun Context.showDialogLoadingAds(
    duration: Long,
    lifecycle: Lifecycle,
    onSuccess: () -> Unit,
): Dialog {
    val view: View = LayoutInflater.from(this).inflate(R.layout.dialog_loading_ads2, null)
    val dialog = AlertDialog.Builder(this).setView(view).setCancelable(false).create()
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val binding = DialogLoadingAds2Binding.bind(view)

    // One full turn every 1500 ms.
    binding.imvLoading.animRotation(1500)
    var isLoadingDone = false
    // When the host is not resumed, the finish is deferred: isLoadingDone stays true and the
    // ON_RESUME observer below dismisses and calls onSuccess once the host comes back, for example
    // if the animation ends while the app is in the background.
    binding.lvAds.startAnim(duration) {
        isLoadingDone = true
        // Finish right away only while resumed; otherwise wait for ON_RESUME
        if (lifecycle.currentState == Lifecycle.State.RESUMED && isLoadingDone) {
            isLoadingDone = false
            dialog.dismiss()
            onSuccess()
        }
    }
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            if (isLoadingDone) {
                // Clearing the flag before onSuccess keeps later ON_RESUME events from calling it
                // again.
                isLoadingDone = false
                dialog.dismiss()
                onSuccess()
            }
        }
    })
    // The listeners and the observer are wired before the dialog is shown.
    if (!dialog.isShowing) dialog.show()
    return dialog
}

/**
 * Spins about the view's own centre at constant speed. An INFINITE repeat runs it without end, and
 * each turn takes duration ms.
 */
fun View.animRotation(duration: Long) {
    val item = RotateAnimation(
        0f, 360f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    )

    item.interpolator = LinearInterpolator()
    item.duration = duration
    // fillAfter together with isFillEnabled keeps the final rotation applied should the animation
    // end.
    item.fillAfter = true

    item.isFillEnabled = true
    item.repeatCount = Animation.INFINITE

    startAnimation(item)
}

/**
 * Detaches the view's animation and zeroes rotation and all three translations; scale and alpha
 * are left as they are.
 */
fun View.removeAnim() {
    this.animation = null
    rotation = 0f
    translationX = 0f
    translationY = 0f
    translationZ = 0f
}
