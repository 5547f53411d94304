/*
 * Runs the conference call setup flow. On creation it injects dependencies, colors the status bar
 * and asks the view model to initialize, then reacts to the one-time events the view model emits.
 * Each event does one thing: it swaps the fragment in the container, shows a bottom-sheet picker
 * whose choice goes back to the view model, or hides the keyboard. An event can also leave the
 * screen by launching the Twilio call, opening a meeting URL, or returning a cancel result with an
 * error. The VideoConference passed through newIntent is read lazily from the intent extras.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.iccsetup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.activity.viewModels
import androidx.fragment.app.Fragment

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.activity.BaseActivity
import com.brinolix.opsgenie.base.util.KeyboardUtil
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr
import com.brinolix.opsgenie.base.util.extentions.showDialogFragmentSafely
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory
import com.brinolix.opsgenie.domain.model.ConferenceCallSetup
import com.brinolix.opsgenie.domain.model.VideoConference
import com.brinolix.opsgenie.ui.common.view.SingleSelectionBottomSheetDialogFragment
import com.brinolix.opsgenie.ui.common.view.SingleSelectionItem
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.analytics.IccSetupAnalyticTracker
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments.CallSetupSelectFragment
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments.IccSetupLoadingFragment
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments.ProvideRoomNameFragment
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments.ZoomRedirectionFragment
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.TwilioActivity
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.injectAuthenticated
import com.brinolix.opsgenie.util.extentions.updateStatusBar
import com.brinolix.stategeniebindings.activity.stateGenieEvents

import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

class IccSetupActivity : BaseActivity(R.layout.activity_icc_setup), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var iccSetupAnalyticTracker: IccSetupAnalyticTracker
    override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector

    @Inject
    lateinit var viewModelFactory: SavedStateViewModelFactory
    /**
     * The delegate reads viewModelFactory only on first access, so viewModel must not be touched
     * before injection sets that lateinit field.
     */
    private val viewModel: IccSetupViewModel by viewModels(factoryProducer = { viewModelFactory })

    override fun onCreate(savedInstanceState: Bundle?) {
        injectAuthenticated()
        super.onCreate(savedInstanceState)
        updateStatusBar(true)
        window.statusBarColor = getColorFromAttr(R.attr.colorBackgroundScreenDialog)
        viewModel.initialize()
    }

    /**
     * Throws on first read if the activity was started without the extra that newIntent puts in.
     * Since the property is lazy, the failure surfaces at that read, for example in logScreen, not
     * at creation.
     */
    val videoConference: VideoConference? by lazy {
        intent?.extras?.getParcelable(EXTRA_ICC_SETUP_ACTIVITY_VIDEO_CONFERENCE)
        ?: throw NullPointerException("You have to use newIntent method of this class to generate an instance!")
    }

    /**
     * Replaces whatever is in R.id.container. Only transactions with addToBackStack true can be
     * popped by Back, so of the screens here only ProvideRoomNameFragment returns to the one
     * before it.
     */
    private fun commitFragment(fragment: Fragment, addToBackStack: Boolean) {
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).apply {
            if (addToBackStack)
                addToBackStack(null).commit()
            else
                commit()
        }
    }

    override fun logScreen() {
        iccSetupAnalyticTracker.trackIccSetupScreen(videoConference?.sessionId, videoConference?.entityId)
    }

    private fun onEvent(event: IccSetupEvent) {
        when (event) {
            IccSetupEvent.ShowLoading -> commitFragment(IccSetupLoadingFragment(), false)
            IccSetupEvent.ShowConferenceCallSetup -> {
                commitFragment(CallSetupSelectFragment(), false)
            }
            is IccSetupEvent.ProvideRoomName -> commitFragment(ProvideRoomNameFragment(), true)
            is IccSetupEvent.ShowConferenceCallSetupListDialog -> {
                showDialogFragmentSafely(SHOW_CONFERENCE_CALL_SETUP_LIST_TAG) {
                    SingleSelectionBottomSheetDialogFragment.newInstance<ConferenceCallSetup>(
                        items = event.conferenceCallSetupList.map {
                            // A setup with a null name gets an empty title but keeps the setup
                            // itself as data. The picked item's data is passed to
                            // setSelectedConferenceCallSetup.
                            SingleSelectionItem(title = it.name ?: "", data = it)
                        },
                        callback = { viewModel.setSelectedConferenceCallSetup(it) }
                    )
                }
                // Tracked every time this event arrives, right after the sheet is requested.
                iccSetupAnalyticTracker.trackConferenceCallSetupListScreen()
            }
            IccSetupEvent.ShowZoomRedirection -> {
                commitFragment(ZoomRedirectionFragment(), false)
            }
            IccSetupEvent.HideKeyboard -> {
                KeyboardUtil.hideKeyboard(this)
            }
            is IccSetupEvent.StartTwilioActivity -> {
                startActivity(
                    TwilioActivity.newIntent(
                        this, TwilioActivity.TwilioActivityExtras(event.twilioVideoConferenceDetail)
                    )
                )
                // Swaps the default transition for fades. Finishing removes this setup screen, so
                // Back from the call does not land here.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                finish()
            }
            is IccSetupEvent.Finish -> {
                // The caller receives RESULT_CANCELED with the event's error under
                // RESULT_ERROR_MESSAGE.
                val intent = Intent()
                intent.putExtra(RESULT_ERROR_MESSAGE, event.error)
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
            }
            is IccSetupEvent.JoinZoom -> with(event) {
                // Hands the meeting URL to whichever app handles ACTION_VIEW for it, then closes
                // the setup screen.
                val zoomIntent = Intent(Intent.ACTION_VIEW, Uri.parse(meetingUrl))
                startActivity(zoomIntent)
                finish()
            }
        }.exhaustive
    }

    companion object {
        val EXTRA_ICC_SETUP_ACTIVITY_VIDEO_CONFERENCE = generateExtraKey("EXTRA_ICC_SETUP_ACTIVITY_VIDEO_CONFERENCE")
        val RESULT_ERROR_MESSAGE = generateExtraKey("RESULT_ERROR_MESSAGE")
        private val SHOW_CONFERENCE_CALL_SETUP_LIST_TAG = generateExtraKey("SHOW_CONFERENCE_CALL_SETUP_LIST_TAG")

        /**
         * Only intents built here carry the VideoConference that the videoConference property
         * requires.
         */
        fun newIntent(context: Context, videoConference: VideoConference): Intent {
            val intent = Intent(context, IccSetupActivity::class.java)
            intent.putExtra(EXTRA_ICC_SETUP_ACTIVITY_VIDEO_CONFERENCE, videoConference)
            return intent
        }
    }

    init {
        // Runs during construction, before onCreate injects anything. The view model is therefore
        // passed inside a lambda rather than read here, which keeps the lazy delegate from needing
        // viewModelFactory this early.
        stateGenieEvents({ viewModel.singleTimeEvents() }) { event -> onEvent(event) }
    }
}
