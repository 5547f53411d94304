package com.atlassian.mobilekit.module.atlaskit.staging.span;

import android.view.View;

/**
 * A span that reacts to taps; the movement method marks it pressed while a finger is down on it.
 */
public interface ClickableSpan {
    void onClick(View v);

    default void setPressed(boolean isPressed) {
    }
}
