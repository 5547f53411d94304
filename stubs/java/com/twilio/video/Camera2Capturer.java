// Stand-in for com.twilio:video-android (not served): only the members this project calls.
package com.twilio.video;

/** Only the callback types of the Camera2 capturer are used by this project. */
public class Camera2Capturer {

    public interface Listener {
        void onFirstFrameAvailable();

        void onCameraSwitched(String newCameraId);

        void onError(Camera2Capturer.Exception camera2CapturerException);
    }

    public static class Exception extends java.lang.Exception {
        public Exception(String message) {
            super(message);
        }
    }
}
