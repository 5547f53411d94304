package com.brinolix.opsgenie.device

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri

import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.domain.manager.NotificationSoundManager
import com.brinolix.opsgenie.domain.manager.PreferenceManager
import com.brinolix.opsgenie.domain.manager.RevertBackSource
import com.brinolix.opsgenie.domain.manager.SoundLevelResetInformation
import com.brinolix.opsgenie.domain.repository.DevicePreferencesRepository
import com.brinolix.opsgenie.notification.NotificationUtil
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.worker.SoundLevelResetWorker
import com.squareup.anvil.annotations.ContributesBinding

import io.reactivex.Completable
import io.reactivex.Single

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

@ContributesBinding(AppScope::class)
@Singleton
class NotificationSoundManagerImpl @Inject constructor(
    private val context: Context,
    private val preferenceManager: PreferenceManager,
    private val resourceProvider: ResourceProvider,
    private val devicePreferencesRepository: DevicePreferencesRepository
) : NotificationSoundManager {

    private val notificationManager: NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
    private val audioManager: AudioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    companion object {
        const val TAG = "DeviceNotificationSound"
        const val SOUND_LEVEL_RESET_TAG = "SOUND_LEVEL_RESET"
        /**
         * 60 s = 60000 ms.
         */
        private val TIMEOUT_FOR_INSISTENT_NOTIFICATIONS = TimeUnit.SECONDS.toMillis(60)
        /**
         * 15 s = 15000 ms.
         */
        private val DEVICE_SOUND_LEVEL_RESET_TIMEOUT = TimeUnit.SECONDS.toMillis(15)
        /**
         * Milliseconds to wait for an interruption filter change to take effect.
         */
        private const val INTERRUPTION_FILTER_SET_TIMEOUT = 250L
    }

    // region Volume related

    override fun revertBack(source: RevertBackSource): Completable {
        ErrorEventLogger.recordBreadcrumb("Reset volume level!")
        val volumeModifyInformation = preferenceManager.getVolumeModifyInformation()

        // Each restore has its own try, so a SecurityException on one setting does not stop the
        // others from being restored.
        try {
            volumeModifyInformation.notificationVolume?.let { notificationVolumeBeforeMax ->
                audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, notificationVolumeBeforeMax, 0)
            }
            volumeModifyInformation.ringerVolume?.let { ringerVolumeBeforeMax ->
                audioManager.setStreamVolume(AudioManager.STREAM_RING, ringerVolumeBeforeMax, 0)
            }
        } catch (se: SecurityException) {
            ErrorEventLogger.logError(se)
        }

        try {
            volumeModifyInformation.ringerMode?.let { ringerModeBeforeMax ->
                if (ringerModeBeforeMax == AudioManager.RINGER_MODE_SILENT) {
                    // Cycles the filter through NONE and PRIORITY and back to the starting filter
                    // before the silent ringer mode is applied.
                    setSilentModeForAndroidPie()
                }
                audioManager.ringerMode = ringerModeBeforeMax
            }
        } catch (se: SecurityException) {
            ErrorEventLogger.logError(se)
        }

        try {
            // Setting the interruption filter requires notification policy access. UNKNOWN is not
            // restored, since it only reports an unreadable state.
            if (notificationManager.isNotificationPolicyAccessGranted) {
                volumeModifyInformation.interruptionFilter?.let { interruptionFilterBeforeMax ->
                    if (interruptionFilterBeforeMax != NotificationManager.INTERRUPTION_FILTER_UNKNOWN) {
                        setInterruptionFilterSynchronized(interruptionFilterBeforeMax)
                    }
                }
            }
        } catch (se: SecurityException) {
            ErrorEventLogger.logError(se)
        }

        // Cleared even if some restores failed, so the same values are never applied twice.
        preferenceManager.clearVolumeModifyInformation()
        // A user-triggered revert removes the pending reset job. The `true` gives the AUTO branch
        // a value, so `exhaustive` forces every source to be handled.
        when (source) {
            RevertBackSource.USER -> cancelEnqueuedSoundLevelRevertTasks()
            RevertBackSource.AUTO -> {
                // Do nothing. This will not remove jobs that may have been enqueued as revert actions.
                true
            }
        }.exhaustive
        // Always completes; failures are only logged.
        return Completable.complete()
    }

    override fun configureVolume(): Single<SoundLevelResetInformation> {
        // Without policy access, ringer mode and interruption filter changes would fail, so the
        // request is rejected up front.
        if (!isOverridePermissionGranted()) {
            return Single.error(
                IllegalStateException("Cannot continue to maximizing volume. Override Permission is not granted!")
            )
        }

        val deviceNotificationPreferences = devicePreferencesRepository.getDeviceNotificationPreferences()
        if (!deviceNotificationPreferences.isOverwriteVolumeEnabled) {
            return Single.error(IllegalStateException("Cannot continue to maximizing volume. User preferences rejected!"))
        }

        // A second request inside the reset window does not modify volumes again.
        if (isVolumeModified()) {
            // The stored pre-max values are kept and the 15 s timer restarts; the request time and
            // duration follow it, so the window lasts as long as the pending revert. Reading the
            // volumes again here would capture the maxed levels and make them the revert target.
            scheduleVolumeLevelRevert(
                preferenceManager.getVolumeModifyInformation()
                    .copy(requestTime = Date().time, durationInMillis = DEVICE_SOUND_LEVEL_RESET_TIMEOUT)
            )
            return Single.error(
                IllegalStateException(
                    "Cannot continue to maximizing volume. " +
                            "Scheduled task is postponed for the remaining time. " +
                            "Volume is already maximized!"
                )
            )
        }

        ErrorEventLogger.recordBreadcrumb("Setting volume to the max!")
        // Insistent notifications keep maxed sound for 60000 ms before the revert runs; otherwise
        // it is 15000 ms.
        val timeoutForSoundLevelReset = if (deviceNotificationPreferences.isInsistentNotificationEnabled) {
            TIMEOUT_FOR_INSISTENT_NOTIFICATIONS
        } else {
            DEVICE_SOUND_LEVEL_RESET_TIMEOUT
        }
        var modifyInformation = SoundLevelResetInformation(
            requestTime = Date().time,
            durationInMillis = timeoutForSoundLevelReset
        )
        // All prior state is captured before anything is changed, so revertBack can return the
        // device to it.
        var ringerVolumeBeforeMax = 0
        var notificationVolumeBeforeMax = 0
        ErrorEventLogger.recordBreadcrumb("Volume is not modified")
        val ringerModeBeforeMax: Int = getRingerMode()
        notificationVolumeBeforeMax = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION)
        ringerVolumeBeforeMax = audioManager.getStreamVolume(AudioManager.STREAM_RING)
        val interruptionFilterBeforeMax: Int = getInterruptionFilter()

        try {
            audioManager.ringerMode = AudioManager.RINGER_MODE_NORMAL
            // Volumes are read again once the ringer mode has been switched to normal.
            if (ringerModeBeforeMax != AudioManager.RINGER_MODE_NORMAL) {
                ringerVolumeBeforeMax = audioManager.getStreamVolume(AudioManager.STREAM_RING)
                notificationVolumeBeforeMax = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION)
            }
            // When the change of ringerMode is not successful exception will be thrown and
            // modifyInformation.ringerMode field will not be set, i.e. revert operation for
            // ringerMode will not take place.
            modifyInformation = modifyInformation.copy(ringerMode = ringerModeBeforeMax)
        } catch (e: Exception) {
            ErrorEventLogger.logError(e)
        }

        try {
            setInterruptionFilterSynchronized(NotificationManager.INTERRUPTION_FILTER_ALL)
            // Recorded only if the call above did not throw. Fields left null are skipped by
            // revertBack.
            modifyInformation = modifyInformation.copy(interruptionFilter = interruptionFilterBeforeMax)
        } catch (e: Exception) {
            ErrorEventLogger.logError(e)
        }

        try {
            audioManager.setStreamVolume(
                AudioManager.STREAM_NOTIFICATION,
                deviceNotificationPreferences.notificationVolume,
                0
            )
            // The ring volume is stored for revert although only the notification stream is set
            // here, because revertBack restores both streams.
            modifyInformation = modifyInformation.copy(
                ringerVolume = ringerVolumeBeforeMax,
                notificationVolume = notificationVolumeBeforeMax
            )
        } catch (e: Exception) {
            // Failure is logged and the volume is not recorded for reverting.
            ErrorEventLogger.logError(e)
        }

        ErrorEventLogger.recordBreadcrumb("Scheduling with $modifyInformation")
        scheduleVolumeLevelRevert(modifyInformation, timeoutForSoundLevelReset)
        return Single.just(modifyInformation)
    }

    private fun getRingerMode(): Int {
        // When the filter is UNKNOWN it cannot be restored afterwards, so the ringer mode is read
        // directly.
        return if (notificationManager.currentInterruptionFilter != NotificationManager.INTERRUPTION_FILTER_UNKNOWN) {
            // Ringer mode is read with all interruptions allowed, then the former filter is restored.
            val notificationInterruptionFiler: Int = getInterruptionFilter()
            setInterruptionFilterSynchronized(NotificationManager.INTERRUPTION_FILTER_ALL)

            val ringerMode = audioManager.ringerMode
            setInterruptionFilterSynchronized(notificationInterruptionFiler)
            ringerMode
        } else {
            audioManager.ringerMode
        }
    }

    private fun getInterruptionFilter(): Int {
        return notificationManager.currentInterruptionFilter
    }

    private fun setSilentModeForAndroidPie() {
        val interruptionFilterAtStart = getInterruptionFilter()
        // Passes through total silence and priority-only before restoring the starting filter.
        setInterruptionFilterSynchronized(NotificationManager.INTERRUPTION_FILTER_NONE)
        setInterruptionFilterSynchronized(NotificationManager.INTERRUPTION_FILTER_PRIORITY)
        setInterruptionFilterSynchronized(interruptionFilterAtStart)
    }

    override fun isOverridePermissionGranted(): Boolean {
        return notificationManager.isNotificationPolicyAccessGranted
    }

    // endregion Volume related

    // region Notification sound related

    override fun setNotificationSound(builder: NotificationCompat.Builder, notificationSound: String, isVibrationEnabled: Boolean) {
        // A null or unloadable URI falls back to the system default notification sound.
        val soundUri = NotificationUtil.getSoundUri(notificationSound)
        if (soundUri != null) {
            when (resourceProvider.getUriLoadability(soundUri)) {
                ResourceProvider.UriLoadable.YES -> builder.setSound(soundUri, AudioManager.STREAM_NOTIFICATION)
                // Records that read permission should be asked for, then falls back to the default
                // sound so the notification still plays.
                ResourceProvider.UriLoadable.PERMISSION_REQUIRED -> {
                    devicePreferencesRepository.putAskForReadPermission(true)
                    setDefaultSound(builder)
                }
                else -> {
                    setDefaultSound(builder)
                }
            }
        } else {
            setDefaultSound(builder)
        }

        if (isVibrationEnabled) {
            // Only vibration is added as a default, which keeps the sound set above.
            builder.setDefaults(Notification.DEFAULT_VIBRATE)
        }
    }

    override fun getNotificationMaxVolume(): Int {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION)
    }

    override fun getSoundLabel(pushSound: String?, pushSoundUri: Uri?, defaultSound: String): String {
        // A null URI is labelled "none". A URI without a resolvable ringtone is labelled
        // "default".
        return if (pushSoundUri != null) {
            val ringtone = RingtoneManager.getRingtone(context, pushSoundUri)
            if (ringtone == null) {
                context.getString(R.string.sound_preference_default)
            } else {
                ringtone.getTitle(context)
            }
        } else {
            context.getString(R.string.sound_preference_none)
        }
    }

    private fun setDefaultSound(builder: NotificationCompat.Builder) {
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        builder.setSound(defaultSoundUri, AudioManager.STREAM_NOTIFICATION)
    }

    // endregion Notification sound related

    // region Private methods

    private fun scheduleVolumeLevelRevert(
        soundLevelResetInformation: SoundLevelResetInformation?,
        timeout: Long = DEVICE_SOUND_LEVEL_RESET_TIMEOUT
    ) {
        ErrorEventLogger.recordBreadcrumb("Wait ${timeout}ms and then revert the device sound level.")

        // A new revert is enqueued, and the info stored, only after the cancel of earlier revert
        // work has completed. This keeps a single pending reset job under SOUND_LEVEL_RESET_TAG.
        val cancelled = cancelEnqueuedSoundLevelRevertTasks()
        if (cancelled) {
            soundLevelResetInformation?.let { info ->
                preferenceManager.setVolumeModifyInformation(info)
            }

            WorkManager.getInstance(context)
                .enqueue(
                    OneTimeWorkRequest.Builder(SoundLevelResetWorker::class.java)
                        .setInitialDelay(timeout, TimeUnit.MILLISECONDS)
                        .addTag(SOUND_LEVEL_RESET_TAG)
                        .build()
                )
        }
    }

    private fun cancelEnqueuedSoundLevelRevertTasks(): Boolean {
        // Blocks until WorkManager has applied the cancel. If the cancel fails, get() throws
        // instead of returning.
        return WorkManager.getInstance(context)
            .cancelAllWorkByTag(SOUND_LEVEL_RESET_TAG)
            .result
            .get() != null
    }

    /**
     * Max volume is set, respectively prior configuration for muted sound etc. is done, before a job
     * for resetting the sound level to the former state is scheduled to run. As consequence the
     * operation should not be done for the stored reset duration since last
     * set volume request. This is to make sure that the sound configurations set by
     * [configureVolume] would not break its implications, since instance
     * that are needed are read from [PreferenceManager].
     *
     * @return whether volume is already modified (max-ed)
     */
    private fun isVolumeModified(): Boolean {
        val volumeModifyInformation = preferenceManager.getVolumeModifyInformation()
        val volumeModifyRequestTime = volumeModifyInformation.requestTime
        // A requestTime of 0 means nothing is stored. For example, a request stored at t counts as
        // modified at t+10000 but not at t+15000.
        return volumeModifyRequestTime != 0L &&
                System.currentTimeMillis() - volumeModifyRequestTime < (volumeModifyInformation.durationInMillis ?: DEVICE_SOUND_LEVEL_RESET_TIMEOUT)
    }

    private fun setInterruptionFilterSynchronized(
        interruptionFilter: Int,
        timeout: Long = INTERRUPTION_FILTER_SET_TIMEOUT
    ): Boolean {
        // Blocks the calling thread, by default for up to INTERRUPTION_FILTER_SET_TIMEOUT (250
        // ms).
        return Single.fromCallable {
            // Wait until the new interruption filter is reported as the current one.
            notificationManager.setInterruptionFilter(interruptionFilter)
            // Polls every 10 ms until the system reports the new filter or the timeout passes. Any
            // error becomes false rather than an exception, and callers ignore the result.
            val deadline = System.currentTimeMillis() + timeout
            while (notificationManager.currentInterruptionFilter != interruptionFilter &&
                System.currentTimeMillis() < deadline
            ) {
                Thread.sleep(10)
            }
            notificationManager.currentInterruptionFilter == interruptionFilter
        }
            .timeout(timeout, TimeUnit.MILLISECONDS)
            .onErrorResumeNext { _: Throwable -> Single.just(false) }
            .blockingGet()
    }

    // endregion Private methods
}
