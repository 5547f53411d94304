/*
 * Shows one alert's info tab. Injection in onAttach sets viewModelFactory, and the view model is
 * created lazily through that factory. The init block registers a renderer over viewModel.state()
 * and a handler for viewModel.singleTimeEvents(). observeViewModel starts the load. Clicks on
 * phone, video and attachments either forward to the view model or open dialogs and sheets
 * directly. The alert id is read from the arguments that newInstance writes.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import com.afollestad.materialdialogs.MaterialDialog
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseViewPagerFragment
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.showDialogFragmentSafely
import com.brinolix.opsgenie.base.util.extentions.showSafely
import com.brinolix.opsgenie.base.util.extentions.showSnackbarMessage
import com.brinolix.opsgenie.databinding.FragmentAlertDetailInfoBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.domain.model.Attachment
import com.brinolix.opsgenie.domain.model.ConferenceCallSetup
import com.brinolix.opsgenie.domain.model.IncidentIdentifier
import com.brinolix.opsgenie.domain.model.IncidentIdentifierType
import com.brinolix.opsgenie.domain.model.VideoConference
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivity
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailFragment
import com.brinolix.opsgenie.ui.screens.main.pushFragment
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.launchAlertDetailInJiraAppIfAvailable
import com.brinolix.stategeniebindings.fragment.stateGenieEvents
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The Info tab of the alert detail. The AlertDetailInfoFragment3_* classes are its render pieces;
 * the other helpers of this package (sheets, dialogs, handlers) are its callbacks.
 */
class AlertDetailInfoFragment : BaseViewPagerFragment(R.layout.fragment_alert_detail_info),
    HasAndroidInjector {

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var devicePolicyApi: DevicePolicyApi

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * This lets child fragments obtain their injector through this fragment, as HasAndroidInjector
     * requires.
     */
    override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector

    internal val binding: FragmentAlertDetailInfoBinding by FragmentViewBindingDelegate(
        FragmentAlertDetailInfoBinding::class.java,
        this
    )

    /**
     * The factory lambda runs at first access, not at construction, so the lateinit
     * viewModelFactory is read only then. The store comes from
     * FragmentViewModelStoreProvider(this).
     */
    internal val viewModel: AlertDetailInfoViewModel by createViewModelLazy(
        AlertDetailInfoViewModel::class,
        FragmentViewModelStoreProvider(this),
        FragmentCreationExtrasProvider,
        { viewModelFactory }
    )

    /**
     * Throws on first access if the fragment was not built through newInstance.
     */
    val alertId: String by lazy {
        // For example, newInstance("a1") writes "a1" under EXTRA_ALERT_ID and this reads it back.
        // The lazy delegate keeps the value after the first read.
        arguments?.getString(EXTRA_ALERT_ID)
            ?: throw NullPointerException("alertId cannot be null!")
    }

    /**
     * It is lateinit, so reading it before any assignment throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var adapter: AlertDetailInfoAdapter
    /**
     * It stays null until onPrepareOptionsMenu has run.
     */
    internal var moreMenuItem: MenuItem? = null

    init {
        // The state stream and the binding are passed as lambdas because the view model's factory
        // is not yet injected and no view exists while the constructor runs.
        stateGenieFragmentRender({ viewModel.state() }, { binding }) {
            // Each render helper is given this@AlertDetailInfoFragment, the fragment itself,
            // because a plain this here is the render block's receiver.
            listenTo(AlertDetailInfoFragment3_1).update(AlertDetailInfoFragment3_2(this@AlertDetailInfoFragment))
            // Here the first argument is the render block's own receiver, passed together with the
            // fragment.
            view(AlertDetailInfoFragment3_3).setup(AlertDetailInfoFragment3_4(this, this@AlertDetailInfoFragment))
            view(AlertDetailInfoFragment3_5).setup(AlertDetailInfoListSetup(this@AlertDetailInfoFragment))
            listenTo(AlertDetailInfoFragment3_10).update(AlertDetailInfoFragment3_11(this@AlertDetailInfoFragment))
            view { bannerTransition }.setup(TransitionBannerBinder(this, this@AlertDetailInfoFragment))
        }

        // There is one branch per AlertDetailInfoEvent type. A null atlassianCloudName falls back
        // to "examplesite", and the dialog branches do nothing while context is null.
        stateGenieEvents({ viewModel.singleTimeEvents() }) { event ->
            when (event) {
                is AlertDetailInfoEvent.NavigateToIncidentDetail -> pushFragment(
                    IncidentDetailFragment.newInstance(IncidentIdentifier(event.incidentId, IncidentIdentifierType.Id)),
                    "incident_detail_${event.incidentId}"
                )
                is AlertDetailInfoEvent.NavigateToAlertDetailsInJiraCloud -> launchAlertDetailInJiraAppIfAvailable(
                    event.isJiraAppAvailable, event.atlassianCloudName ?: "examplesite", event.alertId, requireContext()
                )
                is AlertDetailInfoEvent.NavigateToIccSetup -> startActivityForResult(
                    IccSetupActivity.newIntent(requireContext(), event.videoConference), REQUEST_CODE_ICC_SETUP
                )
                is AlertDetailInfoEvent.ShowMoreMenuActions -> showDialogFragmentSafely("single_selection_${alertId}_more_menu_actions",
                    MoreMenuSheetFactory(event.actions, this, event.onActionSelected))
                is AlertDetailInfoEvent.ShowConfirmationDialog -> context?.let {
                    // The dialog is skipped silently when the fragment has no context, for example
                    // after detach.
                    MaterialDialog(it).showSafely(ConfirmationDialogSetup(event.message, event.onConfirm))
                }
                is AlertDetailInfoEvent.ShareAlertUrl -> with(Intent(Intent.ACTION_SEND)) {
                    // This sends plain text with ACTION_SEND, wrapped in a chooser so the user
                    // picks the target app each time.
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, event.text)
                    startActivity(Intent.createChooser(this, "Share via"))
                }
                is AlertDetailInfoEvent.ShowDialogFragment -> showDialogFragmentSafely(event.tag, ShowDialogFragmentGetter(event))
                is AlertDetailInfoEvent.ShowDialog -> context?.let { event.showDialog(it) }
            }.exhaustive
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the factory is set before viewModel is read.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not
        // called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_alert_detail, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The item is looked up on every prepare and stored so it can still be reached after this
        // call.
        moreMenuItem = menu.findItem(R.id.action_more)
        // This is the same AlertDetailInfoFragment3_1 that is passed to listenTo in the render
        // block, applied here once to the current state value.
        moreMenuItem?.isVisible = AlertDetailInfoFragment3_1(viewModel.state().value)
        // Returning true marks the click as handled, so it is not passed on to
        // onOptionsItemSelected.
        moreMenuItem?.setOnMenuItemClickListener {
            viewModel.onMoreMenuItemClicked()
            true
        }
    }

    override fun observeViewModel() {
        viewModel.loadAlertDetail()
    }

    internal fun viewAttachment(attachment: Attachment) {
        // For example, an attachment named "log.txt" gets the tag "view_attachment_log.txt".
        showDialogFragmentSafely("view_attachment_${attachment.name}", ViewAttachmentFactory(attachment))
    }

    internal fun onVideoCallClick(videoConference: VideoConference) {
        viewModel.onVideoCallClicked(videoConference)
    }

    /**
     * One setup is joined at once; for several, the user picks one from a sheet first.
     */
    internal fun onPhoneCallClick(audioCallList: List<ConferenceCallSetup>) {
        // An empty list also goes to the selection sheet, because only a size of exactly 1 takes
        // the direct path.
        if (audioCallList.size == 1) {
            showDialogToJoinAudioCall(audioCallList.first())
        } else {
            showDialogFragmentSafely("single_selection_${alertId}_audio_calls",
                AudioCallSelectionSheetFactory(audioCallList, this))
        }
    }

    internal fun showDialogToJoinAudioCall(audioCall: ConferenceCallSetup) {
        val context = context ?: return
        // The number to dial prefers callNumber over formattedCallNumber. If both are null, no
        // dialog appears.
        val phoneNumber = audioCall.callNumber ?: audioCall.formattedCallNumber ?: return
        // For example, name "Bridge", formattedCallNumber "+1 555 0100" and accessCode "42" give
        // the lines "Bridge", "+1 555 0100" and "Access code: 42". The second line falls back to
        // the dialed number when no formatted one exists.
        val contentBuilder = StringBuilder().apply {
            audioCall.name?.let { appendLine(it) }
            appendLine(audioCall.formattedCallNumber ?: phoneNumber)
            audioCall.accessCode?.let { append("Access code: ").append(it) }
        }
        // The configurer gets both the text and the raw phoneNumber, so the number shown and the
        // number used can differ.
        MaterialDialog(context).showSafely(JoinAudioCallDialogConfigurer(contentBuilder, context, phoneNumber, this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a cancelled ICC setup that carries an error message is reported.
        if (requestCode == REQUEST_CODE_ICC_SETUP && resultCode == Activity.RESULT_CANCELED) {
            // A null Intent, or a result without the error message extra, shows nothing.
            data?.getStringExtra(IccSetupActivity.RESULT_ERROR_MESSAGE)?.let {
                showSnackbarMessage(GeniebarMessage.Error(it))
            }
        }
    }

    companion object {
        /**
         * This request code ties onActivityResult back to the ICC setup launch.
         */
        private const val REQUEST_CODE_ICC_SETUP = 3001
        /**
         * The key comes from generateExtraKey, so writing the argument in newInstance and reading
         * it in alertId must both use this constant.
         */
        private val EXTRA_ALERT_ID = generateExtraKey("alert_id")

        /**
         * This is the only way shown here to set the alert id argument that alertId requires.
         */
        fun newInstance(alertId: String) = AlertDetailInfoFragment().apply {
            arguments = bundleOf(EXTRA_ALERT_ID to alertId)
        }
    }
}
