// Stand-in for com.twilio:video-android (not served): only the members this project calls.
package com.twilio.video;

import android.content.Context;

/** Entry point: joins a room. */
public final class Video {
    private Video() {
    }

    /**
     * Returns the room at once, in state CONNECTING; the listener hears onConnected (or
     * onConnectFailure) on the main looper.
     */
    public static Room connect(Context context, ConnectOptions connectOptions, Room.Listener roomListener) {
        Room room = new Room(connectOptions, roomListener);
        Room.MAIN.post(room::join);
        return room;
    }
}
