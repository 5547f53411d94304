package com.brinolix.opsgenie.ui.screens.main.settings

import android.app.Activity
import android.app.KeyguardManager
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.module.authentication.localauth.ui.LocalAuthActivity
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.testing.AppTestKit.app
import com.brinolix.opsgenie.testing.AppTestKit.signIn
import com.brinolix.opsgenie.testing.AppTestKit.startedActivity
import com.brinolix.opsgenie.testing.AppTestKit.waitFor
import com.brinolix.opsgenie.testing.AppTestKit.withStandIn
import com.brinolix.opsgenie.testing.AppTestRunner
import com.brinolix.opsgenie.ui.screens.main.MainActivity
import com.brinolix.opsgenie.ui.screens.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Quick lock (settings → app lock): once on, the app asks for the device's screen lock when it comes back after the timeout. */
@RunWith(AppTestRunner::class)
// the lock's own code reads the device's clock (System.currentTimeMillis), so the time the app spends in the background can pass
@Config(instrumentedPackages = ["com.atlassian.mobilekit.module.authentication.localauth"])
class AppLockTest {

    @Test
    fun quickLockAsksForTheScreenLockOnReturnAfterTheTimeoutUntilTurnedOff() = withStandIn { standIn ->
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        signIn(standIn)
        var main = Robolectric.buildActivity(MainActivity::class.java, startedActivity(MainActivity::class.java)).setup()
        setQuickLock(main.get(), on = true)

        var splash = backgroundThenLaunch(main, lockOn = true)
        val lock = lockScreenAskedBy(splash.get())
        shadowOf(splash.get()).receiveResult(lock, passScreenLock(lock), null)
        main = Robolectric.buildActivity(MainActivity::class.java, startedActivity(MainActivity::class.java)).setup()
        splash.pause().stop().destroy()
        setQuickLock(main.get(), on = false)

        splash = backgroundThenLaunch(main, lockOn = false)
        assertEquals(MainActivity::class.java.name, startedActivity().component?.className)
        splash.pause().stop().destroy()
    }

    /** Turns quick lock on or off in the settings, confirming with the screen lock as the app asks. */
    private fun setQuickLock(main: MainActivity, on: Boolean) {
        val screen = SettingsFragment.newInstance()
        main.pushFragment(screen, "settings")
        waitFor("the settings") { screen.isResumed }
        val vm = ViewModelProvider(screen, screen.viewModelFactory)[SettingsViewModel::class.java]
        fun quickLock() = waitFor("the quick lock switch") {
            vm.items.value?.filterIsInstance<SettingsItem.Input.Switch>()?.singleOrNull { it.title == app.getString(R.string.settings_title_quick_lock) }
        }
        assertTrue(quickLock().isEnabled)
        quickLock().onClick()
        val prompt = lockScreenAskedBy(main)
        shadowOf(main).receiveResult(prompt, passScreenLock(prompt), null)
        assertEquals(on, quickLock().isChecked)
    }

    private fun lockScreenAskedBy(activity: Activity): Intent = waitFor("the lock screen") { shadowOf(activity).nextStartedActivityForResult }.intent
        .also { assertEquals(LocalAuthActivity::class.java.name, it.component?.className) }

    /** Runs the local-auth screen of [request] and passes the device's prompt as the user would; its result code. */
    private fun passScreenLock(request: Intent): Int {
        val screen = Robolectric.buildActivity(LocalAuthActivity::class.java, request).setup()
        waitFor("the device's prompt") { ShadowBiometricPrompt.getCurrentPrompt() }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitFor("the local-auth screen to close") { screen.get().isFinishing }
        screen.pause().stop().destroy()
        return shadowOf(screen.get()).resultCode.also { assertEquals(Activity.RESULT_OK, it) }
    }

    /** Sends the app to the background for longer than the quick lock timeout, then starts it from the launcher. */
    private fun backgroundThenLaunch(main: ActivityController<MainActivity>, lockOn: Boolean): ActivityController<SplashActivity> {
        val lockPrefs = app.getSharedPreferences("com.atlassian.mobilekit.module.authentication.localauth.settings", 0)
        val before = lockPrefs.all.toString()
        main.pause().stop()
        waitFor("the app in the background") { ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.CREATED }
        // the app restarts the lock timeout when it goes to the background (on its io threads)
        if (lockOn) {
            waitFor("the lock timeout restarted") { lockPrefs.all.toString() != before }
            // it can be restarted more than once there: the clock moves on once the last restart has landed
            var last = ""
            var since = 0L
            waitFor("the lock timeout settled") {
                lockPrefs.all.toString().takeIf { it != last }?.let { last = it; since = System.currentTimeMillis() }
                System.currentTimeMillis() - since > 500
            }
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(SettingsViewModel.LOCAL_AUTH_TIMEOUT + 60_000))
        while (shadowOf(app).nextStartedActivity != null) Unit
        return Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
    }
}
