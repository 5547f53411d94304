/*
 * Camera2Capturer.Listener whose three callbacks do nothing, so a subclass can override only the
 * camera events it needs.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.util;

import com.twilio.video.Camera2Capturer;

public class DefaultCameraCapturerListener implements Camera2Capturer.Listener {
    @Override
    public void onFirstFrameAvailable() {
    }

    @Override
    public void onCameraSwitched(String newCameraId) {
    }

    @Override
    public void onError(Camera2Capturer.Exception camera2CapturerException) {
    }
}
