package com.brinolix.opsgenie.featureflag.transition

import android.view.View
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.testing.AppTestKit.withStandIn
import com.brinolix.opsgenie.testing.AppTestKit.installBrowser
import com.brinolix.opsgenie.testing.AppTestKit.launch
import com.brinolix.opsgenie.testing.AppTestKit.seed
import com.brinolix.opsgenie.testing.AppTestKit.shown
import com.brinolix.opsgenie.testing.AppTestKit.signIn
import com.brinolix.opsgenie.testing.AppTestKit.signInToMain
import com.brinolix.opsgenie.testing.AppTestKit.startedActivity
import com.brinolix.opsgenie.testing.AppTestKit.tap
import com.brinolix.opsgenie.testing.AppTestKit.waitFor
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsFragment
import com.brinolix.opsgenie.ui.screens.readonly.ReadOnlyActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.brinolix.opsgenie.testing.AppTestRunner

/** The Jira transition: read-only mode and the banners (their gates on; the customer's state from the stand-in). */
@RunWith(AppTestRunner::class)
class TransitionFeaturesTest {
    companion object {
        private const val JIRA_STORE_PAGE = "https://play.google.com/store/apps/details?id=com.atlassian.android.jira.core"

        @BeforeClass @JvmStatic
        fun gatesOn() {
            // Set before any test starts the app, so both tests see both gates; the value is a
            // comma-separated list of gate names.
            System.setProperty("statsig.gates", "opsgenie_android_read_only_mode,opsgenie_android_transition_minimal_tooling")
        }

        @AfterClass @JvmStatic
        fun gatesOff() {
            // Cleared after the class, so later test classes in the same JVM do not see these
            // gates.
            System.clearProperty("statsig.gates")
        }
    }

    @Test
    fun readOnlyModeOpensTheReadOnlyScreenInsteadOfMainAndLeadsToTheJiraApp() =
        withStandIn("--seed", seed { put("readOnlyModeState", "IN_READ_ONLY_MODE") }) { standIn ->
            installBrowser()
            signIn(standIn)
            // The first start after the sign-in must be ReadOnlyActivity, not the main screen;
            // this is checked before the activity is launched.
            val readOnly = launch<ReadOnlyActivity>(startedActivity().also {
                assertEquals(ReadOnlyActivity::class.java.name, it.component?.className)
            })

            // The tap goes to the view with id R.id.button; the start it causes is read on the
            // next line.
            tap(readOnly.findViewById<View>(R.id.button))

            assertEquals(JIRA_STORE_PAGE, startedActivity().dataString)
        }

    @Test
    fun transitioningCustomerGetsTheMainScreenWithTheBannerLeadingToTheJiraApp() =
        withStandIn("--seed", seed { getJSONObject("customer").put("consolidationState", "transitioning") }) { standIn ->
            installBrowser()
            val alerts = signInToMain(standIn).shown<AlertsFragment>()
            val banner = alerts.requireView().findViewById<View>(R.id.banner_transition)
            // The banner shows only after the customer's transitioning state has arrived, so it is
            // awaited rather than checked at once.
            waitFor("the banner") { banner.visibility == View.VISIBLE }

            alerts.viewModel.onClickTransitionBanner() // its link text

            assertEquals(JIRA_STORE_PAGE, startedActivity().dataString)
        }
}
