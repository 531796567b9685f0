/*
 * Counts down in one-second ticks, showing the seconds left in tvCountDown; on finish it hides the
 * label, passes the flag-reset action to safeDelay and starts the scan.
 */
package m.tech.baseclean.framework.presentation.scan_split

import android.os.CountDownTimer
import m.tech.baseclean.databinding.FragmentScanSplitBinding
import m.tech.baseclean.util.gone
import m.tech.baseclean.util.safeDelay

class ScanSplitCountdownTimer(
  private val binding: FragmentScanSplitBinding,
  private var duration: Long,
  private val fragment: ScanSplitFragment,
  millis: Long
) : CountDownTimer(millis, 1000L) {
  override fun onTick(millisUntilFinished: Long) {
    // The label comes from duration, not millisUntilFinished; duration 3000 shows 3, then drops to
    // 2000.
    binding.tvCountDown.text = (duration / 1000).toString()
    duration -= 1000
  }

  override fun onFinish() {
    with(binding) {
      tvCountDown.gone()
      safeDelay(1000L, ScanSplitResetCountdownAction(fragment))
      fragment.onStartScan()
    }
  }
}
