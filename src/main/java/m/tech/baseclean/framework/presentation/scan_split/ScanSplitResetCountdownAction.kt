/*
 * Clears the fragment's isCountDowning flag when invoked, ignoring any exception thrown by the
 * assignment.
 */
package m.tech.baseclean.framework.presentation.scan_split

internal class ScanSplitResetCountdownAction(
  private val fragment: ScanSplitFragment
) : () -> Unit {
  override fun invoke() {
    try {
      fragment.isCountDowning = false
    } catch (e: Exception) {
    }
  }
}
