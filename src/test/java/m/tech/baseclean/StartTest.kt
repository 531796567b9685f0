package m.tech.baseclean

import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import m.tech.baseclean.framework.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun freshInstallOpensPolicy() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            scenario.onActivity { activity ->
                val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment
                assertEquals(R.id.policyFoFragment, host.navController.currentDestination?.id)
            }
        }
    }
}
