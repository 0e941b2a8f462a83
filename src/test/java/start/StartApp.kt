/*
 * Drives the app from outside as a user would, one step at a time. run() launches the first
 * activity into stack and turns each step into a key event, a touch drag, a text edit or a click.
 * After every step it calls show(), which first calls settle() so that stack.last() always matches
 * the top activity. All lookups go through topWindow(), so a shown dialog or popup of that
 * activity gets the step before the activity's own views. The three counters let each report print
 * only what appeared since the previous step.
 */
package start

import android.app.Activity
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.data.plus.statistic.plus.ProjectXNPlusAPI
import com.stub.ads.AdNetwork
import com.stub.backend.BackendServer
import org.json.JSONObject
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import unnamed.UrlConfig
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The app's start (not a test: the test command leaves it out). It starts the stub backend, runs the
 * manifest's Application and launcher activity under Robolectric on a 720x1280 screen, then performs
 * the steps given in -Dtaps (comma separated: a view id name or a visible text to tap, "back" for the
 * back key, "pull" to pull the screen's list down, or "idName=text" to type text into that field),
 * printing the visible texts of the top window (and new toasts, ad reports and analytics events) and
 * writing target/start/step-N.png after each step. Each step lets about a second pass.
 * -DvideoTask=true makes the backend's config turn the video task on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            // Runs once, before the test instance exists, so the Application and first activity
            // already use the stub backend; the port is the value start(0) returns.
            UrlConfig.baseUrl = "http://localhost:${BackendServer.start(0)}/"
            // An absent property leaves the backend config alone; otherwise toBoolean gives true
            // only for "true" in any letter case, so "yes" or "1" switch the task off.
            System.getProperty("videoTask")?.let { BackendServer.config["videoTask"] = it.toBoolean() }
        }
    }

    /**
     * Controllers in launch order; after the first one only settle() pushes and pops, and every
     * step acts on the last entry.
     */
    private val stack = ArrayList<ActivityController<out Activity>>()
    /**
     * Counts of toasts, ad reports and analytics events already printed; show() prints only
     * entries past these counts and then moves them up.
     */
    private var toasts = 0
    private var adReports = 0
    private var analytics = 0

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        // Reports 10_000 blocks on the cache directory so a free-space check made during start-up
        // finds room.
        ShadowStatFs.registerStats(app.externalCacheDir ?: app.cacheDir, 10_000, 10_000, 10_000)
        // The class comes from the package's launch intent, and the !! calls fail at once if there
        // is none; setup() takes the activity to resumed.
        stack += Robolectric.buildActivity(
            Class.forName(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className)
                .asSubclass(Activity::class.java)
        ).setup()
        // An unset property gives one empty string, which the filter drops, so only step 0 is
        // shown; "a, back ,x=1" becomes [a, back, x=1].
        val steps = System.getProperty("taps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        show(0, "start")
        steps.forEachIndexed { i, step ->
            when {
                // The exact words back and pull are matched first, and any other step containing
                // '=' always types and is never tapped.
                step == "back" -> stack.last().get().run {
                    dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                    dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
                }
                step == "pull" -> pull()
                '=' in step -> type(step.substringBefore('='), step.substringAfter('='))
                else -> tap(step)
            }
            // Steps are numbered from 1, so step-0.png is always the start screen.
            show(i + 1, step)
        }
    }

    private fun tap(step: String) {
        val root = topWindow()
        // getIdentifier returns 0 for an unknown id name, and then only the text search is tried.
        val id = root.resources.getIdentifier(step, "id", root.context.packageName)
        // A lambda so the search reruns after each scroll: first the view with that id, else the
        // first shown TextView, depth first, whose text equals the step exactly.
        val lookup = {
            (if (id != 0) root.findViewById<View>(id) else null) ?: find(root) {
                it is TextView && it.text.toString() == step && it.isShown
            }
        }
        var view = lookup()
        // A view further down an on-screen list is scrolled to, as a user would.
        while (view == null && scrollDown(root)) view = lookup()
        // scrollDown returns false once no visible view can scroll further down, which ends the
        // loop and leads here.
        view ?: error("no view '$step' on the screen")
        var clickable: View = view
        // Climbs to the nearest clickable ancestor, since a text inside a row is often not
        // clickable itself; the climb stops at the decor view, whose parent is not a View, and
        // that view is clicked even when nothing was clickable.
        while (!clickable.isClickable && clickable.parent is View) clickable = clickable.parent as View
        clickable.performClick()
    }

    /** Drags a finger down over the middle of the top window, as a user pulls a list to refresh it. */
    private fun pull() {
        val root = topWindow()
        // All events share one down time, and event times are 20 ms apart, so the gesture lasts
        // 200 ms.
        val down = SystemClock.uptimeMillis()
        // y runs from 30% to 70% of the height in 4% steps, at the horizontal middle: on a
        // 1280-pixel window, from 384 down to 896. Each event is recycled after dispatch.
        fun send(action: Int, i: Int) = MotionEvent.obtain(down, down + i * 20L, action, root.width / 2f, root.height * (0.3f + i * 0.04f), 0)
            .also { root.dispatchTouchEvent(it) }.recycle()
        send(MotionEvent.ACTION_DOWN, 0)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, i)
        send(MotionEvent.ACTION_UP, 10)
    }

    /**
     * Depth first: the first view that can still scroll down and is at least partly on screen
     * moves by half its height and ends the search, so one call scrolls one view. A scrollable
     * view off screen is passed over, but its children are still tried.
     */
    private fun scrollDown(v: View): Boolean =
        if (v.canScrollVertically(1) && v.getGlobalVisibleRect(Rect())) true.also { v.scrollBy(0, v.height / 2) }
        else v is ViewGroup && (0 until v.childCount).any { scrollDown(v.getChildAt(it)) }

    private fun type(idName: String, text: String) {
        val root = topWindow()
        // Sets the text directly, with no focus or key events; an unknown id name, or a field
        // outside the top window, raises an error.
        val id = root.resources.getIdentifier(idName, "id", root.context.packageName)
        (if (id != 0) root.findViewById<TextView>(id) else null)?.setText(text) ?: error("no field '$idName' on the screen")
    }

    private fun show(n: Int, step: String) {
        // Runs before the screen is read, so the step's posted work, network replies and activity
        // changes have landed.
        settle()
        val root = topWindow()
        val texts = ArrayList<String>()
        collect(root, texts)
        println("== step $n ($step): ${stack.last().get().javaClass.simpleName}\n" + texts.joinToString("\n") { "  $it" })
        if (ShadowToast.shownToastCount() > toasts) println("  [toast] " + ShadowToast.getTextOfLatestToast())
        if (AdNetwork.reported.size > adReports) println("  [ad reports] " + AdNetwork.reported.drop(adReports))
        // Each event is a JSON string; the label is its name, or its type when name is missing, so
        // {"type":"click"} prints click.
        val events = ProjectXNPlusAPI.getInstance().events().map { JSONObject(it).run { optString("name", optString("type")) } }
        if (events.size > analytics) println("  [analytics] " + events.drop(analytics))
        toasts = ShadowToast.shownToastCount()
        adReports = AdNetwork.reported.size
        analytics = events.size
        // createBitmap rejects a zero width or height, so a window not yet laid out still gets a
        // 1x1 image.
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val out = File("target/start/step-$n.png").apply { parentFile!!.mkdirs() }
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  [png] ${out.absolutePath}")
    }

    /**
     * Runs the main looper for about a second of the app's clock, follows started activities (the one
     * below stops; a running singleTask one takes the intent) and drops finished ones.
     */
    private fun settle() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Each of the twenty rounds advances the looper clock 50 ms and sleeps 50 ms of real time,
        // about a second of each in all; the sleep gives background threads time to post results,
        // which idle() then runs.
        repeat(20) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // Takes one started intent per round, so a chain of launches is followed over
            // successive rounds.
            val next = app.nextStartedActivity
            if (next != null) {
                // The top is paused and stopped before anything comes over it, so every entry
                // below the top is already stopped, and the ones above a singleTask match can be
                // destroyed directly. The match is by class name, taking the newest instance.
                stack.last().pause().stop()
                val running = stack.indexOfLast { it.get().javaClass.name == next.component!!.className }
                if (running >= 0 && RuntimeEnvironment.getApplication().packageManager
                        .getActivityInfo(next.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                    // A running singleTask activity takes the intent; the ones above it end.
                    while (stack.size > running + 1) stack.removeAt(stack.size - 1).destroy()
                    stack.last().newIntent(next).restart().resume()
                } else stack += Robolectric.buildActivity(
                    Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup()
            }
            // Pops finished activities from the top and resumes the one beneath each; the first
            // entry is never popped, even while finishing.
            while (stack.size > 1 && stack.last().get().isFinishing) {
                stack.removeAt(stack.size - 1).pause().stop().destroy()
                stack.last().restart().resume()
            }
        }
    }

    /** A shown dialog or popup of the top activity, else the activity's own window. */
    private fun topWindow(): View {
        val top = stack.last().get()
        // The last window added wins. Only windows whose context unwraps to the top activity
        // count, which leaves out other activities' windows and windows built on the application
        // context.
        return WindowManagerGlobal.getInstance().windowViews.lastOrNull {
            it.isShown && it !== top.window.decorView && activityOf(it) === top
        } ?: top.window.decorView
    }

    private fun activityOf(v: View): Activity? {
        var context = v.context
        // Unwraps ContextWrapper layers until an Activity appears; a chain that ends in any other
        // context gives null.
        while (context !is Activity && context is ContextWrapper) context = context.baseContext
        return context as? Activity
    }

    private fun find(v: View, test: (View) -> Boolean): View? {
        // Preorder: a parent is tested before its children, and the first hit ends the search.
        if (test(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), test)?.let { return it }
        return null
    }

    private fun collect(v: View, out: MutableList<String>) {
        // A hidden view skips its whole subtree; texts come out in view-tree order, not by screen
        // position, and blank ones are left out.
        if (!v.isShown) return
        if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }
}
