/*
 * Backs the notification-sounds profile screen. It lists the sound of each notification channel,
 * edits the device's notification preferences, and sends per-rule sound changes to the backend.
 * Device preferences reach state in two ways: a repository flow collected in onCreate, and the
 * updateState helper, which also writes any changed preferences back. A snapshot of channel sound
 * settings is taken in onCreate and compared in onCleared with the current settings, and the pair
 * is handed to a backup worker. Rule sound updates run as Rx calls tracked in compositeDisposable.
 * Read-permission and sound-permission steps go to the UI as published events.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds

import android.net.Uri

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import androidx.lifecycle.viewModelScope

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.authentication.LocalUserProvider
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.domain.interactor.user.AddMobileDestinationInteractor
import com.brinolix.opsgenie.domain.interactor.user.UpdateMobileSoundOfRuleInteractor
import com.brinolix.opsgenie.domain.manager.NotificationChannelManager
import com.brinolix.opsgenie.domain.manager.NotificationSoundManager
import com.brinolix.opsgenie.domain.model.ListDestinationsAndRules
import com.brinolix.opsgenie.domain.model.Preference
import com.brinolix.opsgenie.domain.repository.DevicePreferencesRepository
import com.brinolix.opsgenie.notification.NotificationUtil
import com.brinolix.opsgenie.ui.screens.main.myprofile.analytics.MyProfileAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.adapter.NotificationSoundItem
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.extentions.safeLet
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.opsgenie.worker.NotificationChannelBackupWorker
import com.brinolix.opsgenie.worker.NotificationChannelSoundSettings
import com.brinolix.opsgenie.worker.SoundSetting
import com.brinolix.stategenieviewmodel.StateGenieViewModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class NotificationSoundsViewModel @Inject constructor(
    initialState: NotificationSoundsState,
    private val account: Account,
    private val geniebarProvider: GeniebarProvider,
    private val resourceProvider: ResourceProvider,
    private val localUserProvider: LocalUserProvider,
    @VisibleForTesting val devicePreferencesRepository: DevicePreferencesRepository,
    private val notificationChannelManager: NotificationChannelManager,
    @VisibleForTesting val notificationSoundManager: NotificationSoundManager,
    private val soundOfRuleInteractor: UpdateMobileSoundOfRuleInteractor,
    private val addMobileDestinationInteractor: AddMobileDestinationInteractor,
    @VisibleForTesting val myProfileAnalyticsTracker: MyProfileAnalyticsTracker
) : StateGenieViewModel<NotificationSoundsState, NotificationSoundsEvent>(initialState),
    GeniebarProvider by geniebarProvider,
    Initializer {

    /**
     * Taken once in onCreate. onCleared reads it, so onCreate must run before the ViewModel is
     * cleared, or this lateinit access throws.
     */
    private lateinit var originalChannelSoundSettings: NotificationChannelSoundSettings

    /**
     * Holds the sound and uri chosen while read permission is requested,
     * so they can be submitted once the permission is granted.
     */
    private var permissionRequestedSound: NotificationSoundItem.Sound.RemoteSound? = null
    private var permissionRequestedUri: Uri? = null
    /**
     * Rule ids with a sound update in flight. An id is added on subscribe and removed on success
     * or failure. Because it is a list, a rule submitted twice appears twice, and each remove
     * drops only one entry.
     */
    private val requestList = mutableListOf<String>()
    /**
     * Only read and patched in place by updateDestinationsAndRules; while it is null, successful
     * updates change nothing here.
     */
    private var destinationsAndRules: ListDestinationsAndRules? = null

    override fun onCreate() {
        myProfileAnalyticsTracker.soundsScreen()
        originalChannelSoundSettings = getNotificationChannelsSoundSettings()
        // Repository values are applied with setState rather than updateState, so preferences
        // arriving from the flow are not written back to the repository.
        viewModelScope.launch {
            devicePreferencesRepository.getDeviceNotificationPreferencesAsFlow()
                .collect { notificationPreferences ->
                    setState { copy(notificationPreferences = notificationPreferences) }
                }
        }
        // Every slider move goes through the channel, but only the last value after 500 ms of
        // quiet is reported. For example, 3, 4 and 5 sent within 500 ms produce one analytics
        // call, for 5, along with the max volume.
        viewModelScope.launch {
            notificationVolumeDebouncerChannel.consumeAsFlow()
                .debounce(NOTIFICATION_VOLUME_DEBOUNCE)
                .collect {
                    myProfileAnalyticsTracker.clickedVolumeSlider(
                        it,
                        notificationSoundManager.getNotificationMaxVolume()
                    )
                }
        }
    }

    /**
     * Schedules backup work that compares the channel sounds at screen open with those at close.
     * It is skipped when there is no local user or the user has no device contact id.
     */
    override fun onCleared() {
        super.onCleared()
        val localUser = localUserProvider.get()
        localUser?.deviceContactId?.also {
            NotificationChannelBackupWorker.enqueue(
                originalChannelSoundSettings,
                getNotificationChannelsSoundSettings(),
                it,
                account
            )
        }
    }

    /**
     * Reloads preferences synchronously, then loads the sound list off the main thread.
     * ongoingRequest is true from subscription until either outcome, and errors are shown in the
     * geniebar.
     */
    @Suppress("DuplicatedCode")
    fun onRefresh(isPullToRefresh: Boolean = false) {
        val notificationPreferences = devicePreferencesRepository.getDeviceNotificationPreferences()
        updateState { copy(notificationPreferences = notificationPreferences) }

        compositeDisposable += getNotificationSounds(isPullToRefresh)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { updateState { copy(ongoingRequest = true) } }
            .subscribe(
                {
                    updateState {
                        copy(
                            ongoingRequest = false,
                            soundItems = it
                        )
                    }
                },
                {
                    updateState { copy(ongoingRequest = false) }
                    geniebar.show(GeniebarMessage.Error(it.safeLocalizedMessage))
                }
            )
    }

    /**
     * The list is built on the io scheduler; onRefresh switches back to the main thread before
     * touching state.
     */
    private fun getNotificationSounds(isPullToRefresh: Boolean) =
        getNotificationSoundItemsAfterOreo(isPullToRefresh).subscribeOn(Schedulers.io())

    /**
     * Builds one ChannelSound per channel, in group order, with the default channel appended last.
     * A pull-to-refresh first runs the add-mobile-destination call and only then reads the
     * channels, so a failure there skips the list and reaches onRefresh's error branch.
     */
    private fun getNotificationSoundItemsAfterOreo(isPullToRefresh: Boolean): Single<List<NotificationSoundItem.Sound>> {
        val observable = Single.fromCallable {
            mutableListOf<NotificationSoundItem.Sound>().apply {
                // mapNotNull is used only to visit each group; the items are collected by add on
                // the receiver list, not by the mapped result.
                notificationChannelManager.getChannelGroups(account)?.mapNotNull { group ->
                    // Strip the "<customer name> - " prefix from the group name
                    val grpName = group.name.toString().let {
                        // For example, with customer name "C", the group "C - Ops" becomes "Ops".
                        // A name without that exact prefix is kept whole.
                        if (it.startsWith("${account.customer.name} - ")) {
                            it.substring("${account.customer.name} - ".length)
                        } else {
                            it
                        }
                    }
                    group.channels?.map { channel ->
                        add(
                            NotificationSoundItem.Sound.ChannelSound(
                                notificationSoundManager.getSoundLabel(
                                    pushSoundUri = channel.sound
                                ),
                                grpName,
                                channel.name.toString(),
                                channel.id
                            )
                        )
                    }
                }
                // The default channel's name is shown as the group title, and a fixed string takes
                // the place of the channel name.
                notificationChannelManager.getDefaultChannel()?.let { channel ->
                    add(
                        NotificationSoundItem.Sound.ChannelSound(
                            notificationSoundManager.getSoundLabel(
                                pushSoundUri = channel.sound
                            ),
                            channel.name.toString(),
                            resourceProvider.getString(R.string.default_channel_desc),
                            channel.id
                        )
                    )
                }
            }.toList()
        }
        // The channel read is deferred inside fromCallable, so in the pull case it runs only after
        // the destination call emits.
        return if (isPullToRefresh) {
            addMobileDestinationInteractor.execute(
                AddMobileDestinationInteractor.Params(
                    account
                )
            ).flatMap { observable }
        } else {
            observable
        }
    }

    /**
     * A null uri, or one that loads without extra permission, is submitted at once. A null or
     * empty uri is sent as "Silent". Otherwise the pair is stored and the UI is asked to show the
     * read-permission dialog, to be resumed through onReadPermissionGranted.
     */
    fun onNotificationSoundChanged(uri: Uri?, sound: NotificationSoundItem.Sound.RemoteSound?) {
        if (uri == null || resourceProvider.getUriLoadability(uri) != ResourceProvider.UriLoadable.PERMISSION_REQUIRED) {
            submitNotificationSoundChange(
                if (uri != null && uri.toString().isNotEmpty()) uri.toString() else "Silent",
                sound
            )
        } else {
            permissionRequestedUri = uri
            permissionRequestedSound = sound
            publish(NotificationSoundsEvent.ReadPermissionDialog)
        }
    }

    /**
     * Resubmits the uri and sound stored by onNotificationSoundChanged, using the same "Silent"
     * fallback for a missing or empty uri.
     */
    fun onReadPermissionGranted() {
        val uri = permissionRequestedUri
        submitNotificationSoundChange(
            if (uri != null && uri.toString().isNotEmpty()) uri.toString() else "Silent",
            permissionRequestedSound
        )
    }

    /**
     * Only sounds that carry a rule/preference pair are sent. first supplies the rule id and
     * second the preference id, and a sound without the pair is ignored.
     */
    private fun submitNotificationSoundChange(
        pushSound: String,
        sound: NotificationSoundItem.Sound.RemoteSound?
    ) {
        sound?.rulePreferencePair?.run { submitNotificationSoundChange(pushSound, first.id, second.id) }
    }

    /**
     * Sends the new sound for one rule of one preference on this device. It needs a local user
     * with a device contact id at call time.
     */
    private fun submitNotificationSoundChange(
        pushSound: String,
        ruleId: String,
        preferenceId: String
    ) {
        compositeDisposable += soundOfRuleInteractor.execute(
            UpdateMobileSoundOfRuleInteractor.Params(
                preferenceId,
                ruleId,
                pushSound,
                localUserProvider.get()!!.deviceContactId!!
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setItemLoading(ruleId, true) }.safeSubscribe(
                {
                    // On success the returned preference replaces its stored copy. The in-flight
                    // marker is cleared directly here, while the error path clears it through
                    // setItemLoading.
                    requestList.remove(ruleId)
                    updateDestinationsAndRules(it)
                },
                {
                    setItemLoading(ruleId, false)
                    geniebar.show(GeniebarMessage.Error(it.safeLocalizedMessage))
                }
            )
    }

    /**
     * Replaces, by matching id, the stored preference with the one returned by the server. Every
     * rule of the new preference is marked as belonging to this device before it is stored.
     * Nothing changes when no stored preference has that id.
     */
    private fun updateDestinationsAndRules(preference: Preference) {
        destinationsAndRules?.preferences?.let { listPreference ->
            listPreference.forEachIndexed { i, destPreference ->
                if (preference.id == destPreference.id) {
                    preference.rules?.forEach { rule -> rule.sameDevice = true }
                    (listPreference as MutableList)[i] = preference
                }
            }
        }
    }

    private fun setItemLoading(ruleId: String, isLoading: Boolean) {
        if (isLoading)
            requestList.add(ruleId)
        else
            requestList.remove(ruleId)
    }

    /**
     * Maps channel id to the rule id, preference id and sound uri string of each grouped channel.
     * The rule id is parsed from the channel id and the preference id from the group id. The
     * default channel is not part of any group and is never included.
     */
    private fun getNotificationChannelsSoundSettings(): NotificationChannelSoundSettings {
        val settings = mutableMapOf<String, SoundSetting>()
        notificationChannelManager.getChannelGroups(account)?.forEach { group ->
            group.channels?.forEach { channel ->
                safeLet(
                    NotificationUtil.getRuleIdFromChannelId(channel.id),
                    NotificationUtil.getPreferenceIdFromGroupId(group.id)
                ) { ruleId, preferenceId ->
                    settings[channel.id] = SoundSetting(
                        ruleId,
                        preferenceId,
                        channel.sound?.toString()
                    )
                }
            }
        }
        return NotificationChannelSoundSettings(settings)
    }

    fun onNotificationSoundClicked(notificationSoundItem: NotificationSoundItem.Sound) {
        publish(NotificationSoundsEvent.RingtoneSelect(notificationSoundItem))
    }

    fun onNotificationWarningClicked(notificationSoundItem: NotificationSoundItem.Warning) {
        publish(NotificationSoundsEvent.WarningClicked(notificationSoundItem))
    }

    /**
     * The new volume goes into state and is persisted for every slider value right away; only the
     * analytics report is debounced.
     */
    fun onNotificationVolumeChanged(volume: Int) {
        viewModelScope.launch {
            notificationVolumeDebouncerChannel.send(volume)
        }
        updateState {
            copy(notificationPreferences = notificationPreferences.copy(notificationVolume = volume))
        }
    }

    fun onToggleVibrate(isChecked: Boolean) {
        updateState {
            copy(
                notificationPreferences = notificationPreferences.copy(
                    isVibrationEnabled = isChecked
                )
            )
        }
    }

    fun onToggleInsistentNotification(isChecked: Boolean) {
        myProfileAnalyticsTracker.clickedInsistentNotificationOption(isChecked)
        updateState {
            copy(
                notificationPreferences = notificationPreferences.copy(
                    isInsistentNotificationEnabled = isChecked
                )
            )
        }
    }

    /**
     * Turning the switch on also raises the volume to the device maximum and enables the
     * volume-changed notice, then asks for the sound permission if it is missing. Turning it off
     * clears only the overwrite flag, leaving volume and the notice as they were.
     */
    fun onToggleSoundSettingsSwitch(isChecked: Boolean) {
        myProfileAnalyticsTracker.clickedCriticalAlertOption(isChecked)
        if (isChecked) {
            updateState {
                copy(
                    notificationPreferences = notificationPreferences.copy(
                        notificationVolume = notificationSoundManager.getNotificationMaxVolume(),
                        isOverwriteVolumeEnabled = true,
                        isVolumeChangedNotificationEnabled = true
                    )
                )
            }
            if (!notificationSoundManager.isOverridePermissionGranted()) {
                publish(NotificationSoundsEvent.SoundPermissionDialog)
            }
        } else {
            updateState {
                copy(notificationPreferences = notificationPreferences.copy(isOverwriteVolumeEnabled = false))
            }
        }
    }

    fun onToggleSoundMaximizedInformativeNotificationSwitch(isChecked: Boolean) {
        myProfileAnalyticsTracker.clickedDisplaySilentNotificationOption(isChecked)
        updateState {
            copy(
                notificationPreferences = notificationPreferences.copy(isVolumeChangedNotificationEnabled = isChecked)
            )
        }
    }

    /**
     * Reverts the overwrite flag turned on by onToggleSoundSettingsSwitch when the user declines
     * the needed access.
     */
    fun onUserDenyDoNotDisturbAccess() {
        updateState {
            copy(
                notificationPreferences = notificationPreferences.copy(
                    isOverwriteVolumeEnabled = false
                )
            )
        }
    }

    /**
     * Created with the default capacity, so each send suspends until the onCreate collector takes
     * it. Sending from a launched coroutine keeps the caller from blocking.
     */
    private val notificationVolumeDebouncerChannel = Channel<Int>()

    // Persists the notification preferences whenever the block changes them
    private fun updateState(block: NotificationSoundsState.() -> NotificationSoundsState) {
        // The repository write happens inside the state reducer, so it runs once for each state
        // change whose preferences differ from the previous ones. A block that leaves the
        // preferences equal writes nothing.
        setState {
            val prefOld = notificationPreferences
            block().also {
                if (prefOld != it.notificationPreferences) {
                    devicePreferencesRepository.putDeviceNotificationPreferences(it.notificationPreferences)
                }
            }
        }
    }

    companion object {
        private const val NOTIFICATION_VOLUME_DEBOUNCE = 500L
    }
}
