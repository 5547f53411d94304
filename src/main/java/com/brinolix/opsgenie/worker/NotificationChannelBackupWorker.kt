/*
 * Pushes changed notification channel sounds to the server in the background. enqueue diffs
 * original against updated settings, serializes the changed ones to JSON and schedules a one-time
 * request carrying that JSON, the device contact id and the account base URL. When run, the worker
 * lazily reads those inputs and builds an update interactor on a Retrofit rebuilt for that URL. It
 * then sends one update per setting in order.
 */
package com.brinolix.opsgenie.worker

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.data.repository.UserDataRepository
import com.brinolix.opsgenie.data.util.rebuild
import com.brinolix.opsgenie.di.qualifier.AppRetrofit
import com.brinolix.opsgenie.di.worker.BaseAssistedWorkerFactory
import com.brinolix.opsgenie.domain.interactor.user.UpdateMobileSoundOfRuleInteractor
import com.brinolix.opsgenie.util.moshi
import com.squareup.moshi.JsonAdapter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Retrofit

/**
 * Backs up the user's notification channel sound changes to the server.
 * Failures of single updates are ignored.
 */
class NotificationChannelBackupWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    @AppRetrofit private val retrofit: Retrofit,
) : RxWorker(context, params) {

    /**
     * A missing CHANNELS_TO_UPDATE key or a null parse result falls back to an empty list, so no
     * updates run.
     */
    private val channelsToUpdate: SoundSettingList by lazy {
        inputData.getString(CHANNELS_TO_UPDATE)?.let {
            adapter.fromJson(it)
        } ?: SoundSettingList(emptyList())
    }

    /**
     * Null when BASE_URL is absent; createWork then drops every update and still reports success.
     */
    private val updateMobileSoundOfRuleInteractor: UpdateMobileSoundOfRuleInteractor? by lazy {
        inputData.getString(BASE_URL)?.let {
            val userRepository = UserDataRepository(retrofit = retrofit.rebuild(it))
            UpdateMobileSoundOfRuleInteractor(userRepository)
        }
    }

    /**
     * A missing id is logged and replaced by an empty string instead of failing the work.
     */
    private val deviceContactId: String by lazy {
        inputData.getString(DEVICE_CONTACT_ID).also {
            if (it == null) {
                ErrorEventLogger.logError("NotificationChannelBackupWorker did not receive a deviceContactId")
            }
        }.orEmpty()
    }

    override fun createWork(): Single<Result> {
        ErrorEventLogger.recordBreadcrumb("Notification channel backup worker created")
        // concat runs the updates one after another in list order. A null sound is sent as
        // "Silent", and onErrorResumeNext turns each update's error into completion, so one
        // failing rule does not stop the rest.
        return Completable.concat(channelsToUpdate.soundSettings.map { setting ->
            updateMobileSoundOfRuleInteractor?.execute(
                params = UpdateMobileSoundOfRuleInteractor.Params(
                    preferenceId = setting.preferenceId,
                    ruleId = setting.ruleId,
                    sound = setting.sound ?: "Silent",
                    contactId = deviceContactId
                )
            )?.ignoreElement()?.onErrorResumeNext { Completable.complete() }
        }.filterNotNull()).toSingle { Result.success() }
            .onErrorResumeNext { ex ->
                ErrorEventLogger.logError(ex, "Notification channel backup worker failed")
                // Reached only if an error escapes the per-update handlers.
                Single.just(Result.failure())
            }
            .doOnSuccess { ErrorEventLogger.recordBreadcrumb("Notification channel backup worker completed") }
    }

    companion object {
        const val BASE_URL = "BASE_URL"
        const val CHANNELS_TO_UPDATE = "CHANNELS_TO_UPDATE"
        const val DEVICE_CONTACT_ID = "DEVICE_CONTACT_ID"
        private const val WORKER_TAG = "NotificationChannelBackupWorker"

        val adapter: JsonAdapter<SoundSettingList> = moshi.adapter(SoundSettingList::class.java)

        fun enqueue(
            originalChannels: NotificationChannelSoundSettings,
            updatedChannels: NotificationChannelSoundSettings,
            deviceContactId: String,
            account: Account
        ) {

            // Only keys of the original map are checked, so channels added in updatedChannels are
            // never sent, and keys removed from it yield null and are dropped. Example: original
            // {c1: bell, c2: chime}, updated {c1: bell, c2: horn} gives [updated c2].
            val changedChannels = originalChannels.channels.keys.mapNotNull { channelId ->
                val originalSound = originalChannels.channels[channelId]?.sound
                val updatedSound = updatedChannels.channels[channelId]?.sound
                updatedChannels.channels[channelId].takeIf { originalSound != updatedSound }
            }
            if (changedChannels.isNotEmpty()) {
                val jsonString = adapter.toJson(SoundSettingList(changedChannels))
                val data = Data.Builder()
                    .putString(CHANNELS_TO_UPDATE, jsonString)
                    .putString(DEVICE_CONTACT_ID, deviceContactId)
                    .putString(BASE_URL, account.customer.baseUrl)
                    .build()
                val workRequest = OneTimeWorkRequest.Builder(NotificationChannelBackupWorker::class.java)
                    .setInputData(data)
                    .addTag(WORKER_TAG)
                    .build()
                // Each call enqueues a separate request with no uniqueness policy, so repeated
                // calls can queue several backups.
                WorkManager.getInstance().enqueue(workRequest)
            }
        }
    }

    @AssistedFactory
    interface Factory : BaseAssistedWorkerFactory<NotificationChannelBackupWorker>
}
