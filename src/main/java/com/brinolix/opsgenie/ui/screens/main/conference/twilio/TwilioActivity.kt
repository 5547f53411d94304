/*
 * Runs a video conference screen for one conference. onCreate reads the conference detail from the
 * launch intent, builds a TwilioController over the primary and thumbnail video views, requests
 * camera and microphone permissions and hands the detail to TwilioViewModel. The view model drives
 * the screen in two ways: one-off events (connect, leave, participant list, connected,
 * disconnected, start or stop rendering) are routed to the controller in the init block, while its
 * state is drawn through twilioStateRenderer. Local tracks are built in onStart and after a
 * permission result, are enabled only while the activity is started and the matching view-model
 * toggle is on, and are released in onDestroy. Back, leaving the app and the PiP button try
 * picture-in-picture once the room is joined.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import android.view.View
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Outline
import android.os.Bundle
import android.os.Parcelable
import android.util.Rational
import android.util.TypedValue
import android.view.MenuItem
import android.view.ViewOutlineProvider
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.audiogenie.AudioGenie
import com.brinolix.opsgenie.base.internal.ui.activity.BaseActivity
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.util.binding.ActivityViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.showSafely
import com.brinolix.opsgenie.databinding.ActivityTwilioBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.domain.RuntimeStorage
import com.brinolix.opsgenie.domain.manager.DeviceManager
import com.brinolix.opsgenie.domain.manager.OGPermission
import com.brinolix.opsgenie.domain.manager.PermissionManager
import com.brinolix.opsgenie.domain.model.TwilioVideoConferenceDetail
import com.brinolix.opsgenie.ui.common.LoadableStatus
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.analytics.TwilioAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.conference.util.CameraCapturerCompat2
import com.brinolix.opsgenie.ui.screens.main.conference.util.FullScreenActivityManager
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.injectAuthenticated
import com.brinolix.opsgenie.util.extentions.updateStatusBar
import com.brinolix.stategeniebindings.activity.stateGenieActivityRender
import com.brinolix.stategeniebindings.activity.stateGenieEvents
import com.twilio.video.VideoScaleType
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import tvi.webrtc.Camera1Enumerator

/**
 * Maps a control's on/off state onto View.isActivated, which state-based drawables can react to.
 */
fun View.setTwilioControlActive(isActive: Boolean) {
    this.isActivated = isActive
}

class TwilioActivity : BaseActivity(R.layout.activity_twilio) {

    /**
     * Starts true so the track enable flags stay off until onStart clears it. The PiP-closed
     * handler also reads it to decide whether to end the call.
     */
    private var onBackground = true

    /**
     * Every change re-applies the enable flags on the local tracks, so going to the background
     * mutes camera and mic without touching the user's toggles.
     */
    private fun setOnBackground(value: Boolean) {
        onBackground = value
        checkAudioAndVideoTracks()
    }

    companion object {

        /**
         * newIntent writes and processIntent reads the extras under this one key.
         */
        private val EXTRA_TWILIO_ACTIVITY = generateExtraKey("twilio_activity")
        /**
         * PRIMARY and THUMBNAIL are the keys of the renderer map given to TwilioController, and
         * the ids passed to its play and mirror methods.
         */
        const val PRIMARY = "primary"
        const val THUMBNAIL = "thumbnail"
        /**
         * onRequestPermissionsResult only reacts to this code.
         */
        const val CAMERA_MIC_PERMISSION_REQUEST_CODE = 802

        fun newIntent(context: Context, extras: TwilioActivityExtras): Intent =
            Intent(context, TwilioActivity::class.java).apply {
                this.putExtra(EXTRA_TWILIO_ACTIVITY, extras)
                // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context that is not an
                // activity.
                this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

        /**
         * Returns null when the extra is absent, which makes onCreate show a toast and finish.
         */
        fun processIntent(intent: Intent) =
            intent.getParcelableExtra<TwilioActivityExtras>(EXTRA_TWILIO_ACTIVITY)
    }

    @Parcelize
    data class TwilioActivityExtras(
        val twilioVideoConferenceDetail: TwilioVideoConferenceDetail
    ) : Parcelable

    @Inject
    lateinit var twilioAnalyticsTracker: TwilioAnalyticsTracker

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var runtimeStorage: RuntimeStorage

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var fullScreenManager: FullScreenActivityManager

    /**
     * Built in onCreate before the intent check, so onDestroy can still use it when the activity
     * finishes early for missing data.
     */
    private lateinit var twilioController: TwilioController

    private lateinit var twilioVideoConferenceDetail: TwilioVideoConferenceDetail

    @Inject
    lateinit var deviceManager: DeviceManager

    /**
     * A tapped participant is stored as selected in the view model. The adapter's highlight is
     * copied back from there on each ParticipantList event.
     */
    private val participantAdapter = ParticipantAdapter {
        viewModel.selectedParticipant = it
    }

    private val binding: ActivityTwilioBinding by ActivityViewBindingDelegate(ActivityTwilioBinding::class.java)
    private val viewModel: TwilioViewModel by viewModels { viewModelFactory }

    /**
     * Both subscriptions receive the view model as lambdas, so it is only read when the bindings
     * invoke them, not while the activity is being constructed.
     */
    init {
        stateGenieEvents({ viewModel.singleTimeEvents() }) {
            when (it) {
                is TwilioEvent.ConnectToRoom -> twilioController.connect(it.token, it.roomName, viewModel)
                is TwilioEvent.LeaveRoom ->
                    if (twilioController.dismiss(it.dismissedId)) {
                        // dismiss returns true only when the dismissed id is the local
                        // participant's identity, so only the removed user sees this message.
                        geniebar.show(GeniebarMessage.Error(getString(R.string.you_have_been_kicked)))
                    }
                is TwilioEvent.ParticipantList -> {
                    // The local video is moved only when the participant count changes. An empty
                    // list puts the local video on the primary view; any other list puts it on the
                    // thumbnail. Going from 0 to 1 moves it to the thumbnail, while going from 2
                    // to 3 leaves it where it is.
                    if (it.list.size != participantAdapter.unreliableItemCount) {
                        if (it.list.isEmpty()) {
                            moveLocalToPrimary()
                        } else {
                            moveLocalToThumbnail()
                        }
                    }
                    participantAdapter.submitList(it.list)
                    // Re-applied after every submission so the highlight follows the view model's
                    // selection.
                    participantAdapter.selectedParticipant = viewModel.selectedParticipant
                }
                is TwilioEvent.Connected -> twilioController.startAudio()
                is TwilioEvent.Disconnected -> twilioController.stopAudio()
                is TwilioEvent.StartRendering -> twilioController.playRemoteVideo(it.participant, PRIMARY)
                is TwilioEvent.StopRendering -> twilioController.stopRemoteVideo(it.participant)
            }
        }

        // Draws view-model state onto the binding through twilioStateRenderer.
        stateGenieActivityRender({ viewModel.state() }, { binding }, ::twilioStateRenderer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so the injected fields are ready for anything
        // the superclass does during creation.
        injectAuthenticated()
        super.onCreate(savedInstanceState)
        setupVisualBehavior()

        // The audio-device callback tells the view model whether Bluetooth is among the available
        // audio devices each time the controller reports a device change.
        twilioController = TwilioController(
            this,
            mapOf(Pair(THUMBNAIL, binding.thumbnailVideoView), Pair(PRIMARY, binding.primaryVideoView))
        ) { _, availableAudioDevices ->
            viewModel.setBluetoothExists(availableAudioDevices.contains(AudioGenie.AudioDevice.BLUETOOTH))
        }

        // If the extras are missing, the activity shows a toast, finishes and returns, which skips
        // all remaining setup.
        twilioVideoConferenceDetail = processIntent(intent)?.twilioVideoConferenceDetail ?: run {
            Toast.makeText(this, getString(R.string.cannot_start_conference_insufficient_data), Toast.LENGTH_LONG)
                .show()
            finish()
            return
        }

        binding.participantRecyclerView.apply {
            adapter = participantAdapter
            val layoutManager = LinearLayoutManager(this@TwilioActivity).apply {
                orientation = LinearLayoutManager.VERTICAL
                // stackFromEnd anchors the participant list to the bottom of the view.
                stackFromEnd = true
            }
            setLayoutManager(layoutManager)
            (itemAnimator as? DefaultItemAnimator)?.apply {
                // Turning off change animations stops items from cross-fading when only their
                // content, such as the selection, changes.
                supportsChangeAnimations = false
            }
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        setupListeners()
        // Permissions are requested before the view model is initialized. If they are granted
        // later, onRequestPermissionsResult builds the tracks.
        requestPermissionForCameraAndMicrophone()

        viewModel.initialize(twilioVideoConferenceDetail)

        binding.actionButtons.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The 24dp corner radius is converted to pixels, for example 72px at a display
                // density of 3.0.
                val radius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    24f, resources.displayMetrics
                )
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }

        // Clipping to the rounded outline trims the button container's children to its rounded
        // corners.
        binding.actionButtons.clipToOutline = true
        binding.primaryVideoView.setVideoScaleType(VideoScaleType.ASPECT_BALANCED)
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        twilioAnalyticsTracker.trackPiPMode(isInPictureInPictureMode)
        if (isInPictureInPictureMode) {
            viewModel.setFullScreen(true)
        } else {
            // The picture-in-picture window was closed while the activity is not visible
            if (onBackground) {
                // Closing the PiP window while the activity is stopped ends the call: the
                // active-call marker is cleared, audio routing stops and the activity finishes.
                // Expanding PiP back while the activity is started only leaves full-screen mode.
                runtimeStorage.activeVideoConferenceCall = null
                twilioController.stopAudio()
                finish()
            }
            viewModel.setFullScreen(false)
        }
    }

    private fun setupVisualBehavior() {
        setSupportActionBar(binding.toolbar)
        // The screen rotates with the device's orientation sensor.
        requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.titleTextView.setTextColor(resourceProvider.getColor(android.R.color.white))
        title = getString(R.string.video_conference)

        updateStatusBar(false)
    }

    private fun setupListeners() {

        binding.switchCameraActionFab.setOnClickListener {
            // Does nothing until a capturer exists. After the switch, mirroring is turned off on
            // whichever view shows the local video, or on PRIMARY if none has yet.
            cameraCapturerCompat?.switchCamera()
            twilioController.setMirror(twilioController.lastLocalVideoTrackRenderer ?: PRIMARY, false)
        }

        binding.localVideoActionFab.setOnClickListener {
            // The toggle returns the new enabled state, or false when no track exists. That value
            // is stored so that checkAudioAndVideoTracks re-applies it after backgrounding.
            viewModel.setCameraToggle(twilioController.toggleLocalVideoEnabled())
        }

        binding.muteActionFab.setOnClickListener {
            // Same as the camera toggle, for the microphone track.
            viewModel.setMicToggle(twilioController.toggleLocalAudioEnabled())
        }

        binding.bluetoothFab.setOnClickListener {
            // toggleBluetooth returns true when it has just selected Bluetooth.
            viewModel.setBluetoothToggle(twilioController.toggleBluetooth())
        }

        binding.joinSession.setOnClickListener {
            viewModel.joinSession()
        }

        binding.pipFab.setOnClickListener {
            startPictureInPicture()
        }

        binding.connectActionFab.setOnClickListener {
            twilioAnalyticsTracker.trackEndSessionClickUIEvent()
            // This only ends the room. The view model was passed to connect as the room listener,
            // so it learns of the disconnect through those callbacks.
            twilioController.disconnect()
        }

        binding.primaryVideoView.setOnClickListener {
            // The onResume subscription maps system UI visibility back into the view model, so
            // hidden UI means full screen.
            fullScreenManager.toggleUI()
        }

    }

    /**
     * PiP is entered only once joinRoom is SUCCESS, and the return value tells onBackPressed
     * whether to fall back to a normal back. The ratio follows the primary view's shape: 1080x1920
     * gives 9:16, and a square view counts as landscape and gives 16:9.
     */
    private fun startPictureInPicture(): Boolean =
        if (viewModel.state().value.joinRoom == LoadableStatus.SUCCESS) {
            val width = binding.primaryVideoView.width
            val height = binding.primaryVideoView.height
            val aspectRatio = if (width >= height) Rational(16, 9) else Rational(9, 16)
            enterPictureInPictureMode(PictureInPictureParams.Builder().setAspectRatio(aspectRatio).build())
            true
        } else {
            false
        }

    /**
     * Called when the user leaves the app, for example with the home button. It switches to
     * full-screen state and then tries PiP.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        viewModel.setFullScreen(true)
        startPictureInPicture()
    }

    /**
     * Used when no remote participants remain. Mirroring is turned off right after playLocalVideo
     * has turned it on.
     */
    private fun moveLocalToPrimary() {
        twilioController.playLocalVideo(PRIMARY)
        twilioController.setMirror(PRIMARY, false)
        viewModel.setLocalVideoAtPrimary(true)
    }

    private fun moveLocalToThumbnail() {
        twilioController.playLocalVideo(THUMBNAIL)
        twilioController.setMirror(THUMBNAIL, false)
        viewModel.setLocalVideoAtPrimary(false)
    }

    /**
     * Effective state is the toggle AND foreground. For example, cameraToggle true while
     * backgrounded disables the camera, and the next onStart enables it again.
     */
    private fun checkAudioAndVideoTracks() {
        twilioController.setLocalVideoEnabled(viewModel.state().value.cameraToggle && !onBackground)
        twilioController.setLocalAudioEnabled(viewModel.state().value.micToggle && !onBackground)
    }

    /**
     * Tracks are created before the foreground flag is cleared, because setOnBackground only
     * enables tracks that already exist.
     */
    override fun onStart() {
        super.onStart()
        createAudioAndVideoTracks()
        setOnBackground(false)
    }

    override fun onResume() {
        super.onResume()
        // Subscribes again on every resume and pairs with the manager's pause and stop calls.
        fullScreenManager.subscribe(this) { isShown ->
            viewModel.setFullScreen(isShown.not())
        }
        fullScreenManager.onResume()
    }

    override fun onPause() {
        super.onPause()
        fullScreenManager.onPause()
    }

    override fun onStop() {
        super.onStop()
        fullScreenManager.onStop()
        // Marks the activity as background, which disables both local tracks while keeping the
        // toggles.
        setOnBackground(true)
    }

    override fun onDestroy() {
        // Disconnects first, then releases the tracks, unpublishing them from the room if it still
        // exists.
        twilioController.disconnect()
        releaseAudioAndVideoTracks()
        runtimeStorage.activeVideoConferenceCall = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                // Up navigation calls the superclass back handling directly, so it skips the PiP
                // attempt made in onBackPressed.
                super.onBackPressed()
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onBackPressed() {
        // When the room is joined, back enters PiP instead of leaving.
        if (!startPictureInPicture()) {
            super.onBackPressed()
        }
    }

    /**
     * Created once in createAudioAndVideoTracks and reused by later onStart calls. It stays null
     * without camera permission or a usable camera.
     */
    private var cameraCapturerCompat: CameraCapturerCompat2? = null

    override fun logScreen() {
        twilioAnalyticsTracker.trackVideoConferenceScreen()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs for any result with this code, granted or denied. createAudioAndVideoTracks
        // re-checks both permissions itself.
        if (requestCode == CAMERA_MIC_PERMISSION_REQUEST_CODE) {
            createAudioAndVideoTracks()
        }
    }

    private fun requestPermissionForCameraAndMicrophone() {
        // Collects only the permissions not yet granted. For example, with camera granted and mic
        // not, the array holds only the MIC value.
        val resultPermissions = listOf(
            if (permissionManager.isPermissionGranted(OGPermission.CAMERA)) {
                null
            } else {
                OGPermission.CAMERA.value
            },
            if (permissionManager.isPermissionGranted(OGPermission.MIC)) {
                null
            } else {
                OGPermission.MIC.value
            }
        ).filterNotNull().toTypedArray()
        // When either permission needs a rationale, a dialog explains why and requests on OK.
        // Cancel requests nothing.
        if (permissionManager.shouldShowRationale(this, OGPermission.CAMERA) ||
            permissionManager.shouldShowRationale(this, OGPermission.MIC)
        ) {
            MaterialDialog(this).showSafely {
                title(R.string.permissions_required)
                message(R.string.camera_and_mic_permissions_needed)
                positiveButton(
                    R.string.ok,
                    click = {
                        ActivityCompat.requestPermissions(
                            this@TwilioActivity,
                            resultPermissions,
                            CAMERA_MIC_PERMISSION_REQUEST_CODE
                        )
                    }
                )
                negativeButton(R.string.dialog_cancel)
            }
        } else {
            // No request is made when both permissions are already granted.
            if (resultPermissions.isNotEmpty()) {
                ActivityCompat.requestPermissions(
                    this,
                    resultPermissions,
                    CAMERA_MIC_PERMISSION_REQUEST_CODE
                )
            }
        }
    }

    private fun createAudioAndVideoTracks() {
        val cameraPermission = permissionManager.isPermissionGranted(OGPermission.CAMERA)
        val micPermission = permissionManager.isPermissionGranted(OGPermission.MIC)

        // The permission results feed the view model's cameraEnabled and micEnabled derivations.
        viewModel.setCameraPermission(cameraPermission)
        viewModel.setMicPermission(micPermission)

        viewModel.setBluetoothExists(twilioController.isBluetoothAvailable())

        // createLocalAudioTrack keeps an existing track, so repeated calls are harmless.
        if (micPermission) {
            twilioController.createLocalAudioTrack()
        }

        if (cameraPermission) {
            val cameraSourceId = getAvailableCameraSourceId()
            if (cameraSourceId != null) {
                viewModel.setCameraAvailable(true)

                // The capturer is bound to the first camera found and is not rebuilt on later
                // calls.
                if (cameraCapturerCompat == null) {
                    cameraCapturerCompat = CameraCapturerCompat2(cameraSourceId)
                }
                // Until the room is joined, forceToRenew builds a fresh video track on every call.
                // Once joined, the existing track is kept. The track is then drawn on the last
                // local renderer, or on PRIMARY the first time.
                cameraCapturerCompat?.videoCapturer?.let { videoCapturer ->
                    twilioController.createLocalVideoTrack(
                        videoCapturer,
                        viewModel.state().value.joinRoom != LoadableStatus.SUCCESS
                    )
                    twilioController.playLocalVideo(twilioController.lastLocalVideoTrackRenderer ?: PRIMARY)
                }
                viewModel.setMultipleCamerasAvailable(getMultipleCamerasExist())
            } else {
                viewModel.setCameraAvailable(false)
                // The message is posted to the root view's queue instead of being shown in place.
                binding.root.post {
                    geniebar.show(GeniebarMessage.Error(getString(R.string.could_not_connect_to_camera)))
                }
            }
        } else {
            viewModel.setCameraAvailable(false)
            binding.root.post {
                geniebar.show(GeniebarMessage.Error(getString(R.string.camera_and_mic_permissions_needed)))
            }
        }
    }

    private fun releaseAudioAndVideoTracks() {
        twilioController.stopAudio()
        twilioController.releaseLocalVideoTrack()
        twilioController.releaseLocalAudioTrack()
    }

    /**
     * Prefers the first front-facing camera, then the first back-facing one, and returns null when
     * neither exists.
     */
    private fun getAvailableCameraSourceId(): String? {
        val cameraEnumerator = Camera1Enumerator()
        var cameraName =
            cameraEnumerator.deviceNames.firstOrNull { cameraEnumerator.isFrontFacing(it) }
        if (cameraName == null) {
            cameraName = cameraEnumerator.deviceNames.firstOrNull { cameraEnumerator.isBackFacing(it) }
        }
        return cameraName
    }

    /**
     * True only when at least one front-facing and at least one back-facing camera exist. Two
     * front cameras alone give false.
     */
    private fun getMultipleCamerasExist(): Boolean {
        val cameraEnumerator = Camera1Enumerator()
        val cameraName = cameraEnumerator.deviceNames.firstOrNull { cameraEnumerator.isFrontFacing(it) }
        val anotherCameraName = cameraEnumerator.deviceNames.firstOrNull { cameraEnumerator.isBackFacing(it) }
        return cameraName != null && anotherCameraName != null
    }
}
