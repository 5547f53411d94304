/*
 * Builds an AndroidDeviceIntegrityReporter with a root checker that always answers not rooted and
 * a DeviceIntegrityStore on the Robolectric application, then polls the store until a check time
 * is saved. The report is read in two places: the events captured by the analytics subclass and
 * the security value and time left in the store. The assertions come after the wait, so they only
 * see what the first check wrote.
 */
package com.atlassian.mobilekit.module.authentication.tokens.security

import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAnalytics
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenEvent
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.brinolix.opsgenie.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.util.Collections

/** The device-integrity report: what it sent is remembered, so the next check does not send it again. */
@RunWith(AppTestRunner::class)
class AndroidDeviceIntegrityReporterTest {

    /** Records the events instead of handing them to a tracker (the tracker is never reached). */
    private class RecordingAnalytics : AuthTokenAnalytics(
        Proxy.newProxyInstance(AtlassianAnonymousTracking::class.java.classLoader, arrayOf(AtlassianAnonymousTracking::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as AtlassianAnonymousTracking
    ) {
        // Synchronized because the test thread reads the list after polling the store, while the
        // events may be appended from another thread.
        val events: MutableList<Pair<AuthTokenEvent, Map<String, Any?>?>> = Collections.synchronizedList(ArrayList())
        override fun trackEvent(authTokenEvent: AuthTokenEvent, newAttributes: Map<String, Any?>?) {
            events += authTokenEvent to newAttributes
        }
    }

    @Test
    fun theFirstReportSavesTheSecureStateAndItsTime() {
        val store = DeviceIntegrityStore(RuntimeEnvironment.getApplication())
        val analytics = RecordingAnalytics()
        val before = System.currentTimeMillis()

        AndroidDeviceIntegrityReporter(analytics, object : RootChecker {
            override fun isRooted() = false
        }, store) // its first check runs after 1 s

        val end = System.currentTimeMillis() + 5_000
        // Polls every 50 ms. A last check time below 0 means nothing is saved yet. The loop ends
        // when the report is stored or after 5 s, and on a timeout the asserts below fail instead
        // of hanging.
        while (System.currentTimeMillis() < end && store.getLastCheckTime() < 0) Thread.sleep(50)
        // Exactly one event with isSecure 1 for a device that is not rooted; a second event here
        // would mean the report was sent twice.
        assertEquals(listOf(mapOf("isSecure" to 1)), analytics.events.map { it.second })
        assertEquals(1, store.getLastSecurityInfo())
        assertTrue("the saved time is that of the check", store.getLastCheckTime() >= before)
    }
}
