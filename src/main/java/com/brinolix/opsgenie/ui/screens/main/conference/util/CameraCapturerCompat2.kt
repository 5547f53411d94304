/*
 * Wraps an optional Camera1Capturer so callers get a VideoCapturer and a switch action without
 * handling camera callbacks. A capturer is created only when a camera source id is given. Both
 * handlers passed to it ignore every event, so camera errors, disconnects and switch results are
 * never reported to anyone.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.util

import tvi.webrtc.Camera1Capturer
import tvi.webrtc.CameraVideoCapturer
import tvi.webrtc.VideoCapturer

class CameraCapturerCompat2(availableCameraSourceId: String?) {

    val emptySwitchHandler: CameraVideoCapturer.CameraSwitchHandler = object : CameraVideoCapturer.CameraSwitchHandler {
        override fun onCameraSwitchDone(isFrontCamera: Boolean) {
        }

        override fun onCameraSwitchError(errorDescription: String?) {
        }
    }

    val emptyEventsHandler: CameraVideoCapturer.CameraEventsHandler = object : CameraVideoCapturer.CameraEventsHandler {
        override fun onCameraError(errorDescription: String?) {
        }

        override fun onCameraDisconnected() {
        }

        override fun onCameraFreezed(errorDescription: String?) {
        }

        override fun onCameraOpening(cameraName: String?) {
        }

        override fun onFirstFrameAvailable() {
        }

        override fun onCameraClosed() {
        }
    }

    private var camera1Capturer: Camera1Capturer? = null

    init {
        // A null id leaves the capturer null, so videoCapturer returns null and switchCamera does
        // nothing.
        if (availableCameraSourceId != null) {
            camera1Capturer = Camera1Capturer(
                availableCameraSourceId, emptyEventsHandler, false
            )
        }
    }

    internal fun switchCamera() {
        camera1Capturer?.switchCamera(emptySwitchHandler)
    }

    internal val videoCapturer: VideoCapturer?
        get() {
            return camera1Capturer
        }


}
