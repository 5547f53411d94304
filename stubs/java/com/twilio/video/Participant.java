// Stand-in for com.twilio:video-android (not served): only the members this project calls.
package com.twilio.video;

/** A member of a room. */
public interface Participant {
    String getIdentity();

    State getState();

    enum State {
        CONNECTED, DISCONNECTED
    }
}
