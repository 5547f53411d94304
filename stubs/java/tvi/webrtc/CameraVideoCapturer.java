// Stand-in for the WebRTC classes of com.twilio:video-android (not served): only the members this project calls.
package tvi.webrtc;

/** A camera-backed VideoCapturer and its callbacks. */
public interface CameraVideoCapturer extends VideoCapturer {

    void switchCamera(CameraSwitchHandler switchEventsHandler);

    interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String errorDescription);
    }

    interface CameraEventsHandler {
        void onCameraError(String errorDescription);

        void onCameraDisconnected();

        void onCameraFreezed(String errorDescription);

        void onCameraOpening(String cameraName);

        void onFirstFrameAvailable();

        void onCameraClosed();
    }
}
