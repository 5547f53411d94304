package com.brinolix.opsgenie

import android.content.Intent
import com.brinolix.opsgenie.testing.AppTestRunner
import com.brinolix.opsgenie.ui.screens.login.LoginActivity
import com.brinolix.opsgenie.ui.screens.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(AppTestRunner::class)
class AppStartTest {

    @Test
    fun startsFromTheLauncherAndOpensTheLoginScreenWhenNoAccountIsStored() {
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()

        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        val end = System.currentTimeMillis() + 10_000
        while (next == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            next = app.nextStartedActivity
        }

        assertEquals(LoginActivity::class.java.name, next?.component?.className)
    }
}
