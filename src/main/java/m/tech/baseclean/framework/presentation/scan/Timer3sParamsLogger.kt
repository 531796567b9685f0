/*
 * Singleton parameter block that tags the event with Timer_Name set to 3s when invoked.
 */
package m.tech.baseclean.framework.presentation.scan

import com.google.firebase.analytics.ktx.ParametersBuilder

object Timer3sParamsLogger : (ParametersBuilder) -> Unit {
    override fun invoke(logParams: ParametersBuilder) {
        logParams.param("Timer_Name", "3s")
    }
}
