package m.tech.baseclean.framework.presentation.scan_split

import kotlin.jvm.functions.Function0

internal class ScanSplitResetCountdownAction(
  private val fragment: ScanSplitFragment
) : Function0<Unit> {
  override fun invoke() {
    // Any exception from the setter is swallowed, leaving the flag unchanged.
    try {
      fragment.isCountDowning = false
    } catch (e: Exception) {
    }
  }
}
