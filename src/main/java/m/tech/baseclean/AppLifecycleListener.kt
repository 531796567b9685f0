/*
 * Lifecycle observer that logs an "in_background" tracking event each time its owner stops;
 * onStart does nothing.
 */
package m.tech.baseclean

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import m.tech.baseclean.util.Tracking

class AppLifecycleListener : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {
        Tracking.logEvent("in_background")
    }
}
