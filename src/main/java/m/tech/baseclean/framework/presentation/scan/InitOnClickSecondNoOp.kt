/*
 * Shared empty action: invoking it has no effect and keeps no state.
 */
package m.tech.baseclean.framework.presentation.scan

object InitOnClickSecondNoOp : () -> Unit {
    override fun invoke() {}
}
