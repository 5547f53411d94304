// Stand-in for the WebRTC classes of com.twilio:video-android (not served): only the members this project calls.
package tvi.webrtc;

/** A source of local video for LocalVideoTrack.create. */
public interface VideoCapturer {
}
