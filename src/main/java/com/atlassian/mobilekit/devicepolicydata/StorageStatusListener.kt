package com.atlassian.mobilekit.devicepolicydata

/**
 * Listener that return change in storage status of a particular storage we are trying to read from or write to
 */
public interface StorageStatusListener {
    /**
     * Carries no arguments, so listeners must re-read the storage state themselves.
     */
    public fun onStorageStatusChanged()
}
