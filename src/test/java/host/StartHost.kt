// The start command's host (README "Start"), not a test: surefire's default includes skip it; run
// it with -Dtest=StartHost. Through m.tech.baseclean.AppHarness it starts the content-server stand-in
// and points the app's base URL at it, registers the media-store stand-in, sets up the shared volume
// (and ./sdcard), grants the runtime permissions; then it launches the launcher
// activity (or a deep link, -Droute=tips|setting; -Doffline=true starts without network) and plays
// the action file (-Dactions). An activity of this project's that the app starts (the media store's
// consent screen) opens over the app until it finishes, and its result goes back to the app. After
// each step it writes a PNG of the screen into -Dshots and prints the navigation destination, the
// visible texts, the toasts and the ids that can be tapped (-Dlog=true also prints the app's log).
package host

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import android.widget.Toast
import contentserver.ContentServer
import m.tech.baseclean.AppHarness
import m.tech.baseclean.framework.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadow.api.Shadow
import java.io.File
import java.util.logging.Level
import java.util.logging.Logger

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartHost {
    private val app: Application = AppHarness.app
    private val shots = File(System.getProperty("shots", "target/shots"))
    private val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var server: ContentServer
    /** An activity of this project's that the app started and that is on screen over it. */
    private var screen: ActivityController<out Activity>? = null
    private val notes = ArrayList<String>()
    private var toasts = 0
    private var opened = ""
    private var step = 0
    /** The app's HTTP log, which OkHttp writes through java.util.logging here (logcat on a device). */
    private val httpLog = Logger.getLogger("okhttp3.OkHttpClient")

    @Test
    fun start() {
        if (System.getProperty("log") == "true") ShadowLog.stream = System.out
        httpLog.level = if (System.getProperty("log") == "true") Level.INFO else Level.OFF
        // A fresh install on a device with a shared volume (the "my work" tab lists what is saved there).
        server = AppHarness.serve()
        AppHarness.device()
        AppHarness.storage()
        // As a user answering "allow" on the first prompt.
        AppHarness.grantAll()
        shots.deleteRecursively()
        shots.mkdirs()
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        if (System.getProperty("offline") == "true") offline()
        launch(System.getProperty("route", ""))
        settle()
        activities()
        report("start ${System.getProperty("route", "")}")
        val lines = File(System.getProperty("actions", "start/actions.txt")).readLines()
        for (line in lines.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            val words = line.split(Regex("\\s+"), limit = 3)
            val arg = words.getOrElse(1) { "" }
            when (words[0]) {
                "tap" -> click(view(arg), arg)
                "type" -> (view(arg) as TextView).text = words.getOrElse(2) { "" }
                "tapText" -> tapText(line.substringAfter(' '))
                "back" -> back()
                "wait" -> waitMs(arg.toLong())
                "drag" -> drag(view(arg), words.getOrElse(2) { "" }.toFloat())
                "offline" -> offline()
                "online" -> {
                    network.setActiveNetworkInfo(online)
                    server.start()
                }
                "restart" -> {
                    if (!controller.get().isDestroyed) controller.pause().stop().destroy()
                    launch(arg)
                }
                else -> error("unknown action: $line")
            }
            settle()
            activities()
            report(line)
        }
        AppHarness.close()
    }

    /** No network, and the content server unreachable: it stops, to start again on its address. */
    private fun offline() {
        network.setActiveNetworkInfo(null)
        server.stop()
    }

    /**
     * Opens each activity of this project's that the app started, over the app (which pauses), and
     * hands the result of one that finished back to the app's onActivityResult with its request
     * code. The others (browser, share, mail, store) are only printed.
     */
    private fun activities() {
        screen?.takeIf { it.get().isFinishing }?.let { done ->
            val result = shadowOf(done.get())
            done.pause().stop().destroy()
            screen = null
            val request = shadowOf(controller.get()).lastIntentSenderRequest
            shadowOf(controller.get()).callOnActivityResult(request.requestCode, result.resultCode, result.resultIntent)
            controller.resume()
            settle()
        }
        for (intent in generateSequence { shadowOf(app).nextStartedActivity }) {
            val own = intent.component?.takeIf { it.packageName == app.packageName && screen == null }
            if (own == null) {
                notes += "started: ${intent.action} ${intent.dataString ?: intent.component?.className ?: ""}"
                continue
            }
            notes += "opened: ${own.className}"
            controller.pause()
            @Suppress("UNCHECKED_CAST")
            screen = Robolectric.buildActivity(Class.forName(own.className) as Class<Activity>, intent).setup()
            settle()
        }
    }

    private fun launch(route: String) {
        val intent = if (route.isEmpty()) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        else Intent(Intent.ACTION_VIEW, Uri.parse("timewarpscan://$route"))
        intent.setClassName(app, MainActivity::class.java.name)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).create()
        opened = destination()
        controller.start().postCreate(null).resume().visible()
    }

    private fun destination(): String {
        val activity = controller.get()
        if (activity.isFinishing || activity.isDestroyed) return "(the app has closed)"
        val d = AppHarness.nav(activity).currentDestination ?: return "(none)"
        return d.label?.toString() ?: app.resources.getResourceEntryName(d.id)
    }

    private fun back() {
        @Suppress("DEPRECATION")
        screen?.let { return it.get().onBackPressed() }
        val dialog = ShadowDialog.getLatestDialog()
        @Suppress("DEPRECATION")
        if (dialog != null && dialog.isShowing) dialog.onBackPressed() else controller.get().onBackPressed()
    }

    /** Advances the main looper in small steps with real sleeps (some code reads the wall clock). */
    private fun waitMs(ms: Long) = AppHarness.pass(ms, 20, 20)

    private fun settle() = waitMs(100)

    /** The windows on screen, topmost last (the activity, then dialogs; or the activity opened over it). */
    private fun roots(): List<View> = screen?.let { listOf(it.get().window.decorView) }
        ?: WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }

    private fun visible(root: View): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            if (!v.isShown || !v.getGlobalVisibleRect(Rect())) return
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    private fun view(idName: String): View {
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        return roots().asReversed().firstNotNullOfOrNull { r -> visible(r).firstOrNull { it.id == id && id != 0 } }
            ?: error("no visible view with id $idName")
    }

    /** As a touch: the nearest clickable view from this one up takes it, and does nothing when disabled. */
    private fun click(view: View, name: String) {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        when {
            v == null -> notes += "$name: nothing there takes a tap"
            !v.isEnabled -> notes += "$name: the view is disabled, the tap does nothing"
            else -> v.performClick()
        }
    }

    /** A finger's touch down on the view's centre, a move to that percent of its width, and up. */
    private fun drag(view: View, percent: Float) {
        val down = SystemClock.uptimeMillis()
        val y = view.height / 2f
        val x = view.width * percent / 100f
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to view.width / 2f, MotionEvent.ACTION_MOVE to x, MotionEvent.ACTION_UP to x)) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            waitMs(20)
        }
    }

    /** The topmost visible text that equals the words, else the topmost that contains them. */
    private fun tapText(text: String) {
        val texts = roots().asReversed().flatMap { r -> visible(r).filterIsInstance<TextView>() }
        val tv = texts.firstOrNull { it.text.toString().trim() == text } ?: texts.firstOrNull { it.text.contains(text) }
            ?: error("no visible text \"$text\"")
        val at = tv.text.indexOf(text)
        val span = (tv.text as? Spanned)?.getSpans(at, at + text.length, ClickableSpan::class.java)?.firstOrNull()
        if (span != null) return span.onClick(tv)
        click(tv, "\"$text\"")
    }

    /** Draws the windows bottom up; a dialog window is centred (bottom-aligned when asked) over a dim. */
    private fun screenshot(): Bitmap {
        val decor = (screen?.get() ?: controller.get()).window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (root in roots()) {
            val lp = root.layoutParams as? WindowManager.LayoutParams
            if (root !== decor && lp != null && lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
                canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            val bottom = lp != null && lp.gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM
            canvas.save()
            canvas.translate(((bitmap.width - root.width) / 2).toFloat(),
                (if (bottom) bitmap.height - root.height else (bitmap.height - root.height) / 2).toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }

    private fun report(action: String) {
        step++
        val png = File(shots, "%02d.png".format(step))
        val bitmap = screenshot()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val views = roots().flatMap { visible(it) }
        val texts = views.mapNotNull { (it as? TextView)?.text?.toString()?.trim() }.filter { it.isNotEmpty() }
        val ids = views.filter { it.isClickable && it.id > 0 }.mapNotNull {
            runCatching { app.resources.getResourceEntryName(it.id) }.getOrNull()
        }.distinct()
        println("== step $step: $action -> $png")
        if (opened.isNotEmpty()) println("   opened on: $opened")
        opened = ""
        screen?.let { println("   screen: ${it.get().javaClass.name}") }
        println("   destination: ${destination()}")
        println("   texts: " + texts.joinToString(" | ") { "\"$it\"" })
        println("   tappable: " + ids.joinToString(" "))
        val shown = shadowOf(app).shownToasts
        shown.drop(toasts).forEach { println("   toast: ${text(it)}") }
        toasts = shown.size
        notes.forEach { println("   $it") }
        notes.clear()
    }

    private fun text(toast: Toast): String? = ShadowToast::class.java.getDeclaredField("text")
        .apply { isAccessible = true }.get(Shadow.extract<ShadowToast>(toast)) as String?
}
