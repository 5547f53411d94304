package com.brinolix.opsgenie

import android.content.Intent
import com.brinolix.opsgenie.testing.AppTestKit.root
import com.brinolix.opsgenie.testing.AppTestKit.signInToMain
import com.brinolix.opsgenie.testing.AppTestKit.tap
import com.brinolix.opsgenie.testing.AppTestKit.waitFor
import com.brinolix.opsgenie.testing.AppTestKit.withStandIn
import com.brinolix.opsgenie.testing.AppTestKit.withText
import com.brinolix.opsgenie.testing.AppTestKit.launch
import com.brinolix.opsgenie.testing.AppTestKit.shown
import com.brinolix.opsgenie.testing.AppTestKit.signIn
import com.brinolix.opsgenie.testing.AppTestKit.startedActivity
import com.brinolix.opsgenie.ui.screens.login.LoginActivity
import com.brinolix.opsgenie.ui.screens.main.MainActivity
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsFragment
import com.brinolix.opsgenie.ui.screens.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import com.brinolix.opsgenie.testing.AppTestRunner

/** The program starts from its launcher (the Application from the manifest, then SplashActivity). */
@RunWith(AppTestRunner::class)
class AppStartTest {

    @Test
    fun opensTheLoginScreenWhenNoAccountIsStored() {
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()

        assertEquals(LoginActivity::class.java.name, startedActivity().component?.className)
    }

    @Test
    fun opensTheMainScreenOnTheStartPageForAStoredAccount() = withStandIn { standIn ->
        signIn(standIn)
        // The sign-in's own start of MainActivity is awaited before SplashActivity runs again, so
        // the start checked below is the one SplashActivity makes.
        startedActivity(MainActivity::class.java)

        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()

        val main = startedActivity()
        assertEquals(MainActivity::class.java.name, main.component?.className)
        // Launching the started intent must show AlertsFragment, the page the main screen opens
        // on.
        launch<MainActivity>(main).shown<AlertsFragment>()
    }

    @Test
    fun cancellingTheDoNotDisturbPromptExplainsWhatIsMissing() = withStandIn { standIn ->
        signInToMain(standIn) // no Do Not Disturb access yet: the main screen asks for it
        // Both isShowing and the prompt's text must hold, so a dismissed dialog or another dialog
        // is not taken for the prompt.
        val prompt = waitFor("the Do Not Disturb prompt") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.root().withText("Do Not Disturb access") != null } }

        tap(prompt.root(), "Cancel")

        // The check it !== prompt keeps the cancelled prompt, if it is still the latest dialog,
        // from counting as the explanation.
        val explanation = waitFor("the explanation dialog") { ShadowDialog.getLatestDialog()?.takeIf { it !== prompt && it.isShowing } }
        assertNotNull(explanation.root().withText("Notifications are off"))
        assertNotNull(explanation.root().withText("OK"))
    }
}
