/*
 * Shows a pre-scan countdown in tvCountDown, one second per tick. When the timer ends, it hides
 * the label, starts the scan at once and clears isCountDowning a second later.
 */
package m.tech.baseclean.framework.presentation.scan

import android.os.CountDownTimer
import m.tech.baseclean.databinding.FragmentScanBinding
import m.tech.baseclean.util.gone
import m.tech.baseclean.util.safeDelay

/**
 * Ticks every 1000 ms and counts down its own duration, ignoring millisUntilFinished.
 */
class ScanCountDownTimer(
    private val binding: FragmentScanBinding,
    private var duration: Long,
    private val fragment: ScanFragment,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates. With duration 3000, the first tick shows 3 and the next
        // shows 2.
        binding.tvCountDown.text = "${duration / 1000}"
        duration -= 1000
    }

    override fun onFinish() {
        binding.tvCountDown.gone()
        // The reset is only scheduled here, so onStartScan runs before isCountDowning becomes
        // false.
        safeDelay(1000, ResetCountDowningAction(fragment))
        fragment.onStartScan()
    }
}
