/*
 * Checks jobs started from the side menu of a signed-in main screen. One ApiStandIn is started
 * before all tests and closed after them; each test builds a SignedInApp on it. The account-switch
 * test instead starts two servers of its own. Results are read both from the screens' view models
 * and from the server through app.probe, polled with waitFor because the work finishes
 * asynchronously.
 */
package com.brinolix.opsgenie.ui.screens.main

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.authentication.AuthenticationStore
import com.brinolix.opsgenie.testing.ApiStandIn
import com.brinolix.opsgenie.testing.AppTestKit
import com.brinolix.opsgenie.testing.AppTestKit.seed
import com.brinolix.opsgenie.testing.AppTestKit.shown
import com.brinolix.opsgenie.testing.AppTestKit.top
import com.brinolix.opsgenie.testing.SignedInApp
import com.brinolix.opsgenie.testing.SignedInApp.Companion.waitFor
import com.brinolix.opsgenie.ui.screens.login.LoginActivity
import com.brinolix.opsgenie.ui.screens.login.enterpassword.LoginEnterPasswordFragment
import com.brinolix.opsgenie.ui.screens.main.mute.MuteDialogFragment
import com.brinolix.opsgenie.ui.screens.main.mute.MuteViewModel
import com.brinolix.opsgenie.ui.screens.main.switchaccount.SwitchAccountActivity
import com.brinolix.opsgenie.ui.screens.main.switchaccount.SwitchAccountDialogFragment
import com.brinolix.opsgenie.ui.screens.main.switchaccount.SwitchAccountViewModel
import com.brinolix.opsgenie.ui.screens.sidemenu.model.OGNavigationMuteState
import com.brinolix.opsgenie.ui.screens.splash.SplashActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.net.ServerSocket
import com.brinolix.opsgenie.testing.AppTestRunner

/** Jobs started from the main screen's side menu: mute/unmute, switch account, more apps. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "h2000dp") // a tall screen, so the lists show all their rows
class MainMenuTest {
    /**
     * Shared by every test of the class, so server state one test leaves behind is seen by the
     * next; the mute test ends unmuted for this reason.
     */
    companion object {
        private lateinit var standIn: ApiStandIn
        @BeforeClass @JvmStatic fun start() { standIn = ApiStandIn() }
        @AfterClass @JvmStatic fun stop() = standIn.close()
    }

    @Test
    fun muteFromTheMenuMutesForTheChosenTimeAndUnmuteEndsIt() {
        val app = SignedInApp(standIn)
        // Passing the activity's own factory makes the provider return the MainViewModel instance
        // the screen uses, not a new one.
        val vm = ViewModelProvider(app.main, app.main.viewModelFactory)[MainViewModel::class.java]
        // Precondition: the menu must start unmuted, because the same button both mutes and
        // unmutes.
        waitFor("the mute state") { vm.navigationData.value?.muteState == OGNavigationMuteState.Unmuted }

        // When unmuted, button_mute opens the dialog tagged "mute"; the second click below, made
        // while muted, unmutes directly.
        app.main.findViewById<View>(R.id.button_mute)!!.performClick()
        val dialog = waitFor("the mute dialog") { app.main.supportFragmentManager.findFragmentByTag("mute") as? MuteDialogFragment }
        val muteVm = ViewModelProvider(dialog, dialog.viewModelFactory)[MuteViewModel::class.java]
        // 1 h plus 30 min is 90 min, so muteUntil must be 89 to 90 minutes ahead of the clock read
        // in the assertion. The minute of slack covers time passing between the request and the
        // check.
        muteVm.setHours(1)
        muteVm.setMinutes(30)
        muteVm.muteNotifications()

        waitFor("muted on the server") { app.probe.get("mobileApiV2/user/isUserMuted").getBoolean("isMuted") }
        val until = app.probe.get("mobileApiV2/user/isUserMuted").getLong("muteUntil")
        assertTrue(until - System.currentTimeMillis() in 89 * 60_000L..90 * 60_000L)
        waitFor("the menu showing muted") { vm.navigationData.value?.muteState is OGNavigationMuteState.Muted }

        app.main.findViewById<View>(R.id.button_mute)!!.performClick()
        waitFor("unmuted on the server") { !app.probe.get("mobileApiV2/user/isUserMuted").getBoolean("isMuted") }
        waitFor("the menu showing unmuted") { vm.navigationData.value?.muteState == OGNavigationMuteState.Unmuted }
    }

    @Test
    fun switchAccountListsMyAccountsAndPickingTheCurrentOneCloses() {
        val app = SignedInApp(standIn)
        app.tap(app.main, "Switch account")
        val screen = app.launch<SwitchAccountActivity>(app.waitForStarted(SwitchAccountActivity::class.java))
        val vm = ViewModelProvider(screen, screen.viewModelFactory)[SwitchAccountViewModel::class.java]

        val accounts = waitFor("my accounts") { vm.state().value.accounts.takeIf { it.isNotEmpty() } }
        // Exactly one account is listed: acme, marked both current and signed in.
        assertEquals(listOf(Triple("acme", true, true)), accounts.map { Triple(it.customerName, it.isCurrent, it.isLoggedIn) })
        waitFor("the account list") { screen.supportFragmentManager.findFragmentByTag("switch_account") as? SwitchAccountDialogFragment }

        // Picking the account already in use needs no switch, so the screen only finishes.
        vm.onAccountSelected(accounts.single().customerId)
        waitFor("the switch screen to close") { screen.isFinishing }
    }

    @Test
    fun switchingBackToAnAccountSignedInEarlierOpensItsMainScreen() {
        // acme and beta list each other's account for Alice (a user of each customer, so ids of their own);
        // acme's port is picked first so beta's seed can name it
        val acmePort = ServerSocket(0).use { it.localPort }
        fun account(id: String, name: String, url: String) = JSONArray().put(JSONObject().put("customerId", id).put("customerName", name).put("customerBaseUrl", url))
        // beta's seed renames the customer and gives the user an id of its own, listing acme's
        // future URL as another account.
        ApiStandIn("--seed", seed {
            getJSONObject("customer").put("id", "cust-beta").put("name", "beta").put("domain", "beta")
            getJSONArray("users").getJSONObject(0).put("id", "u-alice-beta").put("otherAccounts", account("cust-acme", "acme", "http://127.0.0.1:$acmePort/"))
        }).use { beta ->
            ApiStandIn("--port", "$acmePort", "--seed", seed { getJSONArray("users").getJSONObject(0).put("otherAccounts", account("cust-beta", "beta", beta.baseUrl)) }).use { acme ->
                val app = SignedInApp(acme)
                // Opens the switch screen from the given main activity, waits until the
                // switch_account fragment's dialog exists, and taps the row with the customer name
                // inside that dialog's window.
                fun switchTo(from: MainActivity, customer: String) {
                    app.tap(from, "Switch account")
                    val screen = app.launch<SwitchAccountActivity>(app.waitForStarted(SwitchAccountActivity::class.java))
                    val list = waitFor("the account list") { (screen.supportFragmentManager.findFragmentByTag("switch_account") as? SwitchAccountDialogFragment)?.dialog }
                    AppTestKit.tap({ list.window?.decorView }, customer)
                }
                // beta has no session on the device yet, so picking it leads to the login, at its
                // password screen.
                switchTo(app.main, "beta") // not yet on the device: its login
                val login = app.launch<LoginActivity>(app.waitForStarted(LoginActivity::class.java))
                val password = login.shown<LoginEnterPasswordFragment>().requireView()
                AppTestKit.type(password.findViewById(R.id.edit_text_password), AppTestKit.ALICE_PASSWORD)
                AppTestKit.tap(password.findViewById<View>(R.id.button_next_login))
                val betaMain = app.launch<MainActivity>(app.waitForStarted(MainActivity::class.java))

                switchTo(betaMain, "acme") // signed in already: through the splash to acme's main screen
                app.launch<SplashActivity>(app.waitForStarted(SplashActivity::class.java))
                val acmeMain = app.launch<MainActivity>(app.waitForStarted(MainActivity::class.java))
                waitFor("acme's start screen") { acmeMain.top() }
                // AuthenticationStore, taken from the app, must now hold acme's customer id as the
                // local user.
                assertEquals("cust-acme", AppTestKit.fromApp<AuthenticationStore>().localUserFlow.value?.customerId)
            }
        }
    }

    @Test
    fun moreAtlassianAppsOpensTheAppSwitcher() {
        val app = SignedInApp(standIn)
        app.tap(app.main, "More Atlassian apps")
        // Only checks that a fragment tagged AppSwitcherImpl has been added to the main screen.
        waitFor("the app switcher") { app.main.supportFragmentManager.findFragmentByTag("AppSwitcherImpl")?.isAdded }
    }
}
