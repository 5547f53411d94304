// Stand-in for com.twilio:video-android (not served): only the members this project calls.
package com.twilio.video;

import android.content.Context;

/** The local microphone track; it can be enabled, disabled and released. */
public class LocalAudioTrack {
    private boolean enabled;
    private boolean released;

    private LocalAudioTrack(boolean enabled) {
        this.enabled = enabled;
    }

    public static LocalAudioTrack create(Context context, boolean enabled) {
        return new LocalAudioTrack(enabled);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void enable(boolean enabled) {
        if (!released) this.enabled = enabled;
    }

    public void release() {
        released = true;
        enabled = false;
    }
}
