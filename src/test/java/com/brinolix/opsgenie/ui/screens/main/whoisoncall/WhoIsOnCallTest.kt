/*
 * Checks the who-is-on-call screen for Bob against one ApiStandIn that the class shares. It reads
 * the tabs and the loaded schedule list from the view model and compares them with the paged
 * on-call intervals the server returns.
 */
package com.brinolix.opsgenie.ui.screens.main.whoisoncall

import androidx.lifecycle.ViewModelProvider
import com.brinolix.opsgenie.testing.ApiStandIn
import com.brinolix.opsgenie.testing.AppTestKit
import com.brinolix.opsgenie.testing.SignedInApp
import com.brinolix.opsgenie.testing.SignedInApp.Companion.waitFor
import com.brinolix.opsgenie.testing.objects
import com.brinolix.opsgenie.ui.common.Result
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.brinolix.opsgenie.testing.AppTestRunner

@RunWith(AppTestRunner::class)
class WhoIsOnCallTest {
    companion object {
        private lateinit var standIn: ApiStandIn
        @BeforeClass @JvmStatic fun start() { standIn = ApiStandIn() }
        @AfterClass @JvmStatic fun stop() = standIn.close()
    }

    @Test
    fun whoIsOnCallListsTheOnCallUsersOfMySchedules() {
        val app = SignedInApp(standIn, AppTestKit.BOB, AppTestKit.BOB_PASSWORD)
        val screen = app.open(WhoIsOnCallFragment.newInstance())
        val vm = ViewModelProvider(screen, screen.viewModelFactory)[WhoIsOnCallViewModel::class.java]
        // Bob lacks the "show all" right: only his own schedules' tab is offered.
        assertEquals(listOf(ScheduleType.MySchedules), waitFor("the tabs") { vm.tabs.value })

        // The wait lasts until the MySchedules tab's data is a Success.
        val items = waitFor("my schedules") { (vm.getSchedulesAsLiveData(ScheduleType.MySchedules).value as? Result.Success)?.data }

        val server = app.probe.get("mobileApiV2/schedule/onCallIntervalsPaged?limit=20&showAll=true").getJSONArray("schedules")
        // Maps each schedule name to the full names of the first on-call user in each of its
        // intervals; if two entries share a name, associate keeps the last one.
        val expected = server.objects()
            .associate { s -> s.getString("scheduleName") to s.getJSONArray("onCallIntervalItems").objects().map { it.getJSONArray("onCallUsers").getJSONObject(0).getString("fullName") } }
        // The schedules must appear in this exact order.
        assertEquals(listOf("Database_schedule", "Platform_schedule"), items.map { it.onCallIntervalSchedule.scheduleName })
        assertEquals(expected, items.associate { item ->
            item.onCallIntervalSchedule.scheduleName to item.onCallIntervalSchedule.onCallIntervalItems.orEmpty().map { it.onCallUsers!!.first().fullName }
        })
    }
}
