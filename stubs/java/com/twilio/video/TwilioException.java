// Stand-in for com.twilio:video-android (not served): only the members this project calls.
package com.twilio.video;

/** An error from the video service, with a Twilio error code. */
public class TwilioException extends Exception {
    private final int code;

    public TwilioException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
