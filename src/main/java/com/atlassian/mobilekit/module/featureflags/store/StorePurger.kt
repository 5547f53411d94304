/*
 * One call that removes the stores the implementation considers expired.
 */
package com.atlassian.mobilekit.module.featureflags.store

internal interface StorePurger {
    fun removeExpiredStore()
}
