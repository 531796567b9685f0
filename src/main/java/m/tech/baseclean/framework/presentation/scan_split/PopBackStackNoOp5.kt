/*
 * Empty callback object; invoking it returns without doing any work.
 */
package m.tech.baseclean.framework.presentation.scan_split

internal object PopBackStackNoOp5 : () -> Unit {
  override fun invoke() {
    // Do nothing
  }
}
