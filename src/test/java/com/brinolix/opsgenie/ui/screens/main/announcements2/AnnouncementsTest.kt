/*
 * Opens the announcements screen in a SignedInApp on one ApiStandIn shared by the class, started
 * before the first test and closed after the last. It clicks an announcement through the view
 * model, then checks the read flag both in local state and on the server.
 */
package com.brinolix.opsgenie.ui.screens.main.announcements2

import androidx.lifecycle.ViewModelProvider
import com.brinolix.opsgenie.testing.ApiStandIn
import com.brinolix.opsgenie.testing.SignedInApp
import com.brinolix.opsgenie.testing.SignedInApp.Companion.waitFor
import com.brinolix.opsgenie.ui.screens.main.announcements.detail.AnnouncementDetailFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.brinolix.opsgenie.testing.AppTestRunner

@RunWith(AppTestRunner::class)
class AnnouncementsTest {
    companion object {
        private lateinit var standIn: ApiStandIn
        @BeforeClass @JvmStatic fun start() { standIn = ApiStandIn() }
        @AfterClass @JvmStatic fun stop() = standIn.close()
    }

    @Test
    fun readingAnAnnouncementOpensItAndMarksItReadOnTheServer() {
        val app = SignedInApp(standIn)
        val screen = app.open(AnnouncementsFragment.newInstance())
        val vm = ViewModelProvider(screen, screen.viewModelFactory)[AnnouncementsViewModel::class.java]
        val announcements = waitFor("the announcements") { vm.state().value.announcements.takeIf { it.isNotEmpty() } }
        // Expects exactly one announcement and still unread, so no earlier test in the class may
        // have read an-1.
        assertEquals(listOf("Maintenance window on Saturday" to false), announcements.map { it.title to it.isRead })

        vm.onAnnouncementClicked("an-1")

        // The cast gives null for any other top fragment and isResumed is false until the detail
        // is resumed, so either keeps waitFor polling.
        waitFor("the announcement detail") { (app.top() as? AnnouncementDetailFragment)?.isResumed }
        assertEquals(true, vm.state().value.announcements.single().isRead)
        // The server is polled because its read mark may arrive after the local state changes.
        waitFor("read on the server") {
            app.probe.getArray("mobileApiV2/announcement/announcements").getJSONObject(0).getBoolean("isRead")
        }
    }
}
