package start

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * README's start command (tools/start.sh) runs this class; it is not a test (surefire's default
 * names leave it out). It starts the manifest's launcher activity with the manifest's Application
 * under Robolectric and follows the activities it opens, handing a result back to the activity that
 * asked for it. Where a screen waits for the user, the next id of `start.tap` (comma-separated view
 * ids) is tapped. At the end it prints the texts on the screen that shows and writes a PNG of it
 * (`start.png`). The installation's state before the start is StartState's.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        StartState.prepare(app, System.getProperty("start.state", "new"))
        // Android creates the manifest's content providers as the app starts (Picasso's context comes from one); Robolectric does not.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>)
        }
        val taps = ArrayDeque(System.getProperty("start.tap", "").split(',').filter { it.isNotBlank() })
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("The manifest names no launcher activity")
        // Each entry: an open activity and the intent it was started with (for a result, if asked).
        val stack = ArrayDeque<Pair<Activity, Intent>>()
        stack.addLast(open(launch) to launch)
        while (true) {
            val (current, _) = stack.last()
            val next = waitForNext(current)
            when {
                next != null && next.component == null && app.packageManager.resolveActivity(next, 0) == null ->
                    println("Leaves the app: ${next.action} ${next.dataString.orEmpty()}")
                next != null -> {
                    if (current.isFinishing) close(stack.removeLast().first)
                    stack.addLast(open(next) to next)
                }
                current.isFinishing && stack.size > 1 -> {
                    val (_, request) = stack.removeLast()
                    close(current)
                    val child = shadowOf(current)
                    shadowOf(stack.last().first).receiveResult(request, child.resultCode, child.resultIntent)
                }
                taps.isNotEmpty() -> tap(current, taps.removeFirst())
                else -> break
            }
        }
        val shown = stack.last().first
        println("Screen: ${shown.javaClass.simpleName}")
        val root = shown.window.decorView
        println("Texts on the screen:")
        windows(shown).flatMap { texts(it) }.forEach { println("  $it") }
        val png = File(System.getProperty("start.png", "start.png"))
        writePng(root, png)
        println("PNG: ${png.absolutePath}")
    }

    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        println("Opens ${type.simpleName}")
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** A finished activity's window goes, as Android destroys it (its views are no longer tapped or printed). */
    private fun close(activity: Activity) = runCatching { activity.windowManager.removeViewImmediate(activity.window.decorView) }

    /** Runs the main looper, its clock moving on with real time, while background calls and delayed work finish; the activity started next, if any. */
    private fun waitForNext(activity: Activity): Intent? {
        val deadline = System.currentTimeMillis() + 5_000
        var last = System.currentTimeMillis()
        while (System.currentTimeMillis() < deadline) {
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
            // A frame: the windows draw, as the screen does, so a view scrolling as it draws (a pager's page) moves on.
            windows(activity).forEach { it.draw(Canvas(Bitmap.createBitmap(maxOf(it.width, 1), maxOf(it.height, 1), Bitmap.Config.ARGB_8888))) }
            shadowOf(activity).nextStartedActivity?.let { return it }
            if (activity.isFinishing) return null
            Thread.sleep(50)
        }
        return null
    }

    /**
     * Taps the view of that id, in the top window first (a dialog over the activity); "id=text"
     * takes the one of them that shows the text (rows of a list share an id), or types the text into
     * a field of that id (on a date picker, picks that yyyy-MM-dd date); "=text" takes any view that
     * shows the text (a field only by its id); "#n" after one takes the n-th view that matches; "long:"
     * before one long-presses it, "swipe:" swipes its list row to the left; "back" is the system back.
     */
    private fun tap(activity: Activity, step: String) {
        if (step == "back") { println("Back"); @Suppress("DEPRECATION") activity.onBackPressed(); return }
        val nth = Regex("#(\\d+)$").find(step)?.groupValues?.get(1)?.toInt() ?: 1
        val idName = step.removePrefix("long:").removePrefix("swipe:").replace(Regex("#\\d+$"), "")
        val id = activity.resources.getIdentifier(idName.substringBefore('='), "id", activity.packageName)
        val text = idName.substringAfter('=', "").takeIf { idName.contains('=') }
        val view = windows(activity).reversed().asSequence().flatMap { all(it) }.filter {
            (it.id == id || id == 0 && text != null) && (text == null || it is EditText && id != 0 || it is DatePicker && it.id == id || (it as? TextView)?.text?.toString() == text)
        }.elementAtOrNull(nth - 1) ?: error("No view $step on ${activity.javaClass.simpleName}")
        println("Taps $step")
        when {
            step.startsWith("swipe:") -> swipe(generateSequence(view) { it.parent as? View }.first { it.parent is RecyclerView })
            view is EditText && text != null -> view.setText(text)
            view is DatePicker && text != null -> java.time.LocalDate.parse(text).let { view.updateDate(it.year, it.monthValue - 1, it.dayOfMonth) }
            else -> touch(view, if (step.startsWith("long:")) ViewConfiguration.getLongPressTimeout() + 200L else 0L)
        }
    }

    /**
     * A finger on the middle of the view, held for `hold` ms: the view is scrolled into sight as a user
     * would, and the touch goes to its window at that point, so whatever is drawn there takes it (a row's
     * text taps its row; a screen over another one takes the touches that its views don't).
     */
    private fun touch(view: View, hold: Long) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val root = view.rootView
        check(view.isShown && x in 0f..root.width.toFloat() && y in 0f..root.height.toFloat()) { "${view.javaClass.simpleName} is not on the screen" }
        val down = SystemClock.uptimeMillis()
        send(root, down, down, MotionEvent.ACTION_DOWN, x, y)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold + ViewConfiguration.getTapTimeout()))
        send(root, down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y)
    }

    /** A finger dragging the list row from its right edge to the left, as the list's swipe handler reads it. */
    private fun swipe(row: View) {
        val list = row.parent as RecyclerView
        val y = (row.top + row.bottom) / 2f
        val start = SystemClock.uptimeMillis()
        fun step(action: Int, n: Int) = send(list, start, start + 16L * n, action, list.width * (0.9f - 0.08f * n), y)
        step(MotionEvent.ACTION_DOWN, 0)
        (1..10).forEach { step(MotionEvent.ACTION_MOVE, it) }
        step(MotionEvent.ACTION_UP, 10)
    }

    /** One touch event at (x, y) of the target's window or view, then the main looper runs what it posted. */
    private fun send(target: View, down: Long, time: Long, action: Int, x: Float, y: Float) {
        val event = MotionEvent.obtain(down, time, action, x, y, 0)
        target.dispatchTouchEvent(event)
        event.recycle()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The activity's window and the dialogs' windows opened over it (WindowManagerGlobal's roots), the top one last. */
    private fun windows(activity: Activity): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val roots = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        val decor = activity.window.decorView
        return listOf(decor) + roots.drop(roots.indexOf(decor) + 1).filterIsInstance<View>()
    }

    private fun all(view: View): Sequence<View> =
        sequenceOf(view) + if (view is ViewGroup) (0 until view.childCount).asSequence().flatMap { all(view.getChildAt(it)) } else emptySequence()

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun writePng(root: View, file: File) {
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
