package com.brinolix.opsgenie.testing

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.OpsGenieApplication
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.authentication.AuthenticationDelegate
import com.brinolix.opsgenie.authentication.AuthenticationStore
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.domain.interactor.login.ActionSource
import com.brinolix.opsgenie.domain.interactor.login.LoginInteractor
import com.brinolix.opsgenie.domain.interactor.user.GetUserInformationInteractor
import com.brinolix.opsgenie.domain.model.Region
import com.brinolix.opsgenie.notification.service.OGFirebaseMessagingService
import com.brinolix.opsgenie.ui.screens.main.MainActivity
import org.json.JSONObject
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.lang.reflect.ParameterizedType
import java.util.concurrent.TimeUnit

/**
 * Test access to the running app: objects of its Dagger graph, sign-in through its own login interactors against the
 * API stand-in, waiting for its background work, and finding and tapping views.
 */
object AppTestKit {
    const val ALICE = "alice@acme.test"
    const val ALICE_PASSWORD = "alice-pass-1"
    const val BOB = "bob@acme.test"
    const val BOB_PASSWORD = "bob-pass-2"

    val app: OpsGenieApplication get() = RuntimeEnvironment.getApplication() as OpsGenieApplication

    /** The object the app component provides for [T] (its interface exposes only injectors, so its providers are read). */
    inline fun <reified T> fromApp(): T = provided(appComponent(), T::class.java)

    /** The object the signed-in account's component provides for [T]. */
    inline fun <reified T> fromAccount(): T = provided(fromApp<AuthenticationStore>().authenticatedComponent!!, T::class.java)

    fun appComponent(): Any = OpsGenieApplication::class.java.getDeclaredField("_appComponent").apply { isAccessible = true }.get(app)!!

    fun <T> provided(component: Any, type: Class<T>): T {
        val providers = component.javaClass.declaredFields.filter { javax.inject.Provider::class.java.isAssignableFrom(it.type) }
        fun of(f: java.lang.reflect.Field) = (f.genericType as? ParameterizedType)?.actualTypeArguments?.firstOrNull() as? Class<*>
        val field = providers.firstOrNull { of(it) == type } ?: providers.firstOrNull { of(it)?.let(type::isAssignableFrom) == true }
            ?: error("${component.javaClass.simpleName} provides no ${type.name}")
        field.isAccessible = true
        return type.cast((field.get(component) as javax.inject.Provider<*>).get())
    }

    /** Runs [test] against a fresh API stand-in ([args]: its options, e.g. --seed). */
    fun withStandIn(vararg args: String, test: (ApiStandIn) -> Any?) {
        ApiStandIn(*args).use(test)
    }

    /**
     * Signs in as the login screen does: LoginInteractor with the stand-in as the sandbox region, the user's information,
     * then the main screen is requested (its intent is left among the started activities).
     */
    fun signIn(standIn: ApiStandIn, email: String = ALICE, password: String = ALICE_PASSWORD): Account {
        val account = fromApp<LoginInteractor>().execute(
            LoginInteractor.Params.WithPasswordOrToken(
                email = email, password = password, useToken = false, customerName = null, realm = null,
                region = Region.Sandbox(standIn.baseUrl), actionSource = ActionSource.APPLICATION
            )
        ).blockingGet()
        val userInformation = GetUserInformationInteractor(fromApp(), fromApp(), fromApp(), fromApp())
            .execute(GetUserInformationInteractor.Params(account)).blockingGet()
        fromApp<AuthenticationDelegate>().requestMain(account, userInformation, null, true)
        return account
    }

    /** Signs in and runs the main screen the app asks for. */
    fun signInToMain(standIn: ApiStandIn, email: String = ALICE, password: String = ALICE_PASSWORD): MainActivity {
        signIn(standIn, email, password)
        return launch(startedActivity(MainActivity::class.java))
    }

    /** Firebase's delivery of a data message to the app's messaging service (the host's part). */
    fun deliverPush(data: Map<String, String>) = Robolectric.setupService(OGFirebaseMessagingService::class.java)
        .handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").apply { data.forEach { (k, v) -> putExtra(k, v) } })

    /** Waits for the next activity the app starts. */
    fun startedActivity(): Intent = waitFor("an activity to be started") { shadowOf(app).nextStartedActivity }

    /** Waits for the app to start an activity of [cls] (others started meanwhile are skipped). */
    fun startedActivity(cls: Class<out Activity>): Intent = waitFor("${cls.simpleName} to be started") {
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
    }

    fun <A : Activity> launch(intent: Intent): A {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<A>
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /** The screen in the activity's container (the main and login screens keep their steps there). */
    fun FragmentActivity.top(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

    inline fun <reified F : Fragment> FragmentActivity.shown(): F = waitFor("${F::class.java.simpleName} to show") { (top() as? F)?.takeIf { it.isResumed } }

    inline fun <reified F : Fragment> child(parent: Fragment): F = waitFor("a ${F::class.java.simpleName} in ${parent.javaClass.simpleName}") {
        parent.childFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isResumed }
    }

    fun dialogFragment(manager: FragmentManager, tag: String): DialogFragment = waitFor("dialog $tag") {
        (manager.findFragmentByTag(tag) as? DialogFragment)?.takeIf { it.isResumed }
    }

    fun idle() = ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)

    /** Runs the main looper (and its clock) until [block] gives a value (true counts, false and null do not), for at most 10 s. */
    fun <T : Any> waitFor(what: String, block: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            val value = try { block() } catch (e: RuntimeException) { null }
            if (value != null && value != false) return value
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun View.all(): List<View> = listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()

    fun View.withText(text: String): View? = all().firstOrNull { (it as? TextView)?.text?.toString() == text }

    /** The tiny ids ("#4") of the rows on the [P] page that [parent]'s pager shows (the one it made visible to the user). */
    @Suppress("DEPRECATION")
    inline fun <reified P : Fragment> shownRows(parent: Fragment): List<String> =
        parent.childFragmentManager.fragments.filterIsInstance<P>().single { it.userVisibleHint }.requireView().all()
            .filter { it.id == R.id.text_view_tiny_id }.map { (it as TextView).text.toString() }

    /** Scrolls the lists under [root] to their ends, as a user would. */
    fun scrollToEnd(root: View) = root.all().filterIsInstance<RecyclerView>().forEach { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }

    /** Taps [text] under [root] once it shows (scrolling its lists down to it), as a user would. */
    fun tap(root: () -> View?, text: String) {
        var v: View? = try {
            waitFor("'$text' on screen") {
                root()?.run { withText(text) ?: null.also { all().filterIsInstance<RecyclerView>().forEach { it.scrollBy(0, it.height / 2) } } }
            }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; shown: ${root()?.all()?.mapNotNull { (it as? TextView)?.text }}")
        }
        while (v != null && !v.isClickable && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        idle()
    }

    fun tap(root: View, text: String) = tap({ root }, text)

    fun tap(view: View) {
        view.performClick()
        idle()
    }

    fun type(view: View, text: String) {
        (view as? EditText ?: view.all().filterIsInstance<EditText>().first()).setText(text)
        idle()
    }

    fun Dialog.root(): View = window!!.decorView

    /** Installs an app that opens https links (a browser), so the app's web and store links resolve. */
    fun installBrowser() {
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(
            browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") }
        )
    }

    /** The stand-in's seed with [change] applied, as a file for `ApiStandIn("--seed", path)`. */
    fun seed(change: JSONObject.() -> Unit): String {
        val seed = JSONObject(File("stubs/server/seed.json").readText()).apply(change)
        return File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }.path
    }
}
