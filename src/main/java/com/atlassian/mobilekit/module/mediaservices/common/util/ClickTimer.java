/*
 * Drops any click that arrives within 300 ms of the last accepted one, reading time from a static
 * clock that every timer shares and that can be swapped out.
 */
package com.atlassian.mobilekit.module.mediaservices.common.util;

public class ClickTimer {

    public static Clock clock = new Clock();

    private static final long CLICK_INTERVAL = 300;
    private long lastClickTime;

    public ClickTimer() {
        // Creation starts the first window, so a click right after construction is ignored.
        lastClickTime = clock.currentTimeMillis();
    }

    public boolean shouldHandleClick() {
        boolean handleClick = false;
        long currentTime = clock.currentTimeMillis();
        if( (currentTime - lastClickTime) >= CLICK_INTERVAL ) {
            lastClickTime = currentTime;
            handleClick = true;
        }
        return handleClick;
    }
}
