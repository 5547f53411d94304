/*
 * Simulates an app update. A sign-in through the login interactor alone leaves no user realm
 * stored, and the "Default" notification channel is deleted. Then the package-replaced broadcast
 * is sent, and the test waits for the realm to be stored and the channel to be back.
 */
package com.brinolix.opsgenie.receiver

import android.app.NotificationManager
import android.content.Intent
import com.brinolix.opsgenie.authentication.UserRealmStore
import com.brinolix.opsgenie.domain.interactor.login.ActionSource
import com.brinolix.opsgenie.domain.interactor.login.LoginWithPasswordOrTokenInteractor
import com.brinolix.opsgenie.domain.model.Region
import com.brinolix.opsgenie.testing.ApiStandIn
import com.brinolix.opsgenie.testing.AppTestKit
import com.brinolix.opsgenie.testing.AppTestKit.app
import com.brinolix.opsgenie.testing.AppTestKit.waitFor
import com.brinolix.opsgenie.testing.AppTestRunner
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

/** After an update of the app (#50): Android's MY_PACKAGE_REPLACED broadcast to the app's AppUpdatedReceiver. */
@RunWith(AppTestRunner::class)
class AppUpdatedReceiverTest {

    /**
     * withStandIn closes the server process even when an assertion throws.
     */
    @Test
    fun afterAnUpdateTheAccountsRealmIsFetchedAndTheDefaultChannelIsBack() = AppTestKit.withStandIn { server ->
        // Alice's account as an older version left it: signed in (the login interactor alone), no realm stored
        AppUpdatedReceiver().apply { app.androidInjector().inject(this) }.loginWithPasswordOrTokenInteractor.execute(
            LoginWithPasswordOrTokenInteractor.Params(
                AppTestKit.ALICE, AppTestKit.ALICE_PASSWORD, false, null, Region.Sandbox(server.baseUrl), ActionSource.APPLICATION, null, "local"
            )
        ).blockingGet()
        val realms = AppTestKit.fromApp<UserRealmStore>()
        // Precondition: if a realm were already stored, the wait below would pass without the
        // receiver doing anything.
        assertNull(realms.getUserRealm("u-alice", "cust-acme"))
        val notifications = app.getSystemService(NotificationManager::class.java)
        notifications.deleteNotificationChannel("Default")

        // setPackage limits delivery to this app's own receivers.
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName))

        // "local" is the last login parameter passed above, so the receiver must have stored it
        // for this user and customer pair.
        waitFor("the realm stored") { realms.getUserRealm("u-alice", "cust-acme") == "local" }
        assertNotNull(notifications.getNotificationChannel("Default"))
    }
}
