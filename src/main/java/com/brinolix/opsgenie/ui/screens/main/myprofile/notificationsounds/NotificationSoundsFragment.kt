/*
 * Shows the user's notification sound settings as a list and passes user actions between that
 * list, the view model and Android system screens. The init block binds the recycler, swipe
 * refresh and empty state to view model state, and a separate event stream opens dialogs, the
 * ringtone picker, notification settings or a warning's URL. System results come back through
 * onActivityResult and onRequestPermissionsResult, which forward a picked ringtone URI or a
 * granted read permission to the view model. The remote sound whose picker is open is kept in a
 * field between launching the picker and receiving its result.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr
import com.brinolix.opsgenie.base.util.extentions.showSafely
import com.brinolix.opsgenie.databinding.FragmentNotificationSoundsBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.domain.manager.DeviceManager
import com.brinolix.opsgenie.domain.manager.NotificationSoundManager
import com.brinolix.opsgenie.ui.common.decoration.ConditionalDividerItemDecoration
import com.brinolix.opsgenie.ui.common.fragment.ToolbarConfigurableFragment
import com.brinolix.opsgenie.ui.screens.main.ToolbarConfiguration
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.adapter.NotificationSoundItem
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.adapter.NotificationSoundsAdapter
import com.brinolix.opsgenie.util.IntentUtil
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.extentions.changeVisibilityOfViewByScroll
import com.brinolix.opsgenie.util.extentions.safeLet
import com.brinolix.opsgenie.util.launchUrl
import com.brinolix.opsgenie.util.shouldEnableDNDFeatures
import com.brinolix.stategeniebindings.fragment.stateGenieEvents
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class NotificationSoundsFragment : BaseFragment(R.layout.fragment_notification_sounds), ToolbarConfigurableFragment {

    /**
     * Scoped to this fragment's own store; the factory lambda reads the injected viewModelFactory
     * only when viewModel is first accessed, so that access must come after onAttach has run
     * injection.
     */
    private val viewModel: NotificationSoundsViewModel by createViewModelLazy(
        NotificationSoundsViewModel::class,
        { viewModelStore },
        { MutableCreationExtras() },
        { viewModelFactory }
    )

    private val binding by FragmentViewBindingDelegate(FragmentNotificationSoundsBinding::class.java, this)

    @Inject
    lateinit var soundManager: NotificationSoundManager

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var deviceManager: DeviceManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var soundsAdapter: NotificationSoundsAdapter

    /**
     * Set just before the ringtone picker starts and handed back with the picked URI in
     * onActivityResult; stays null until a remote sound's picker has been launched, and then the
     * view model receives null.
     */
    private var ringtoneRequestedSound: NotificationSoundItem.Sound.RemoteSound? = null

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so every @Inject field is set before later
        // lifecycle callbacks or the view model factory read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, including the return from system settings screens opened by
        // this fragment, so changes made there can be reloaded.
        viewModel.onRefresh()
    }

    override fun logScreen() = errorEventLogger.recordScreen(AnalyticScreenType.Sounds.screenName)

    init {
        // listenTo picks a value out of the view model state and update applies it to the view;
        // code directly inside setup, outside listenTo, sets the view up without reading state.
        stateGenieFragmentRender(
            { viewModel.state() },
            { binding }
        ) {

            view { recyclerView }.setup {
                // Switch toggles are dispatched by SwitchType to the matching view model method;
                // both sound kinds go to onNotificationSoundClicked, and warning clicks and volume
                // changes are forwarded as they are.
                soundsAdapter = NotificationSoundsAdapter(
                    { toggleEnabled, switchType ->
                        when (switchType) {
                            NotificationSoundItem.Switch.SwitchType.Vibrate -> viewModel.onToggleVibrate(toggleEnabled)
                            NotificationSoundItem.Switch.SwitchType.OverrideDND -> viewModel.onToggleSoundSettingsSwitch(toggleEnabled)
                            NotificationSoundItem.Switch.SwitchType.ShowVolumeChangedNotification -> viewModel.onToggleSoundMaximizedInformativeNotificationSwitch(toggleEnabled)
                            NotificationSoundItem.Switch.SwitchType.AllowInsistentNotification -> viewModel.onToggleInsistentNotification(toggleEnabled)
                        }
                    },
                    { remoteSound -> viewModel.onNotificationSoundClicked(remoteSound) },
                    { channelSound -> viewModel.onNotificationSoundClicked(channelSound) },
                    { warningInfo -> viewModel.onNotificationWarningClicked(warningInfo) },
                    { volumePercentage -> viewModel.onNotificationVolumeChanged(volumePercentage) }
                )

                (itemAnimator as? DefaultItemAnimator)?.run {
                    // With change animations off, a changed item is rebound in place rather than
                    // cross-faded when submitList delivers a new list.
                    supportsChangeAnimations = false
                }
                addItemDecoration(
                    ConditionalDividerItemDecoration(
                        context,
                        context.getColorFromAttr(R.attr.colorDivider),
                        context.resources.getDimensionPixelSize(R.dimen.margin_16dp)
                    )
                )
                changeVisibilityOfViewByScroll(binding.viewToolbarLine)
                layoutManager = LinearLayoutManager(context)
                adapter = soundsAdapter
                // The DND flag is computed from the current context each time the list is built,
                // so listItems gets the device's current capability alongside the resource
                // provider and sound manager.
                listenTo { listItems(resourceProvider, soundManager, shouldEnableDNDFeatures(context)) }.update {
                    soundsAdapter.submitList(it)
                }
            }

            view { swipeRefresh }.setup {
                // A pull gesture refreshes with isPullToRefresh set; the spinner is then driven by
                // ongoingRequest, not by the gesture.
                setOnRefreshListener { viewModel.onRefresh(isPullToRefresh = true) }
                listenTo { ongoingRequest }.update { isOngoing ->
                    updateRefresh(isOngoing)
                }
            }

            view { layoutEmptyState }.setup {
                // The empty state is set once here with a fixed message and no icon; it does not
                // change with state.
                textViewMessage.text = getString(R.string.no_sounds_rule)
                imageViewIcon.visibility = View.GONE
            }
        }

        // Each single-time event maps to one handler; a warning's URL is launched only when both
        // the context and its destinationUrl are non-null.
        stateGenieEvents({ viewModel.singleTimeEvents() }) { event ->
            when (event) {
                is NotificationSoundsEvent.RingtoneSelect -> onRingtoneSelect(event.item)
                is NotificationSoundsEvent.SoundPermissionDialog -> onSoundPermissionDialog()
                is NotificationSoundsEvent.ReadPermissionDialog -> onReadPermissionDialog()
                is NotificationSoundsEvent.WarningClicked -> context.safeLet(event.item.destinationUrl) { context, destinationUrl ->
                    launchUrl(context, destinationUrl)
                }
            }

        }
    }

    private fun onSoundPermissionDialog() {
        val context = context
        // When the fragment is detached or DND features are disabled, the event is dropped and the
        // view model is told nothing.
        if (context != null && shouldEnableDNDFeatures(context)) {
            MaterialDialog(context).showSafely {
                title(R.string.sound_override_permission_dialog_title)
                message(R.string.sound_override_permission_dialog_content)
                positiveButton(R.string.settings) {
                    // IntentUtil gets a message to use when no settings page handles the action;
                    // the outcome is not reported back, but onResume refreshes the view model on
                    // return.
                    val intent = Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
                    IntentUtil.startActivityForAction(
                        requireActivity(),
                        intent,
                        getString(R.string.notification_settings_page_not_found)
                    )
                }
                negativeButton(R.string.dialog_cancel) {
                    viewModel.onUserDenyDoNotDisturbAccess()
                }
                // Dismissing the dialog without a button counts as a denial, the same as Cancel,
                // so the view model hears a denial on every path except Settings.
                onCancel { viewModel.onUserDenyDoNotDisturbAccess() }
            }
        }
    }

    private fun onReadPermissionDialog() {
        // Returns silently when not attached to an activity.
        val activityScope = activity ?: return
        val permissionList = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        val shouldShowRequestPermissionRationale =
            ActivityCompat.shouldShowRequestPermissionRationale(activityScope, Manifest.permission.READ_EXTERNAL_STORAGE)

        // When the system asks for a rationale, the request is made only after OK; Cancel requests
        // nothing and reports nothing. Otherwise the permission is requested directly, and both
        // paths reply through onRequestPermissionsResult with READ_PERMISSION_REQUEST_CODE.
        if (shouldShowRequestPermissionRationale) {
            MaterialDialog(activityScope).showSafely {
                title(R.string.permissions_required)
                message(R.string.read_storage_permission_needed)
                positiveButton(R.string.ok) {
                    requestPermissions(permissionList, READ_PERMISSION_REQUEST_CODE)
                }
                negativeButton(R.string.dialog_cancel)
            }
        } else {
            requestPermissions(permissionList, READ_PERMISSION_REQUEST_CODE)
        }

    }

    private fun onRingtoneSelect(sound: NotificationSoundItem.Sound) {
        when (sound) {
            is NotificationSoundItem.Sound.RemoteSound -> {
                val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALL)
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Tone for ${sound.groupName}")
                // Uri.EMPTY is the default existing URI; the next line replaces it only when the
                // sound has a URI, so a sound without one still sends an explicit value.
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.EMPTY)
                sound.soundUri?.let { intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, it) }
                // Must be stored before launching, because the picker's result carries only the
                // URI and not which sound it was for.
                ringtoneRequestedSound = sound

                startActivityForResult(intent, RINGTONE_REQUEST_CODE)
            }

            is NotificationSoundItem.Sound.ChannelSound -> {
                // If the Huawei action resolves, the app-level notification settings page is
                // opened without a channel id; otherwise the page for the sound's own channel is
                // opened.
                val intent = if (hasCustomHuaweiNotificationAction()) {
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, activity?.packageName)
                } else {
                    Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, activity?.packageName)
                        .putExtra(Settings.EXTRA_CHANNEL_ID, sound.channelId)
                }
                startActivity(intent)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with other request codes, or a cancelled picker, are ignored; ringtoneUri can
        // still be null when data or its extra is missing.
        if (requestCode == RINGTONE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val ringtoneUri: Uri? = data?.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            viewModel.onNotificationSoundChanged(ringtoneUri, ringtoneRequestedSound)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            READ_PERMISSION_REQUEST_CODE -> {
                // Only one permission is requested, so its result is the first entry; an empty
                // array, as for an interrupted request, is treated as not granted.
                if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                    viewModel.onReadPermissionGranted()
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Checks whether the device offers Huawei's own notification settings screen.
     */
    private fun hasCustomHuaweiNotificationAction(): Boolean {
        return activity?.packageManager?.let { packageManager ->
            val intent = Intent("huawei.intent.action.NOTIFICATIONSETTING")
            // API 33 and later use the ResolveInfoFlags overload, earlier versions the int flag;
            // MATCH_DEFAULT_ONLY keeps only activities that startActivity could launch.
            val list = if (Build.VERSION.SDK_INT >= 33) {
                packageManager.queryIntentActivities(
                    intent,
                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
                )
            } else {
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            }
            // True when at least one activity resolves; the outer elvis gives false when there is
            // no activity or package manager.
            list.size > 0
        } ?: false
    }

    override val toolbarConfiguration get() = ToolbarConfiguration("Sounds")

    companion object {
        const val TAG = "notification_sounds"
        // Request codes tell the picker result apart from the permission result, so the two values
        // must stay different.
        const val RINGTONE_REQUEST_CODE = 273
        const val READ_PERMISSION_REQUEST_CODE = 290

        fun newInstance() = NotificationSoundsFragment()
    }
}
