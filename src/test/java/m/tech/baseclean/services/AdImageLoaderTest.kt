/*
 * Builds a p from an image URL on the content server and a landing link, taking the server base
 * from the timewarp.api.base_url system property. It then watches an ImageView before and after
 * the c.a().a call: before the call a click starts nothing, and after it the view holds a bitmap
 * and a click starts ACTION_VIEW on the link.
 */
package m.tech.baseclean.services

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.bytedance.sdk.openadsdk.core.model.p
import com.bytedance.sdk.openadsdk.l.c
import m.tech.baseclean.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdImageLoaderTest {
    /** J20: l.c loads an ad image from the content server; a click then opens the ad's link. */
    @Test
    fun loadsAdImageAndOpensLink() = AppRun().use { run ->
        val base = System.getProperty("timewarp.api.base_url")
        val view = ImageView(run.activity)
        val ad = p(base + "media/trend_1.png", "https://ads.example/landing")
        view.performClick()
        // A click before the call must start nothing, so the intent caught later can come only
        // from the call.
        assertNull(run.nextIntent())

        c.a().a(R.drawable.bg_button, view, ad)
        // The image shows up only after a load from the server, so the test polls for a
        // BitmapDrawable.
        run.waitFor { view.drawable is BitmapDrawable }
        val bitmap = (view.drawable as BitmapDrawable).bitmap
        assertEquals(48, bitmap.width)
        assertEquals(64, bitmap.height)

        view.performClick()
        val open = run.nextIntent()!!
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("https://ads.example/landing", open.dataString)

    }
}
