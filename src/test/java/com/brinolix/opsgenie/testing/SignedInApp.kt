package com.brinolix.opsgenie.testing

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.brinolix.opsgenie.testing.AppTestKit.ALICE
import com.brinolix.opsgenie.testing.AppTestKit.ALICE_PASSWORD
import com.brinolix.opsgenie.testing.AppTestKit.all
import com.brinolix.opsgenie.testing.AppTestKit.top
import com.brinolix.opsgenie.testing.AppTestKit.withText
import com.brinolix.opsgenie.ui.screens.login.LoginActivity
import com.brinolix.opsgenie.ui.screens.login.LoginStep
import com.brinolix.opsgenie.ui.screens.login.LoginViewModel
import com.brinolix.opsgenie.ui.screens.main.MainActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/**
 * Signs in through the app's own login screen and view model (sandbox region = the API stand-in), then runs the
 * main screen the app opens, as the job tests' starting point. [probe] reads and changes the stand-in's state over
 * its own session, apart from the app.
 */
class SignedInApp(val standIn: ApiStandIn, email: String = ALICE, password: String = ALICE_PASSWORD) {
    val app: Application = RuntimeEnvironment.getApplication()
    val main: MainActivity
    val probe = StandInProbe(standIn.baseUrl, email, password)

    init {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val vm = ViewModelProvider(login, login.viewModelFactory)[LoginViewModel::class.java]
        vm.onLongPressedOnEnterEmailScreen()
        vm.onSandboxUrlChanged(standIn.baseUrl)
        vm.onEmailChanged(email)
        vm.onNextButtonClickedOnEnterEmail()
        waitFor("the password step", { vm.state().value }) { vm.state().value.currentStep == LoginStep.EnterPassword }
        vm.onPasswordChanged(password)
        vm.onLoginButtonClicked()
        main = launch(waitForStarted(MainActivity::class.java))
        waitFor("the start screen") { top() != null }
    }

    fun <A : Activity> launch(intent: Intent): A {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<A>
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /** The next activity the app asked to start of that class (others started meanwhile are skipped). */
    fun waitForStarted(cls: Class<out Activity>): Intent = waitFor("${cls.simpleName} to be started") {
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
    }

    /** Pushes a screen onto the main screen's stack, as the app's navigation does, and waits until it shows. */
    fun <F : Fragment> open(fragment: F): F {
        main.pushFragment(fragment, fragment.javaClass.simpleName)
        waitFor("${fragment.javaClass.simpleName} to show") { fragment.isResumed }
        return fragment
    }

    fun top(): Fragment? = main.top()

    inline fun <reified F : Fragment> child(parent: Fragment): F = waitFor("a ${F::class.java.simpleName} in ${parent.javaClass.simpleName}", { parent.childFragmentManager.fragments }) {
        parent.childFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isAdded }
    }

    /** The view showing [text] under [root], once it is laid out. */
    fun view(root: View, text: String): View = waitFor("'$text' on screen", { root.all().mapNotNull { (it as? TextView)?.text } }) { root.withText(text) }

    /** Taps the first clickable view showing [text] in the activity, as a user would. */
    fun tap(activity: Activity, text: String) {
        var v: View? = view(activity.window.decorView, text)
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        idle()
    }

    companion object {
        /** Runs what is due on the main looper, then lets its clock move on a little (debounces, frames). */
        fun idle() {
            ShadowLooper.idleMainLooper()
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }

        /** Runs the main looper until [block] gives a value (true counts, false and null do not), for at most 20 s. */
        fun <T : Any> waitFor(what: String, state: () -> Any? = { null }, block: () -> T?): T {
            val end = System.currentTimeMillis() + 20_000
            while (true) {
                idle()
                val v = block()
                if (v != null && v != false) return v
                if (System.currentTimeMillis() > end) fail("timed out waiting for $what ${state() ?: ""}")
                Thread.sleep(20)
            }
        }
    }
}

fun JSONArray.objects(): List<JSONObject> = (0 until length()).map { getJSONObject(it) }
fun JSONArray.strings(): List<String> = (0 until length()).map { getString(it) }

/** A separate session on the API stand-in, to read and set up its state as the server sees it. */
class StandInProbe(private val baseUrl: String, email: String, password: String) {
    private val cookie: String

    init {
        val code = JSONObject(call("POST", "mobileApiV2/auth/v2/signIn", form = mapOf("login" to email, "password" to password), session = false)).getString("code")
        val c = open("POST", "mobileApiV2/auth/v2/code", form = mapOf("code" to code), session = false)
        check(c.responseCode == 200) { "probe sign-in failed: ${c.responseCode}" }
        cookie = c.getHeaderField("Set-Cookie").substringBefore(";")
    }

    fun get(path: String): JSONObject = JSONObject(call("GET", path))
    fun getArray(path: String): JSONArray = JSONArray(call("GET", path))
    fun post(path: String, json: JSONObject): JSONObject = JSONObject(call("POST", path, json = json))

    /** A new open incident on Checkout with the Platform team responding, for a test to act on apart from the seeded ones. */
    fun createIncident(message: String, more: JSONObject.() -> Unit = {}): String = post("mobileApiV2/incidents/create", JSONObject()
        .put("message", message).put("impactedServices", JSONArray(listOf("svc-checkout")))
        .put("audienceTemplate", JSONObject().put("responderAudience", JSONObject().put("teamIds", JSONArray(listOf("t-platform")))))
        .apply(more)).getString("id")

    fun incident(id: String): JSONObject = get("mobileApiV2/incidents/$id/detail")

    /** All timeline entries of an incident, hidden ones included, newest first. */
    fun timeline(incidentId: String): List<JSONObject> {
        val token = get("mobileApiV2/incidents/$incidentId/incident-timeline-token").getString("token")
        val filter = JSONObject().put("filters", JSONObject().put("isHidden", JSONObject().put("values", JSONArray(listOf(false, true)))))
        val entries = JSONObject(call("POST", "mobileApiV2/incident-timelines/web/$incidentId/filter", json = filter, token = token)).getJSONArray("timelineEntries")
        return entries.objects()
    }

    private fun call(method: String, path: String, form: Map<String, String>? = null, json: JSONObject? = null, session: Boolean = true, token: String? = null): String {
        val c = open(method, path, form, json, session, token)
        val body = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        check(c.responseCode < 400) { "$method $path: ${c.responseCode} $body" }
        return body
    }

    private fun open(method: String, path: String, form: Map<String, String>? = null, json: JSONObject? = null, session: Boolean = true, token: String? = null) =
        (URL(baseUrl + path).openConnection() as HttpURLConnection).apply {
            requestMethod = method
            if (session) setRequestProperty("Cookie", cookie)
            token?.let { setRequestProperty("s2s-auth-token", it) }
            val body = form?.entries?.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }
                ?.also { setRequestProperty("Content-Type", "application/x-www-form-urlencoded") }
                ?: json?.toString()?.also { setRequestProperty("Content-Type", "application/json") }
            if (body != null) {
                doOutput = true
                outputStream.use { it.write(body.toByteArray()) }
            }
        }
}
