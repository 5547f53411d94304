package com.atlassian.mobilekit.module.mediaservices.embed.listener;

/**
 * Listener for item count change events
 */
public interface OnItemCountChangeListener {
    /**
     * Receives the new total number of items after the count changes.
     */
    void onItemCountChange(int itemCount);
}
