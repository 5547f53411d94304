/*
 * Runs the app's background workers through WorkManager and checks their effects on files, on the
 * server and on the unique work queue. One test deletes old attachments, one backs up a changed
 * channel sound, and one checks the daily works scheduled at app start and the token work that the
 * splash screen cancels.
 */
package com.brinolix.opsgenie.worker

import android.content.Context
import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.brinolix.opsgenie.domain.manager.WorkerManager
import com.brinolix.opsgenie.testing.AppTestKit
import com.brinolix.opsgenie.testing.AppTestKit.app
import com.brinolix.opsgenie.testing.AppTestKit.waitFor
import com.brinolix.opsgenie.testing.AppTestRunner
import com.brinolix.opsgenie.testing.StandInProbe
import com.brinolix.opsgenie.testing.objects
import com.brinolix.opsgenie.ui.screens.splash.SplashActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.io.File

/**
 * Background upkeep (#51): the workers as the app's WorkManager runs them, created by the WorkerFactory the Application
 * gives it, and their schedule at start. (SoundLevelResetWorker: NotificationActionsTest, after an alert's volume override.)
 */
@RunWith(AppTestRunner::class)
class BackgroundWorkersTest {
    @Test
    fun attachmentsDownloadedMoreThanADayAgoAreDeleted() {
        val attachments = app.getDir("attachments", Context.MODE_PRIVATE)
        // Dating the file 2 × 86,400,000 = 172,800,000 ms back puts it two days old, past the
        // one-day limit.
        val old = File(attachments, "old.log").apply { writeText("x"); setLastModified(System.currentTimeMillis() - 2 * 86_400_000L) }
        // This file keeps the current modification time, so it is under a day old and must
        // survive.
        val recent = File(attachments, "recent.log").apply { writeText("y") }

        // The work is queued through the app's own WorkerManager, not by building the worker
        // directly.
        AppTestKit.fromApp<WorkerManager>().enqueueOneTimeWork(DeleteAttachmentWorker::class.java)

        waitFor("the old attachment deleted") { !old.exists() }
        // This is checked only after the old file is gone, so the run has already happened.
        assertTrue(recent.exists())
    }

    @Test
    fun changedChannelSoundsAreBackedUpToTheServer() = AppTestKit.withStandIn { server ->
        val account = AppTestKit.signIn(server)
        // The probe reads and writes the server as Alice, the user who was just signed in.
        val probe = StandInProbe(server.baseUrl, AppTestKit.ALICE, AppTestKit.ALICE_PASSWORD)
        val device = probe.post("mobileApiV2/user/addMobileDestination", JSONObject().put("devicePushToken", "tok-1")) // this phone's rule steps
        // The names follow the response: rule is the first preference's id, and step is the
        // device's ruleId.
        val rule = device.getJSONArray("preferences").getJSONObject(0).getString("id")
        val step = device.getString("ruleId")

        // Both arguments hold channel ch-1, with the sound changing from "default" to "Chime".
        NotificationChannelBackupWorker.enqueue( // as the notification sounds screen does when the user changed a channel's sound
            NotificationChannelSoundSettings(mapOf("ch-1" to SoundSetting(step, rule, "default"))),
            NotificationChannelSoundSettings(mapOf("ch-1" to SoundSetting(step, rule, "Chime"))),
            device.getString("id"), account,
        )

        // Polls until the matching preference's matching rule reports Chime as its mobile sound.
        waitFor("the sound on the server") {
            val rules = probe.get("mobileApiV2/user/listDestinationsAndRules").getJSONArray("preferences")
            rules.objects().first { it.getString("id") == rule }.getJSONArray("rules")
                .objects().first { it.getString("id") == step }.getString("mobileSound") == "Chime"
        }
    }

    @Test
    fun theAppStartSchedulesTheDailyWorksAndSplashCancelsTheTokenUpdate() {
        val workManager = WorkManager.getInstance(app)
        // Exactly one unique attachment-deletion work must exist after the app starts.
        assertEquals(1, workManager.getWorkInfosForUniqueWork("unique_delete_attachment_work").get().size)
        // OAuthTokenUpdateWorker itself does nothing (it returns success); the app schedules it and the splash screen cancels it
        fun state() = workManager.getWorkInfosForUniqueWork("unique_oauth_token_update_work").get().single().state
        // The work is back in ENQUEUED once it has run and been queued again.
        waitFor("the token work run and scheduled for the next day") { state() == WorkInfo.State.ENQUEUED }

        // Setting up the splash activity is what cancels the token work.
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()

        waitFor("the work cancelled") { state() == WorkInfo.State.CANCELLED }
    }
}
