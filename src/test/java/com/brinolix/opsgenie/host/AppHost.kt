package com.brinolix.opsgenie.host

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.KeyEvent.KEYCODE_BACK
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
import android.view.WindowManagerGlobal
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import androidx.viewpager.widget.ViewPager
import com.google.android.material.chip.Chip
import com.shawnlin.numberpicker.NumberPicker
import org.robolectric.RuntimeEnvironment
import com.brinolix.opsgenie.notification.service.OGFirebaseMessagingService
import com.brinolix.opsgenie.ui.screens.splash.SplashActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.brinolix.opsgenie.testing.AppTestKit.all
import com.brinolix.opsgenie.testing.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNotificationManager
import org.robolectric.shadows.ShadowView
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeUnit.MILLISECONDS

/**
 * The host's part of the README's start command (scripts/start.sh), not a test: it starts the app from its
 * launcher under Robolectric, keeps the main looper going, starts the activities the app asks for, and takes
 * input lines from the file named by -Dhost.input (a FIFO when started by the script):
 *   tap <view id name | visible text | text of a link>   longpress <view id name | visible text>
 *   tap <chip text> close                  (the close icon of a chip, e.g. a tag's)
 *   drag <view> onto <view>                (a finger put on the first and drawn onto the second, e.g. a row by its handle)
 *   (a view may be named `<view id name> in <visible text>`: the one of that id in the row that shows the text)
 *   type <view id name> <text>             back
 *   swipe [<view id name | visible text>] up|down|left|right   (a finger drawn across it; else across the top window)
 *   pick <view id name | date | time> <value>   (yyyy-mm-dd, hh:mm, or a number picker's value as it shows it)
 *   push key=value [key=value ...]         (a push message delivered to the app's messaging service)
 *   notification <words of its title or text> [| <button>]   (a tap in the notification shade)
 *   open <url>                             (a link opened from outside the app)
 *   wait <milliseconds>                    quit
 * ("{standin}" in a line is replaced by the API stand-in's address, e.g. `type edit_text_sandbox {standin}`.)
 * With -Dstandin.port it also plays the browser of the Atlassian-account sign-in against the stand-in (README).
 * After each step it writes a screenshot of the screen as a PNG into -Dhost.out (default target/screens): a phone's
 * screen, with the top activity's dialogs and pop-ups over it; taps and the back key go to the top one, as on a device.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [GroupsWithChannels::class]) // a phone's screen (Robolectric's own is 320x470 dp)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class AppHost {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val activities = ArrayList<Activity>()
    private val controllers = HashMap<Activity, ActivityController<out Activity>>()
    private val resultTo = HashMap<Activity, Pair<Activity, Int>>()
    private val standInPort = System.getProperty("standin.port")
    private val out = File(System.getProperty("host.out", "target/screens")).apply { mkdirs() }
    private val covered = HashSet<Activity>()
    private var step = 0
    private var frame: Bitmap? = null

    @Test
    fun run() {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // A recreated activity (e.g. for a new night mode) comes back as a new instance in the same controller, in
            // the old one's place.
            override fun onActivityCreated(activity: Activity, state: Bundle?) {
                val old = controllers.keys.firstOrNull { controllers[it]?.get() === activity }
                if (old == null) { activities.add(activity); return }
                println("recreated: ${activity.javaClass.simpleName}")
                activities[activities.indexOf(old)] = activity
                controllers[activity] = controllers.remove(old)!!
                if (covered.remove(old)) covered.add(activity)
            }
            override fun onActivityDestroyed(activity: Activity) {
                if (!activity.isChangingConfigurations) { activities.remove(activity); covered.remove(activity) }
            }
            // Its window is shown and laid out as it resumes, as a frame does it: Robolectric's recreate gives it the
            // window focus next, which needs a laid-out window, and frames here wait for the clock.
            override fun onActivityPostResumed(activity: Activity) {
                val controller = controllers[activity]?.takeIf { activity.window.decorView.parent == null } ?: return
                controller.visible()
                ReflectionHelpers.callInstanceMethod<Unit>(activity.window.decorView.parent, "doTraversal")
            }
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) = Unit
        })
        standInPort?.let { useIdentityStandIn(it) }
        installBrowser()
        // Frames wait for the clock (settle moves it on) instead of pushing it on by themselves: otherwise a screen
        // that redraws on every frame (SplashActivity keeps its splash screen on with a pre-draw listener that always
        // says no) keeps ShadowLooper.idle() and ActivityController.setup() busy forever.
        ShadowChoreographer.setPaused(true)
        // View animations move on as the screen is drawn (draw()), as on a device, and end there with the view's own
        // onAnimationEnd (SwipeRefreshLayout refreshes from it); Robolectric's own stepping of them calls none.
        ShadowView.setUseRealViewAnimations(true)
        launch(Intent(app, SplashActivity::class.java).setAction(Intent.ACTION_MAIN))
        settle()
        screenshot("start")
        val input = File(System.getProperty("host.input") ?: return)
        input.bufferedReader().useLines { lines ->
            // "{standin}" in a line stands for the API stand-in's address (its port changes from run to run).
            for (line in lines.map { it.replace("{standin}", "http://127.0.0.1:$standInPort/") }) {
                val words = line.trim().split(" ", limit = 3)
                val key = words.drop(1).joinToString(" ")
                if (words[0].isEmpty() || words[0].startsWith("#")) continue
                println("> $line")
                try {
                    when (words[0]) {
                        "tap" -> closeIcon(key)?.let { tapCloseIcon(it) } ?: find(key)?.let { tap(it, key) }
                        "longpress" -> find(key)?.let { v -> ancestor(v) { it.isLongClickable } ?: v }
                            ?.takeIf { enabled(it, key) }?.let { if (!it.performLongClick()) hold(it) }
                        "type" -> find(words[1])?.let { v -> v.all().firstOrNull { it is EditText } ?: v as? TextView }
                            ?.let { (it as TextView).text = words.getOrElse(2) { "" } }
                        "back" -> back()
                        "drag" -> key.split(" onto ", limit = 2).takeIf { it.size == 2 }?.let { (from, onto) -> drag(find(from) ?: return@let, find(onto) ?: return@let) }
                            ?: println("drag needs <view> onto <view>")
                        "swipe" -> swipe(if (" " in key) find(key.substringBeforeLast(" ")) else windows().lastOrNull(), key.substringAfterLast(" "))
                        "pick" -> pick(key.substringBeforeLast(" "), key.substringAfterLast(" "))
                        "push" -> push(line.trim().removePrefix("push").trim())
                        "notification" -> notification(key.substringBefore("|").trim(), key.substringAfter("|", "").trim())
                        "open" -> open(key)
                        "wait" -> settle(words.getOrElse(1) { "1000" }.toLong())
                        "quit" -> return
                        else -> println("unknown command: ${words[0]}")
                    }
                } catch (e: Exception) {
                    println("failed: $e")
                }
                settle()
                screenshot(words[0])
            }
        }
    }

    @After
    fun realViewAnimationsOff() = ShadowView.setUseRealViewAnimations(false)

    /** The back key goes to the top window that takes keys: a dialog or pop-up first, as on a device. */
    private fun back() {
        val window = windows().lastOrNull { it.flags() and FLAG_NOT_FOCUSABLE == 0 }
        if (window != null && window !== top()?.window?.decorView) {
            for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) window.dispatchKeyEvent(KeyEvent(action, KEYCODE_BACK))
        } else {
            @Suppress("DEPRECATION") top()?.onBackPressed() // the back key reaches the activity so (the manifest does not opt in to back-invoked callbacks)
        }
    }

    private fun top(): Activity? = activities.lastOrNull { !it.isFinishing }

    /** The sign-in's identity hosts are reached through the stand-in, an HTTPS proxy for them (README). */
    private fun useIdentityStandIn(port: String) {
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", port)
        System.setProperty("javax.net.ssl.trustStore", System.getProperty("standin.tls", "/tmp/opsgenie-identity-standin") + "/standin-trust.p12")
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
    }

    /** The phone's browser, for links that no activity of the app takes. */
    private fun installBrowser() {
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser).exported = true
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        })
    }

    /**
     * The system's part of a start: an intent without a component goes to the app's activity whose manifest filter takes
     * it, else to the browser; the task flags and launch modes finish the activities above a running one and hand it
     * the intent, or clear the task.
     */
    private fun launch(intent: Intent, parent: Pair<Activity, Int>? = null) {
        val name = intent.component?.className ?: app.packageManager.queryIntentActivities(intent, 0)
            .firstOrNull { it.activityInfo.packageName == app.packageName }?.activityInfo?.name
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) return allow(parent?.first ?: return)
        if (name == null || name.startsWith("org.example.browser")) return browse(intent)
        println("started: ${name.substringAfterLast('.')} ${intent.dataString.orEmpty()}")
        val mode = app.packageManager.getActivityInfo(ComponentName(app, name), 0).launchMode
        val running = activities.lastOrNull { it.javaClass.name == name && !it.isFinishing }
        val clearTop = intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 || mode >= ActivityInfo.LAUNCH_SINGLE_TASK
        val singleTop = intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 || mode != ActivityInfo.LAUNCH_MULTIPLE
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            activities.forEach { it.finish() }
        } else if (running != null && (clearTop || singleTop && running === top())) {
            if (clearTop) activities.takeLastWhile { it !== running }.forEach { it.finish() }
            if (singleTop) {
                controllers[running]?.newIntent(intent)
                return
            }
            running.finish()
        }
        top()?.takeIf { it !in covered }?.let { cover(it) }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup()
        controllers[controller.get()] = controller
        parent?.let { resultTo[controller.get()] = it }
    }

    /**
     * The activity under a new one is hidden and stopped, as on a device. A window left shown keeps drawing: the
     * SplashActivity under the login keeps its splash screen on (a pre-draw listener that always says no), so its
     * window asks for a new traversal on every frame, and the sync barrier of that traversal never leaves the main
     * looper's queue, holding back every
     * ordinary (non-async) message of the screens above it.
     */
    private fun cover(activity: Activity) {
        covered.add(activity)
        activity.window.decorView.visibility = View.INVISIBLE
        controllers[activity]?.pause()?.stop()
    }

    private fun uncover(activity: Activity) {
        covered.remove(activity)
        controllers[activity]?.restart()?.resume()
        activity.window.decorView.visibility = View.VISIBLE
    }

    /** The system's permission dialog, where the user taps Allow: the permissions are granted and the asker told. */
    private fun allow(asker: Activity) {
        val request = shadowOf(asker).lastRequestedPermission ?: return
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        println("permissions allowed: ${request.requestedPermissions.joinToString()}")
        asker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
    }

    /** The browser's part: the stand-in's authorize page answers with a redirect back into the app. */
    private fun browse(intent: Intent) {
        val uri = intent.data ?: return println("not started (no activity takes it): $intent")
        if (standInPort == null || uri.path?.startsWith("/authorize") != true) return println("browser: $uri")
        val connection = URL("http://127.0.0.1:$standInPort${uri.encodedPath}?${uri.encodedQuery}")
            .openConnection(Proxy.NO_PROXY) as HttpURLConnection
        connection.instanceFollowRedirects = false
        val location = connection.getHeaderField("Location") ?: return println("browser: no redirect from $uri")
        launch(Intent(Intent.ACTION_VIEW, Uri.parse(location))
            .setClassName(app, "com.atlassian.mobilekit.module.authentication.openid.OAuthActivity")
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    /** Runs the main looper and background work for a while, starting every activity the app asked for. */
    private fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        do {
            ShadowLooper.idleMainLooper()
            // Each start stands in two lists, the app's and the one with request codes (both for the whole app): it
            // is taken from the first, with its code from the second; the top activity (the one the user drives) started it.
            while (true) {
                val next = shadowOf(app).nextStartedActivity ?: break
                val starter = activities.lastOrNull()
                val code = starter?.let { s -> generateSequence { shadowOf(s).nextStartedActivityForResult }.firstOrNull { it.intent === next } }
                launch(next, starter?.takeIf { (code?.requestCode ?: -1) >= 0 }?.let { it to code!!.requestCode })
                ShadowLooper.idleMainLooper()
            }
            for (finished in activities.filter { it.isFinishing }) {
                resultTo.remove(finished)?.let { (parent, code) ->
                    shadowOf(parent).callOnActivityResult(code, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
                }
                // destroy() removes its window too, as on a device
                controllers.remove(finished)?.let { if (finished in covered) it.destroy() else it.pause().stop().destroy() }
                top()?.takeIf { it in covered }?.let { uncover(it) }
            }
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            draw()
        } while (System.currentTimeMillis() < end)
    }

    private fun find(key: String): View? {
        inRow(key)?.let { return it }
        // Touches go to the top window that has the view, but a modal one (a dialog) takes them all, as on a device;
        // in its window, a view that another drawn over it covers (a screen over another) is not the one the user sees,
        // nor one on a pager's page out of sight.
        val windows = windows().reversed()
        val modal = windows.indexOfFirst { it.flags() and (FLAG_NOT_FOCUSABLE or FLAG_NOT_TOUCH_MODAL) == 0 }
        val views = (if (modal < 0) windows else windows.take(modal + 1)).flatMap { it.all() }.filterNot { covered(it) }
        val id = app.resources.getIdentifier(key, "id", app.packageName)
        if (id != 0) views.firstOrNull { it.id == id && it.isShown }?.let { return it }
        // Of the texts that read so, the one that takes a tap (a screen's title may read as its button does).
        val texts = views.filter { (it as? TextView)?.text?.toString().equals(key, ignoreCase = true) }
        return (texts.firstOrNull { ancestor(it) { v -> v.isClickable } != null } ?: texts.firstOrNull())
            ?: views.firstOrNull { it.contentDescription?.toString().equals(key, ignoreCase = true) }
            ?: views.firstOrNull { it is TextView && link(it, key) != null }
            ?: null.also { println("no view '$key' on ${top()?.javaClass?.simpleName}") }
    }

    /**
     * Whether a finger at the middle of the view's shown part (for one scrolled out of sight, its nearest shown group's,
     * e.g. its tab strip's) lands on a view drawn over it in its window, not one inside it or around it: the topmost view
     * there that has a background or takes taps, found as the window hands a touch down (children from the top, by Z).
     * E.g. the Alerts tabs under Incidents, both screens added to the main screen's container. A view whose nearest shown
     * group is a pager lies on a page it keeps beside the shown one (e.g. Incidents' Open page beside Resolved): left out too.
     */
    private fun covered(view: View): Boolean {
        val shown = Rect()
        val part = ancestor(view) { it.getGlobalVisibleRect(shown) }?.takeIf { view.isShown } ?: return false
        if (part is ViewPager && part !== view) return true
        fun hit(v: View): View? = (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt).sortedBy { it.z }.asReversed() }.orEmpty()
            .filter { it.isShown && Rect().also { r -> it.getGlobalVisibleRect(r) }.contains(shown.centerX(), shown.centerY()) }
            .firstNotNullOfOrNull { hit(it) } ?: v.takeIf { it.background != null || it.isClickable }
        val top = hit(view.rootView) ?: return false
        return ancestor(top) { it === part } == null && ancestor(part) { it === top } == null
    }

    /** `<view id name> in <visible text>`: the view of that id in the row (or other group) that shows the text. */
    private fun inRow(key: String): View? {
        val (name, text) = key.split(" in ", limit = 2).takeIf { it.size == 2 } ?: return null
        val id = app.resources.getIdentifier(name, "id", app.packageName).takeIf { it != 0 } ?: return null
        return generateSequence(find(text)) { it.parent as? View }.firstNotNullOfOrNull { row -> row.findViewById<View>(id)?.takeIf { it.isShown } }
    }

    /** A finger held on the view for 9 s (the app's own long-press detectors, e.g. the login logo's, count 8 s). */
    private fun hold(view: View) = touch(view, view.width / 2f, view.height / 2f, 9000)

    /** A finger put on the view at (x, y) of its own and lifted after the given time. */
    private fun touch(view: View, x: Float, y: Float, holdMillis: Long = 50) {
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        settle(holdMillis)
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Where on the text view (its own coordinates) its link (a ClickableSpan) with this text is, if it has one. */
    private fun link(view: TextView?, key: String): Pair<Float, Float>? {
        val text = view?.text as? Spanned ?: return null
        val span = text.getSpans(0, text.length, ClickableSpan::class.java)
            .firstOrNull { text.substring(text.getSpanStart(it), text.getSpanEnd(it)).trim().equals(key, ignoreCase = true) } ?: return null
        val layout = view.layout ?: return null
        val start = text.getSpanStart(span)
        val line = layout.getLineForOffset(start)
        val middle = (start + minOf(text.getSpanEnd(span), layout.getLineEnd(line))) / 2
        return layout.getPrimaryHorizontal(middle) + view.totalPaddingLeft - view.scrollX to
            (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + view.totalPaddingTop - view.scrollY
    }

    /**
     * A finger drawn across the view's part on the screen, through its window as a device sends it: `up` moves from
     * its lower part to its upper part (the list scrolls on, to what is below), `down` the other way (at a list's top,
     * a pull to refresh); `left` and `right` likewise.
     */
    private fun swipe(view: View?, direction: String) {
        val (dx, dy) = mapOf("up" to (0 to -1), "down" to (0 to 1), "left" to (-1 to 0), "right" to (1 to 0))[direction]
            ?: return println("swipe needs up, down, left or right")
        if (view == null) return
        val shown = Rect().also { view.getGlobalVisibleRect(it) }
        val root = view.rootView
        val down = SystemClock.uptimeMillis()
        fun finger(action: Int, step: Int) = root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
            shown.exactCenterX() + dx * shown.width() * (step - 5) * 0.06f, shown.exactCenterY() + dy * shown.height() * (step - 5) * 0.06f, 0))
        finger(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) {
            ShadowLooper.idleMainLooper(16, MILLISECONDS)
            finger(MotionEvent.ACTION_MOVE, step)
        }
        finger(MotionEvent.ACTION_UP, 10)
    }

    /**
     * A finger put on the first view and drawn onto the second, through their window as a device sends it, a little past
     * the second's middle (a list row dragged by its handle swaps with another once it has passed over it), slowly
     * enough for the app to follow each move.
     */
    private fun drag(from: View, onto: View) {
        val (a, b) = listOf(from, onto).map { v -> Rect().also { v.getGlobalVisibleRect(it) } }
        val toX = b.exactCenterX() + Math.signum(b.exactCenterX() - a.exactCenterX()) * b.width() / 4
        val toY = b.exactCenterY() + Math.signum(b.exactCenterY() - a.exactCenterY()) * b.height() / 4
        val root = from.rootView
        val down = SystemClock.uptimeMillis()
        fun finger(action: Int, part: Float) = root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
            a.exactCenterX() + (toX - a.exactCenterX()) * part, a.exactCenterY() + (toY - a.exactCenterY()) * part, 0))
        finger(MotionEvent.ACTION_DOWN, 0f)
        for (step in 1..20) {
            settle(50)
            finger(MotionEvent.ACTION_MOVE, step / 20f)
        }
        settle(50)
        finger(MotionEvent.ACTION_UP, 1f)
    }

    /** `<chip text> close`: the shown chip with that text and a close icon (e.g. a tag's), if the key names one. */
    private fun closeIcon(key: String): Chip? = key.takeIf { it.endsWith(" close") }?.let { windows().reversed().flatMap { it.all() } }
        ?.filterIsInstance<Chip>()?.firstOrNull { it.isShown && it.isCloseIconVisible && it.text.toString().equals(key.removeSuffix(" close"), ignoreCase = true) }

    /** A finger's tap on the chip's close icon, where the chip itself takes it (its own touch bounds of the icon). */
    private fun tapCloseIcon(chip: Chip) {
        val icon = ReflectionHelpers.callInstanceMethod<RectF>(chip, "getCloseIconTouchBounds")
        touch(chip, icon.centerX(), icon.centerY())
    }

    /**
     * A value picked in a date, time or number picker (`date` and `time` stand for the ones shown), as the user turns
     * it: yyyy-mm-dd, hh:mm (24 h), or a number picker's value as it shows it.
     */
    private fun pick(key: String, value: String) {
        val views = windows().reversed().flatMap { it.all() }
        when (val picker = views.firstOrNull { key == "date" && it is DatePicker || key == "time" && it is TimePicker } ?: find(key)) {
            is DatePicker -> value.split("-").map { it.toInt() }.let { (y, m, d) -> picker.updateDate(y, m - 1, d) }
            is TimePicker -> value.split(":").map { it.toInt() }.let { (h, m) -> picker.hour = h; picker.minute = m }
            is NumberPicker -> (picker.minValue..picker.maxValue).firstOrNull {
                (picker.displayedValues?.getOrNull(it - picker.minValue) ?: picker.formatter?.format(it) ?: "$it") == value
            }?.let { picker.smoothScrollToPosition(it) } ?: println("no value $value in $key")
            null -> Unit
            else -> println("not a picker: $key")
        }
    }

    /**
     * A finger's tap: on a link inside a text, that link (the text's movement method takes the touch); on a row of a list
     * (a dialog's or a pop-up menu's), that row; else the view, or its first clickable ancestor if it is not clickable.
     */
    private fun tap(view: View, key: String) {
        link(view as? TextView, key)?.let { (x, y) -> return touch(view, x, y) }
        val target = clickableAncestor(view)
        val list = target.parent as? AdapterView<*>
        if (!enabled(target, key)) return
        val row = list?.getPositionForView(target)
        if (row != null && !target.isClickable) list.performItemClick(target, row, list.getItemIdAtPosition(row)) else target.performClick()
    }

    private fun clickableAncestor(view: View): View =
        ancestor(view) { it.isClickable || it is EditText || it.parent is AdapterView<*> } ?: view

    private fun ancestor(view: View, what: (View) -> Boolean): View? =
        generateSequence(view) { it.parent as? View }.firstOrNull(what)

    /** A finger on a disabled view does nothing, as on a device. */
    private fun enabled(view: View, key: String) = view.isEnabled.also { if (!it) println("disabled: $key") }

    /** Firebase's delivery of a data message (values URL-encoded, README) through its own code to the app's service. */
    private fun push(keysAndValues: String) {
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE")
        for (pair in keysAndValues.split(" ").filter { "=" in it }) {
            intent.putExtra(pair.substringBefore("="), URLDecoder.decode(pair.substringAfter("="), "UTF-8"))
        }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val before = notifications.allNotifications.toSet()
        Robolectric.setupService(OGFirebaseMessagingService::class.java).handleIntent(intent)
        settle()
        // The notification shade is not in the screenshots: what the push posted is printed.
        for (n in notifications.allNotifications - before) if (n.flags and Notification.FLAG_GROUP_SUMMARY == 0) {
            val text = "${n.extras.getCharSequence(Notification.EXTRA_TITLE)}: ${n.extras.getCharSequence(Notification.EXTRA_TEXT)}"
            println("notification: $text ${n.actions?.map { it.title }.orEmpty()}")
        }
    }

    /**
     * The notification shade: a tap on the posted notification whose title or text has these words sends its content
     * intent (and removes it if it cancels itself), a tap on one of its buttons sends that action's intent.
     */
    private fun notification(words: String, button: String) {
        val manager = app.getSystemService(NotificationManager::class.java)
        fun text(n: Notification) = listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT, Notification.EXTRA_BIG_TEXT)
            .mapNotNull { n.extras.getCharSequence(it) }.distinct().joinToString(": ")
        val posted = manager.activeNotifications.lastOrNull { p ->
            p.notification.flags and Notification.FLAG_GROUP_SUMMARY == 0 && words.split(" ").all { text(p.notification).contains(it, ignoreCase = true) }
        } ?: return println("no notification with '$words'")
        val n = posted.notification
        val intent = if (button.isEmpty()) n.contentIntent else n.actions?.firstOrNull { it.title.toString().equals(button, ignoreCase = true) }?.actionIntent
        println("notification: ${text(n)} ${n.actions?.map { it.title }.orEmpty()} -> ${button.ifEmpty { "tapped" }}")
        intent?.send() ?: return println("nothing to send")
        if (button.isEmpty() && n.flags and Notification.FLAG_AUTO_CANCEL != 0) manager.cancel(posted.tag, posted.id)
    }

    /** A link opened from outside the app (a message, another app): the system starts what takes it. */
    private fun open(url: String) {
        println("open: $url")
        launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The top activity's windows that show, bottom up: its own, then its dialogs and pop-ups (stacked by type, as on a device). */
    private fun windows(): List<View> {
        val activity = top() ?: return emptyList()
        return ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").toList()
            .filter { it.isShown && (it === activity.window.decorView || owner(it.context) === activity) }
            .sortedBy { (it.layoutParams as WindowManager.LayoutParams).type }
    }

    private fun View.flags() = (layoutParams as WindowManager.LayoutParams).flags

    private tailrec fun owner(context: Context?): Activity? =
        if (context !is ContextWrapper || context is Activity) context as? Activity else owner(context.baseContext)

    /**
     * Draws the screen as a device does on every frame: each window where the window manager puts it (by its gravity
     * and offsets), with the dim a dialog asks for behind it. Robolectric draws no frames and leaves the views' drawing
     * time at 0, so a view animation would never move on (e.g. the alert list's refresh spinner, scaling away).
     */
    private fun draw(): Bitmap? {
        val screen = top()?.window?.decorView?.takeIf { it.width > 0 && it.height > 0 } ?: return null
        val bitmap = frame?.takeIf { it.width == screen.width && it.height == screen.height }
            ?: Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).also { frame = it }
        val canvas = Canvas(bitmap.apply { eraseColor(Color.BLACK) })
        for (window in windows()) {
            val attachInfo = ReflectionHelpers.getField<Any?>(window, "mAttachInfo") ?: continue // not attached yet
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis())
            // A window waiting for its layout gets it first, as a frame does it: layout, then draw.
            val root = window.parent
            if (ReflectionHelpers.getField(root, "mTraversalScheduled")) ReflectionHelpers.callInstanceMethod<Unit>(root, "doTraversal")
            val params = window.layoutParams as WindowManager.LayoutParams
            if (params.flags and FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            val at = Rect()
            Gravity.apply(params.gravity, window.width, window.height, Rect(0, 0, bitmap.width, bitmap.height), params.x, params.y, at)
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }

    private fun screenshot(what: String) {
        val bitmap = draw() ?: return
        val file = File(out, "%03d-%s-%s.png".format(++step, what, top()?.javaClass?.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $file")
    }
}

/** The phone's notification manager: its channel groups carry their channels, as Android's do from 9 on (the notification sounds screen lists them). */
@Implements(NotificationManager::class)
class GroupsWithChannels : ShadowNotificationManager() {
    @Implementation
    override fun getNotificationChannelGroups(): List<NotificationChannelGroup> = super.getNotificationChannelGroups().map { group ->
        group.clone().also { copy ->
            ReflectionHelpers.callInstanceMethod<Any>(copy, "setChannels",
                ReflectionHelpers.ClassParameter.from(List::class.java, notificationChannels.filter { (it as NotificationChannel).group == group.id }))
        }
    }
}
