/*
 * Logs the brightness value as the Brightness_Number text parameter. It calls
 * fragment.setBrightness(progress) each time it runs and logs that call's result.
 */
package m.tech.baseclean.framework.presentation.scan

import com.google.firebase.analytics.ktx.ParametersBuilder

class BrightnessNumberLogger(
    private val fragment: ScanFragment,
    private val progress: Int
) : (ParametersBuilder) -> Unit {
    override fun invoke(logParams: ParametersBuilder) {
        logParams.param("Brightness_Number", "${fragment.setBrightness(progress)}")
    }
}
