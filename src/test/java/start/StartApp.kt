package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.stub.backend.BackendServer
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import unnamed.UrlConfig
import java.io.File

/**
 * The app's start (not a test: the test command leaves it out). It starts the stub backend, runs the
 * manifest's Application and launcher activity under Robolectric, then performs the taps given in
 * -Dtaps (comma separated: a view id name, a visible text, or "back"), printing the visible texts of
 * the top window and writing target/start/step-N.png after each step.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            UrlConfig.baseUrl = "http://localhost:${BackendServer.start(0)}/"
        }
    }

    private val stack = ArrayList<ActivityController<out Activity>>()

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        stack += Robolectric.buildActivity(
            Class.forName(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className)
                .asSubclass(Activity::class.java)
        ).setup()
        val steps = System.getProperty("taps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        show(0, "start")
        steps.forEachIndexed { i, step ->
            if (step == "back") stack.last().get().onBackPressed() else tap(step)
            show(i + 1, step)
        }
    }

    private fun tap(step: String) {
        val root = topWindow()
        val id = root.resources.getIdentifier(step, "id", root.context.packageName)
        val view = (if (id != 0) root.findViewById<View>(id) else null) ?: find(root) {
            it is TextView && it.text.toString() == step && it.isShown
        } ?: error("no view '$step' on the screen")
        var clickable: View = view
        while (!clickable.isClickable && clickable.parent is View) clickable = clickable.parent as View
        clickable.performClick()
    }

    private fun show(n: Int, step: String) {
        settle()
        val root = topWindow()
        val texts = ArrayList<String>()
        collect(root, texts)
        println("== step $n ($step): ${stack.last().get().javaClass.simpleName}\n" + texts.joinToString("\n") { "  $it" })
        val w = 720
        val h = 1280
        val mode = if (root === stack.last().get().window.decorView) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, mode))
        root.layout(0, 0, w, root.measuredHeight.coerceAtLeast(1))
        val bmp = Bitmap.createBitmap(w, root.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val out = File("target/start/step-$n.png").apply { parentFile!!.mkdirs() }
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  [png] ${out.absolutePath}")
    }

    /** Runs the main looper, follows started activities (the one below stops) and drops finished ones. */
    private fun settle() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(20) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(50)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val next = app.nextStartedActivity
            if (next != null) {
                stack.last().pause().stop()
                stack += Robolectric.buildActivity(
                    Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup()
            }
            while (stack.size > 1 && stack.last().get().isFinishing) {
                stack.removeAt(stack.size - 1).pause().stop().destroy()
                stack.last().restart().resume()
            }
        }
    }

    /** A shown dialog or popup above the top activity, else the activity's own window. */
    private fun topWindow(): View {
        val activityWindows = stack.map { it.get().window.decorView }
        return WindowManagerGlobal.getInstance().windowViews.lastOrNull { it.isShown && it !in activityWindows }
            ?: stack.last().get().window.decorView
    }

    private fun find(v: View, test: (View) -> Boolean): View? {
        if (test(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), test)?.let { return it }
        return null
    }

    private fun collect(v: View, out: MutableList<String>) {
        if (!v.isShown) return
        if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }
}
