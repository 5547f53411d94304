/*
 * Signs in straight to the main screen, pushes the settings fragment, and taps its "Log out" row.
 * It then expects the login activity to be started and the account provider to hold no account.
 */
package com.brinolix.opsgenie.ui.screens.main.settings

import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.account.AccountProvider
import com.brinolix.opsgenie.base.util.Optional
import com.brinolix.opsgenie.testing.AppTestKit.withStandIn
import com.brinolix.opsgenie.testing.AppTestKit.fromApp
import com.brinolix.opsgenie.testing.AppTestKit.shown
import com.brinolix.opsgenie.testing.AppTestKit.signInToMain
import com.brinolix.opsgenie.testing.AppTestKit.startedActivity
import com.brinolix.opsgenie.testing.AppTestKit.tap
import com.brinolix.opsgenie.ui.screens.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.brinolix.opsgenie.testing.AppTestRunner

@RunWith(AppTestRunner::class)
class LogoutTest {

    @Test
    fun logsOutFromSettingsAndIsBackAtTheLoginScreen() = withStandIn { standIn ->
        val main = signInToMain(standIn)
        main.pushFragment(SettingsFragment.newInstance(), "Settings")
        val settings = main.shown<SettingsFragment>().requireView()
        val list = settings.findViewById<RecyclerView>(R.id.recycler_view)
        // A RecyclerView only lays out rows near the visible area, so the list is first scrolled
        // to its last row (position 9 in a 10-row list) before "Log out" is looked up.
        tap({ list.scrollToPosition(list.adapter!!.itemCount - 1); list }, "Log out")

        startedActivity(LoginActivity::class.java)
        // blockingGet waits for the account source to emit, and Optional.Empty means no account is
        // signed in.
        assertEquals(Optional.Empty, fromApp<AccountProvider>().getCurrentAccount().blockingGet())
    }
}
