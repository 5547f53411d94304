package com.atlassian.mobilekit.module.analytics.atlassian;

/**
 * Interface used to subscribe to network changes.
 */
public interface NetworkChangeListener {

    /**
     * Called when the network is available.
     */
    void networkAvailable();

}
