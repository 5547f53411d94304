package com.atlassian.mobilekit.module.datakit

/**
 * Preference store interface which can be used to deal with non-secret data.
 */
interface PreferenceStore : BaseStore, LockScope<PreferenceStore>, ObservableStore, ObservableExpirableStore
