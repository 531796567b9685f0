package m.tech.baseclean.util

import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.material.bottomsheet.BottomSheetDialog
import m.tech.baseclean.R
import m.tech.baseclean.databinding.BottomOptionMyWorkBinding

object DialogUtil {

    /**
     * Shows a bottom sheet of media actions. Each button runs its callback first, then dismisses
     * the sheet.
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

        // Close the sheet when the host stops
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                // Stopping the host dismisses the sheet without running onClose or any other
                // callback.
                Lifecycle.Event.ON_STOP -> dialog.dismiss()
                else -> Unit
            }
        })
    }


}
