package com.atlassian.mobilekit.module.datakit

/**
 * Secure store interface which should be used only to deal with secret data.
 * This store must have a guarantee that data persisted is to be flushed to disk and encrypted.
 */
interface SecureStore : BaseStore, ResettableStore, LockScope<SecureStore>
