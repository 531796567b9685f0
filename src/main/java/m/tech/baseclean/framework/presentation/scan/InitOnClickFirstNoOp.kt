/*
 * Stateless () -> Unit singleton whose invoke does nothing at all.
 */
package m.tech.baseclean.framework.presentation.scan

object InitOnClickFirstNoOp : () -> Unit {
    override fun invoke() {}
}
