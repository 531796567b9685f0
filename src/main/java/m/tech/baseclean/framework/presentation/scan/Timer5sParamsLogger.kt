/*
 * Stateless preset that writes Timer_Name as 5s into the given analytics parameters.
 */
package m.tech.baseclean.framework.presentation.scan

import com.google.firebase.analytics.ktx.ParametersBuilder

object Timer5sParamsLogger : (ParametersBuilder) -> Unit {
    override fun invoke(logParams: ParametersBuilder) {
        logParams.param("Timer_Name", "5s")
    }
}
