/*
 * Analytics parameter block for the line speed number. Each time it runs, it calls
 * fragment.setLineSpeed with the stored progress and logs that call's result in scaled form.
 */
package m.tech.baseclean.framework.presentation.scan

import com.google.firebase.analytics.ktx.ParametersBuilder

class LineSpeedNumberLogger(
    private val fragment: ScanFragment,
    private val progress: Int
) : (ParametersBuilder) -> Unit {
    override fun invoke(logParams: ParametersBuilder) {
        // Logs setLineSpeed's result divided by 1000, as a string.
        logParams.param("Linespeed_Number", "${(fragment.setLineSpeed(progress) / 1000)}")
    }
}
