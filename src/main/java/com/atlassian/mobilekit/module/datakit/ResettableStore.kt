package com.atlassian.mobilekit.module.datakit

/**
 * SecureStore extends this interface, but PreferenceStore does not.
 */
interface ResettableStore {
    /**
     * Wipes all store contents.
     */
    fun resetStore()
}
