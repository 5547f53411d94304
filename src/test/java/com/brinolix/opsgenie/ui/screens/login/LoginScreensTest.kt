/*
 * Walks the login screens by typing into their fields and tapping their buttons, as a user would.
 * The email screen first gets its sandbox field opened by holdLogo, so standIn.baseUrl can be
 * typed and sign-in goes to the local server. The flow then goes on to the password screen, with a
 * customer screen in between when the server asks for one. Success is judged by MainActivity
 * starting with AlertsFragment shown.
 */
package com.brinolix.opsgenie.ui.screens.login

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.testing.AppTestKit.withStandIn
import com.brinolix.opsgenie.testing.AppTestKit.ALICE
import com.brinolix.opsgenie.testing.AppTestKit.ALICE_PASSWORD
import com.brinolix.opsgenie.testing.AppTestKit.app
import com.brinolix.opsgenie.testing.AppTestKit.launch
import com.brinolix.opsgenie.testing.AppTestKit.seed
import com.brinolix.opsgenie.testing.AppTestKit.shown
import com.brinolix.opsgenie.testing.AppTestKit.startedActivity
import com.brinolix.opsgenie.testing.AppTestKit.tap
import com.brinolix.opsgenie.testing.AppTestKit.type
import com.brinolix.opsgenie.testing.AppTestKit.waitFor
import com.brinolix.opsgenie.testing.AppTestKit.withText
import com.brinolix.opsgenie.ui.screens.login.entercustomer.LoginEnterCustomerFragment
import com.brinolix.opsgenie.ui.screens.login.enteremail.LoginEnterEmailFragment
import com.brinolix.opsgenie.ui.screens.login.enterpassword.LoginEnterPasswordFragment
import com.brinolix.opsgenie.ui.screens.main.MainActivity
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsFragment
import net.cachapa.expandablelayout.ExpandableLayout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.brinolix.opsgenie.testing.AppTestRunner

@RunWith(AppTestRunner::class)
class LoginScreensTest {

    @Test
    fun signsInWithEmailSandboxRegionAndPasswordTypedIntoTheScreens() = withStandIn { standIn ->
        val login = launch<LoginActivity>(LoginActivity.newIntent(app))

        // holdLogo must come before typing into edit_text_sandbox, because that field sits in the
        // expandable layout the long hold opens.
        val email = login.shown<LoginEnterEmailFragment>().requireView()
        holdLogo(email)
        type(email.findViewById(R.id.edit_text_sandbox), standIn.baseUrl)
        type(email.findViewById(R.id.edit_text_email), ALICE)
        val next = email.findViewById<View>(R.id.button_next_login)
        assertTrue(next.isEnabled)
        tap(next)

        val password = login.shown<LoginEnterPasswordFragment>().requireView()
        // A wrong password comes first: the error text must appear and the password screen stays,
        // so the same view is used for the retry below.
        type(password.findViewById(R.id.edit_text_password), "not-the-password")
        tap(password.findViewById<View>(R.id.button_next_login))
        waitFor("the sign-in error") { login.window.decorView.withText("Invalid username or password") }

        type(password.findViewById(R.id.edit_text_password), ALICE_PASSWORD)
        tap(password.findViewById<View>(R.id.button_next_login))
        // Success means MainActivity was started and its alert list is shown.
        launch<MainActivity>(startedActivity(MainActivity::class.java)).shown<AlertsFragment>()
    }

    @Test
    fun asksForTheCustomerNameWhenTheServerNeedsItAndSignsInToThatCustomer() =
        withStandIn("--seed", seed { getJSONArray("users").getJSONObject(0).put("customerNameNeeded", true) }) { standIn ->
            val login = launch<LoginActivity>(LoginActivity.newIntent(app))
            val email = login.shown<LoginEnterEmailFragment>().requireView()
            holdLogo(email)
            type(email.findViewById(R.id.edit_text_sandbox), standIn.baseUrl)
            type(email.findViewById(R.id.edit_text_email), ALICE)
            tap(email.findViewById<View>(R.id.button_next_login))

            val customer = login.shown<LoginEnterCustomerFragment>().requireView()
            val next = customer.findViewById<View>(R.id.button_next_login)
            // Next starts disabled on the customer screen and is tapped only after a name is
            // typed.
            assertFalse(next.isEnabled)
            type(customer.findViewById(R.id.edit_text_customer), "acme")
            tap(next)

            val password = login.shown<LoginEnterPasswordFragment>().requireView()
            type(password.findViewById(R.id.edit_text_password), ALICE_PASSWORD)
            tap(password.findViewById<View>(R.id.button_next_login))
            launch<MainActivity>(startedActivity(MainActivity::class.java)).shown<AlertsFragment>()
        }

    /** Holds the logo until the sandbox URL field opens (the app counts 8 s), as a user switches the login to the sandbox region. */
    private fun holdLogo(email: View) {
        // The down time is kept, so the ACTION_UP below belongs to the same gesture. Between the
        // two events the test polls until the layout is expanded, rather than sleeping a fixed
        // time.
        val logo = email.findViewById<View>(R.id.logo)
        val down = SystemClock.uptimeMillis()
        logo.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        waitFor("the sandbox URL field") { email.findViewById<ExpandableLayout>(R.id.expandable_sandbox).isExpanded }
        // The release uses the original down time and the current time, so the logo sees one press
        // held until the field opened.
        logo.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0))
    }
}
