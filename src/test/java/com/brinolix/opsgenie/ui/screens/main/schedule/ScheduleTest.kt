/*
 * Exercises the schedule screens against one ApiStandIn that the class starts before its tests and
 * closes after them, so both tests share it. Each test signs in through SignedInApp, opens a
 * screen, takes that screen's view model from its own factory, and polls the view model's state
 * with waitFor until it has loaded. It then checks the state, or the effect of an action, against
 * what app.probe reads from the same server endpoints.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule

import androidx.lifecycle.ViewModelProvider
import com.brinolix.opsgenie.testing.ApiStandIn
import com.brinolix.opsgenie.testing.AppTestKit
import com.brinolix.opsgenie.testing.SignedInApp
import com.brinolix.opsgenie.testing.SignedInApp.Companion.waitFor
import com.brinolix.opsgenie.testing.objects
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideActivity
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideStep
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideViewModel
import com.brinolix.opsgenie.ui.screens.main.schedule.override.ScheduleIdName
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.brinolix.opsgenie.testing.AppTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(AppTestRunner::class)
class ScheduleTest {
    companion object {
        private lateinit var standIn: ApiStandIn
        @BeforeClass @JvmStatic fun start() { standIn = ApiStandIn() }
        @AfterClass @JvmStatic fun stop() = standIn.close()
    }

    @Test
    fun myOnCallScheduleMarksTheDaysOfTheMonthIAmOnCall() {
        val app = SignedInApp(standIn)
        val screen = app.open(ScheduleFragment.newInstance())
        // ViewModelProvider stores view models by class in the fragment's ViewModelStore, so it
        // returns an instance already stored there rather than making a new one.
        val vm = ViewModelProvider(screen, screen.viewModelFactory)[ScheduleViewModel::class.java]

        // The block yields null while the month is empty or a request is still running, so the
        // wait ends on a fully loaded state, which is then returned.
        val state = waitFor("this month's schedule") { vm.state().value.takeIf { it.monthlySchedule.isNotEmpty() && !it.ongoingRequest } }

        val ref = state.referenceDate
        // The month value plus one is padded by %02d to two digits, so 4 becomes "05".
        val timeline = app.probe.get("mobileApiV2/schedule/calculateUserMonthlyScheduleTimeline?month=%02d&year=%d".format(ref.month + 1, ref.year))
            .getJSONArray("timeline")
        // Collecting the days into a set drops repeats, so two timeline entries on the same day
        // count once.
        val onCallDays = timeline.objects().map { it.getInt("dayOfMonth") }.toSet()
        // Without this check, an empty timeline and an empty calendar would pass the equality
        // below.
        assertTrue(onCallDays.isNotEmpty())
        // Both sides are compared as sets, so neither order nor repeated days matter.
        assertEquals(onCallDays, state.eventDates.map { it.day }.toSet())
        assertEquals("UTC", state.timezone)
    }

    @Test
    fun addingAnOverrideMakesMeTheOnCallUserOfTheSchedule() {
        val app = SignedInApp(standIn, AppTestKit.BOB, AppTestKit.BOB_PASSWORD)
        val override = app.launch<OverrideActivity>(OverrideActivity.newIntent(app.main))
        val vm = ViewModelProvider(override, override.viewModelFactory)[OverrideViewModel::class.java]
        // The wait goes on until the initial data is loaded and the schedules are non-null.
        val schedules = waitFor("my schedules") { vm.state().value.schedulesState.takeIf { it.loadedInitialData }?.schedules }
        // single throws unless exactly one schedule has this name.
        val database = schedules.single { it.schedule.name == "Database_schedule" }.schedule

        // The steps run in order: the schedule, the start, the end, and then confirming the dates
        // moves the flow on.
        vm.onScheduleSelected(ScheduleIdName(database.id, database.name))
        // Wide enough around now to cover it whatever the device time zone.
        vm.onStartDateSelected(Date(System.currentTimeMillis() - 14 * 3_600_000L))
        // Together with the start this spans 29 hours: 14 × 3,600,000 = 50,400,000 ms before now
        // and 54,000,000 ms after it.
        vm.onEndDateSelected(Date(System.currentTimeMillis() + 15 * 3_600_000L))
        vm.onStartEndDateSelected()
        waitFor("the rotations step") { vm.state().value.currentStep == OverrideStep.Rotations }
        // The rotations must be loaded before addOverride runs, because it acts on them.
        waitFor("the rotations") { vm.state().value.intervalRotationsState.loadedInitialData }
        vm.addOverride()

        waitFor("the override screen to close") { override.isFinishing }
        // The shadow reports the code the activity passed to setResult before finishing.
        assertEquals(OverrideActivity.RESULT_OVERRIDE, shadowOf(override).resultCode)
        val whoIsOnCall = app.probe.get("mobileApiV2/schedule/whoIsOnCall?showAll=true").getJSONArray("whoIsOnCall")
        val db = whoIsOnCall.objects().single { it.getJSONObject("schedule").getString("id") == database.id }
        val participants = db.getJSONArray("participants")
        // The new override must leave Bob, id u-bob, as the only participant on the Database
        // schedule.
        assertTrue(participants.length() == 1 && participants.getJSONObject(0).getString("id") == "u-bob")
    }
}
