// Stand-in for the WebRTC classes of com.twilio:video-android (not served): only the members this project calls.
package tvi.webrtc;

/** A capturer bound to one camera by name; switchCamera() moves to the next camera of the device. */
public class Camera1Capturer implements CameraVideoCapturer {
    private final CameraEventsHandler eventsHandler;
    private String cameraName;

    public Camera1Capturer(String cameraName, CameraEventsHandler eventsHandler, boolean captureToTexture) {
        this.cameraName = cameraName;
        this.eventsHandler = eventsHandler;
    }

    public String getCameraName() {
        return cameraName;
    }

    @Override
    public void switchCamera(CameraSwitchHandler switchEventsHandler) {
        Camera1Enumerator enumerator = new Camera1Enumerator();
        String[] names = enumerator.getDeviceNames();
        if (names.length < 2) {
            if (switchEventsHandler != null) switchEventsHandler.onCameraSwitchError("No camera to switch to.");
            return;
        }
        int current = -1;
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(cameraName)) current = i;
        }
        cameraName = names[(current + 1) % names.length];
        if (eventsHandler != null) eventsHandler.onCameraOpening(cameraName);
        if (switchEventsHandler != null) switchEventsHandler.onCameraSwitchDone(enumerator.isFrontFacing(cameraName));
    }
}
