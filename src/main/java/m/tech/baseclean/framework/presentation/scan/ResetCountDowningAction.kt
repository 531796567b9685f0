/*
 * Clears the fragment's isCountDowning flag when invoked, discarding any exception the assignment
 * throws.
 */
package m.tech.baseclean.framework.presentation.scan

class ResetCountDowningAction(
    private val fragment: ScanFragment
) : () -> Unit {
    override fun invoke() {
        try {
            fragment.isCountDowning = false
        } catch (e: Exception) {
        }
    }
}
