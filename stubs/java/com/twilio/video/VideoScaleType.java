// Stand-in for com.twilio:video-android (not served): only the members this project calls.
package com.twilio.video;

/** How a VideoView fits a frame into its bounds. */
public enum VideoScaleType {
    ASPECT_FIT, ASPECT_FILL, ASPECT_BALANCED
}
