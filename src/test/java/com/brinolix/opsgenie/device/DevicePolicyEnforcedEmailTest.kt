package com.brinolix.opsgenie.device

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.RestrictionsManager
import android.os.Bundle
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.account.AccountProvider
import com.brinolix.opsgenie.domain.manager.OpsgenieDevicePolicyManager
import com.brinolix.opsgenie.testing.ApiStandIn
import com.brinolix.opsgenie.testing.AppTestKit
import com.brinolix.opsgenie.testing.AppTestKit.app
import com.brinolix.opsgenie.testing.AppTestKit.waitFor
import com.brinolix.opsgenie.testing.AppTestRunner
import com.brinolix.opsgenie.ui.screens.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * Device policy (#49): the e-mail a device manager (MDM) enforces through the app's managed configuration, set as Android
 * does (application restrictions, then their change broadcast), with Alice signed in through the app's login.
 */
@RunWith(AppTestRunner::class)
class DevicePolicyEnforcedEmailTest {
    private val server = ApiStandIn()

    @After
    fun stopServer() = server.close()

    @Test
    fun anEnforcedEmailOfAnotherUserSignsTheAccountOutAndAsksForTheLogin() {
        AppTestKit.signInToMain(server) // the app is in the foreground, where the enforced e-mail is watched

        enforceEmail(AppTestKit.BOB)

        val login = AppTestKit.startedActivity(LoginActivity::class.java)
        val message = app.getString(R.string.mdm_username_changed, AppTestKit.ALICE)
        assert(login.extras!!.keySet().any { login.extras!!.get(it) == message }) { "no '$message' in ${login.extras}" }
        assertFalse(AppTestKit.fromApp<AccountProvider>().getAccounts().blockingGet().single().isLoggedIn)
    }

    @Test
    fun anAlertPushForAnAccountOtherThanTheEnforcedOneShowsTheSignInAgainNotice() {
        AppTestKit.signIn(server)
        enforceEmail(AppTestKit.BOB)
        waitFor("the enforced e-mail") { AppTestKit.fromApp<OpsgenieDevicePolicyManager>().enforcedEmail == AppTestKit.BOB }

        AppTestKit.deliverPush(mapOf("alertId" to "a-1", "message" to "Database CPU above 90%", "reason" to "Create", "_clientData_customerId" to "cust-acme",
            "_clientData_customerName" to "acme", "_clientData_userId" to "u-alice", "_clientData_group" to "acme"))

        val shown = waitFor("a notification") { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.firstOrNull() }
        assert(shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString() == app.getString(R.string.enforced_email_notification_title))
    }

    /** The device manager sets the account the app must use; Android broadcasts the change of the app's restrictions. */
    private fun enforceEmail(email: String) {
        AppTestKit.idle() // the app's start has run on the main thread (its receiver of restriction changes is registered)
        shadowOf(app.getSystemService(RestrictionsManager::class.java))
            .setApplicationRestrictions(Bundle().apply { putString("atlassian.devicePolicyLoginAccount", email) })
        app.sendBroadcast(Intent(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED))
    }
}
