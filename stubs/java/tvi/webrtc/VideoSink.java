// Stand-in for the WebRTC classes of com.twilio:video-android (not served): only the members this project calls.
package tvi.webrtc;

/** Something a video track renders on. This stand-in carries no media, so no frames arrive. */
public interface VideoSink {
}
