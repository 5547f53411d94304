/*
 * Checks the services list and a service's detail screen against one ApiStandIn that the class
 * shares. The list test reads the view model's Result, checks names and incident flags, and clicks
 * a row to reach the detail fragment. The detail test finds texts in the detail view, then clicks
 * the unsubscribe and subscribe buttons, polling the server after each click until the change
 * lands.
 */
package com.brinolix.opsgenie.ui.screens.main.services

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.testing.ApiStandIn
import com.brinolix.opsgenie.testing.SignedInApp
import com.brinolix.opsgenie.testing.SignedInApp.Companion.waitFor
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.screens.main.services.detail.ServiceDetailFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import com.brinolix.opsgenie.testing.AppTestRunner

@RunWith(AppTestRunner::class)
@Config(qualifiers = "h2000dp") // a tall screen, so the lists show all their rows
class ServicesTest {
    companion object {
        private lateinit var standIn: ApiStandIn
        @BeforeClass @JvmStatic fun start() { standIn = ApiStandIn() }
        @AfterClass @JvmStatic fun stop() = standIn.close()
    }

    @Test
    fun servicesListShowsTheCustomersServicesAndOpensTheDetail() {
        val app = SignedInApp(standIn)
        val screen = app.open(ServicesFragment.newInstance())
        val vm = ViewModelProvider(screen, screen.viewModelFactory)[ServicesViewModel::class.java]

        // The as? cast yields null for any Result other than Success, and takeIf yields null for
        // an empty list, so the wait lasts until services arrive.
        val services = waitFor("the services") { (vm.services.value as? Result.Success)?.data?.takeIf { it.isNotEmpty() } }

        // The names must match in this exact order.
        assertEquals(listOf("Accounts", "Checkout", "Search"), services.map { it.name })
        assertTrue(services.single { it.name == "Checkout" }.hasOpenIncident)
        services.single { it.name == "Search" }.onClick()
        // isResumed is null while the top fragment is something else, so the wait lasts until the
        // detail fragment is on top and resumed.
        waitFor("the service detail") { (app.top() as? ServiceDetailFragment)?.isResumed }
    }

    @Test
    fun serviceDetailShowsEventsWithUpdatesAndSubscribesAndUnsubscribes() {
        val app = SignedInApp(standIn)
        val screen = app.open(ServiceDetailFragment.newInstance(ServiceDetailFragment.ServiceIdentifier("svc-checkout")))
        // This is a function rather than a value, so each call reads the server again and the
        // waits below see fresh state.
        fun subscribed() = app.probe.get("mobileApiV2/services/svc-checkout/detail").getBoolean("isUserSubscribed")

        // The open incident on Checkout is its event; its status update is expanded under it.
        app.view(screen.requireView(), "Checkout is failing for some customers")
        app.view(screen.requireView(), "We are investigating checkout errors.")

        // findViewById yields null until the view and the button exist, so the click happens only
        // once the button is there.
        waitFor("the unwatch button") { screen.view?.findViewById<View>(R.id.button_unsubscribe) }.performClick()
        waitFor("unsubscribed on the server") { !subscribed() }
        // The subscribe button is clicked only once it is enabled.
        waitFor("the watch button") { screen.view?.findViewById<View>(R.id.button_subscribe)?.takeIf { it.isEnabled } }.performClick()
        waitFor("subscribed on the server") { subscribed() }
    }
}
