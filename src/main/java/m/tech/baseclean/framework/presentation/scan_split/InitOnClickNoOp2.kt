/*
 * No-argument callback that does nothing, for places needing a function.
 */
package m.tech.baseclean.framework.presentation.scan_split

internal object InitOnClickNoOp2 : () -> Unit {
  override fun invoke() {
    // Do nothing
  }
}
