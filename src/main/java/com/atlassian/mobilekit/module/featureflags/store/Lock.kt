/*
 * Runs block while holding the lock that the implementation provides.
 */
package com.atlassian.mobilekit.module.featureflags.store

internal interface Lock {
    fun withLock(block: () -> Unit)
}
