/*
 * Runs the incident command center's call setup against one ApiStandIn shared by the class. The
 * first test creates an incident, and IccSetupActivity lists its call setups. The test picks the
 * video one and waits for TwilioActivity and an in-progress session on the server. A second
 * IccSetupActivity then finds that session. A second participant joins with a hand-built token,
 * and TwilioViewModel must show him by name. The Zoom test hands IccSetupActivity the setup id
 * cc-zoom, then checks for an ACTION_VIEW intent with the meeting URL and a closed setup screen.
 */
package com.brinolix.opsgenie.ui.screens.main.conference

import android.content.Intent
import android.util.Base64
import androidx.lifecycle.ViewModelProvider
import com.brinolix.opsgenie.domain.model.CallType
import com.brinolix.opsgenie.domain.model.ParticipantInfo
import com.brinolix.opsgenie.domain.model.VideoConference
import com.brinolix.opsgenie.testing.ApiStandIn
import com.brinolix.opsgenie.testing.SignedInApp
import com.brinolix.opsgenie.testing.SignedInApp.Companion.waitFor
import com.brinolix.opsgenie.ui.common.LoadableStatus
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivity
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupViewModel
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.TwilioActivity
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.TwilioViewModel
import com.twilio.video.ConnectOptions
import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.Video
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.brinolix.opsgenie.testing.AppTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ConferenceTest {
    companion object {
        private lateinit var standIn: ApiStandIn
        @BeforeClass @JvmStatic fun start() { standIn = ApiStandIn() }
        @AfterClass @JvmStatic fun stop() = standIn.close()
    }

    @Test
    fun commandCenterIsSetUpWithAChosenVideoRoomThenJoinedInTheCallWithAnotherParticipant() {
        val app = SignedInApp(standIn)
        val id = app.probe.createIncident("Incident with a call")
        // Reads the server's video status for this incident afresh on each call.
        fun status() = app.probe.get("mobileApiV2/conference/video/status/entity?entityId=$id")

        // Set up: no session yet and no call setup given, so the user picks one of the video rooms.
        val setup = app.launch<IccSetupActivity>(IccSetupActivity.newIntent(app.main, VideoConference(entityId = id)))
        val vm = ViewModelProvider(setup, setup.viewModelFactory)[IccSetupViewModel::class.java]
        val setups = waitFor("the call setups") { vm.state().value.conferenceCallSetupList.takeIf { it.isNotEmpty() } }
        // Setups are expected in this order; the video one is then chosen by type, not position.
        assertEquals(listOf("cc-video", "cc-zoom"), setups.map { it.callSetupId })
        vm.setSelectedConferenceCallSetup(setups.single { it.type == CallType.OpsGenieVideoCall })
        vm.onSelectRoomButtonClick()
        // Only the start of TwilioActivity is checked here; it is not launched.
        app.waitForStarted(TwilioActivity::class.java)
        waitFor("the session on the server") { status().getString("status") == "in-progress" }
        // Read after the status is in-progress, so this names the running session.
        val sessionId = status().getString("sessionId")

        // Join: the running session is found for the incident and the call screen opens.
        val join = app.launch<IccSetupActivity>(IccSetupActivity.newIntent(app.main, VideoConference(entityId = id)))
        // This time the started intent is launched, so the call screen exists for the view model
        // below.
        val call = app.launch<TwilioActivity>(app.waitForStarted(TwilioActivity::class.java))
        // The join screen must hold the same sessionId, so the running session was found rather
        // than a different one.
        assertEquals(sessionId, ViewModelProvider(join, join.viewModelFactory)[IccSetupViewModel::class.java].state().value.sessionId)

        // Bob is already in the room on his phone (a call token's identity is the user id).
        val bobToken = listOf("""{"alg":"none"}""", """{"grants":{"identity":"u-bob"}}""", "unsigned")
            .joinToString(".") { Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }
        // The room name is built from the session id; the later wait for Bob relies on the app
        // joining this same room.
        val bob = Video.connect(app.app, ConnectOptions.Builder(bobToken).roomName("room-$sessionId").build(), object : Room.Listener {
            // Every callback is ignored, and the connection is checked by polling bob.state.
            override fun onConnected(room: Room) = Unit
            override fun onConnectFailure(room: Room, twilioException: TwilioException) = Unit
            override fun onReconnecting(room: Room, twilioException: TwilioException) = Unit
            override fun onReconnected(room: Room) = Unit
            override fun onDisconnected(room: Room, twilioException: TwilioException?) = Unit
            override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) = Unit
            override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) = Unit
            override fun onRecordingStarted(room: Room) = Unit
            override fun onRecordingStopped(room: Room) = Unit
        })
        waitFor("Bob in the room") { bob.state == Room.State.CONNECTED }

        val callVm = ViewModelProvider(call, call.viewModelFactory)[TwilioViewModel::class.java]
        // joinSession is called on the view model directly; the wait then needs joinRoom to reach
        // SUCCESS.
        callVm.joinSession()
        waitFor("connected") { callVm.state().value.joinRoom == LoadableStatus.SUCCESS }
        // takeIf skips a participant whose id is still empty; Bob's id comes from the token
        // identity and must resolve to the name Bob Baker.
        assertEquals(ParticipantInfo("u-bob", "Bob Baker"), waitFor("Bob shown by name") { callVm.state().value.noVideoParticipant?.takeIf { it.id.isNotEmpty() } })
        bob.disconnect()
    }

    @Test
    fun aZoomCallSetupSendsTheUserToTheZoomMeeting() {
        val app = SignedInApp(standIn)
        val id = app.probe.createIncident("Incident with a Zoom call")
        // Passing conferenceCallSetupId means no setup is picked in the test; the view model loads
        // the Zoom meeting on its own.
        val setup = app.launch<IccSetupActivity>(IccSetupActivity.newIntent(app.main, VideoConference(entityId = id, conferenceCallSetupId = "cc-zoom")))
        val vm = ViewModelProvider(setup, setup.viewModelFactory)[IccSetupViewModel::class.java]

        // meetingUrl is null until loaded, so onJoinZoomClick is called only after it is set.
        waitFor("the Zoom meeting") { vm.state().value.meetingUrl }
        vm.onJoinZoomClick()

        // Each polled intent is consumed, and the first ACTION_VIEW one is kept.
        val zoom = waitFor("the Zoom link opened") { generateSequence { shadowOf(app.app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } }
        assertEquals("https://zoom.example/j/123", zoom.dataString)
        waitFor("the setup screen to close") { setup.isFinishing }
    }
}
