// Stand-in for the WebRTC classes of com.twilio:video-android (not served): only the members this project calls.
package tvi.webrtc;

import android.hardware.Camera;

/** Lists the device's cameras through android.hardware.Camera, named "Camera N, Facing front|back". */
@SuppressWarnings("deprecation")
public class Camera1Enumerator {

    public String[] getDeviceNames() {
        int count = Camera.getNumberOfCameras();
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            // Unlike WebRTC's enumerator, these names lack the ", Orientation N" part, and a
            // camera whose info query fails throws here instead of being skipped.
            names[i] = "Camera " + i + ", Facing " + (facing(i) == Camera.CameraInfo.CAMERA_FACING_FRONT ? "front" : "back");
        }
        return names;
    }

    public boolean isFrontFacing(String deviceName) {
        return facing(index(deviceName)) == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public boolean isBackFacing(String deviceName) {
        return facing(index(deviceName)) == Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    private static int index(String deviceName) {
        String[] names = new Camera1Enumerator().getDeviceNames();
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(deviceName)) return i;
        }
        throw new IllegalArgumentException("No such camera: " + deviceName);
    }

    private static int facing(int index) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(index, info);
        return info.facing;
    }
}
