package com.atlassian.mobilekit.module.authentication

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.net.Uri
import androidx.activity.ComponentActivity
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.openid.OAuthActivity
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSignInState
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.brinolix.opsgenie.AppDelegate
import com.brinolix.opsgenie.initializer.AtlassianIdentityInitializer
import com.brinolix.opsgenie.testing.ApiStandIn
import com.brinolix.opsgenie.testing.AppTestRunner
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * Atlassian-account sign-in (#6) through MobileKitAuth from the app's graph, against the identity stand-in. The test is
 * the device: it starts the screens the sign-in starts, plays the browser step and hands results back to the caller.
 */
@RunWith(AppTestRunner::class)
class AtlassianSignInTest {
    private val app = RuntimeEnvironment.getApplication()
    private val running = ArrayList<ActivityController<out Activity>>()
    private val callers = HashMap<Activity, Pair<Activity?, Int>>()

    companion object {
        private lateinit var server: ApiStandIn

        /** The stand-in, started before the app's sign-in clients are made. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ApiStandIn()
            // the stand-in is the https proxy of the auth hosts (README), set before the sign-in's clients are made
            val trust = File("/tmp/opsgenie-identity-standin/standin-trust.p12").also { check(it.exists()) }
            System.setProperty("https.proxyHost", "127.0.0.1")
            System.setProperty("https.proxyPort", server.port.toString())
            System.setProperty("javax.net.ssl.trustStore", trust.path)
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.close()
    }

    @Test
    fun signInGetsTheAccountWithItsSitesAndLogoutEndsItsToken() {
        val authApi = authApi()
        val account = signIn(authApi, "local-1")

        assertEquals("carol@acme.test", account.userProfile.email)
        assertEquals(setOf("acme", "acme-labs"), account.allWorkspacesDistinctByCloudId.map { it.workspaceDisplayName }.toSet())
        val headers = account.authToken!!.getAuthenticationHeaders()
        assertEquals(200, me(headers))

        authApi.logout("local-1").toBlocking().value()

        assertEquals(null, authApi.getAuthAccount("local-1"))
        waitFor { me(headers).takeIf { it == 401 } } // the sign-in revokes its tokens after logout returns
    }

    private fun authApi() = AtlassianIdentityInitializer().also { (app as AppDelegate).initializerInjects().inject(it) }.authApi.get()

    /** Signs Carol in, playing the device's part. */
    private fun signIn(authApi: AuthApi, localId: String): AuthAccount {
        val browser = ComponentName("com.android.browser", "com.android.browser.Browser")
        shadowOf(app.packageManager).run {
            addOrUpdateActivity(ActivityInfo().apply {
                packageName = browser.packageName; name = browser.className; exported = true
                applicationInfo = ApplicationInfo().apply { packageName = browser.packageName }
            })
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
            })
        }
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { running += it }
        authApi.startNewLoginFlow(Launcher.from(host.get()), localId, AuthEnvironment.PROD, 7, null, null, null, false)
        return waitFor { authApi.getAuthAccount(localId)?.takeIf { it.authSignInState == AuthSignInState.SIGNED_IN } }
    }

    /** One round of the device: starts what was started, plays the browser, hands results of finished screens back. */
    private fun step() {
        val top = running.last().get()
        val started = shadowOf(top) // started activities are recorded for the whole app
        val codes = generateSequence { started.nextStartedActivityForResult }.associate { it.intent to it.requestCode }
        for (intent in generateSequence { started.nextStartedActivity }.toList()) {
            val data = intent.data
            if (intent.action == Intent.ACTION_VIEW && data?.scheme == "https" && data.path.orEmpty().startsWith("/authorize")) {
                browse(data)
            } else if (intent.component?.packageName == app.packageName) {
                val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
                running += screen.setup()
                callers[screen.get()] = top to (codes[intent] ?: -1)
            }
        }
        for (c in running.filter { it.get().isFinishing }) {
            running -= c
            val (caller, code) = callers.remove(c.get()) ?: (null to -1)
            caller?.let { shadowOf(it).callOnActivityResult(code, shadowOf(c.get()).resultCode, shadowOf(c.get()).resultIntent) }
            c.pause().stop().destroy()
        }
    }

    /** The browser: opens the authorize URL on the stand-in and hands its redirect to the running OAuthActivity. */
    private fun browse(uri: Uri) {
        val con = URL("http://127.0.0.1:${server.port}${uri.encodedPath}?${uri.encodedQuery}").openConnection(Proxy.NO_PROXY) as HttpURLConnection
        con.instanceFollowRedirects = false
        val location = con.getHeaderField("Location")
        con.disconnect()
        running.first { it.get() is OAuthActivity }.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(location))
            .setClassName(app, OAuthActivity::class.java.name).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    /** The status of the identity stand-in's profile call with these headers. */
    private fun me(headers: Map<String, String>): Int {
        val con = URL("http://127.0.0.1:${server.port}/me").openConnection(Proxy.NO_PROXY) as HttpURLConnection
        headers.forEach { (k, v) -> con.setRequestProperty(k, v) }
        return con.responseCode.also { con.disconnect() }
    }

    private fun <T : Any> waitFor(condition: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            step()
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) // the clock moves with the real time waited
            condition()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }
}
