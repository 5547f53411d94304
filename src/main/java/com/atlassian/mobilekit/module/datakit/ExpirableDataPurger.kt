/*
 * Store part offering one call, removeAllExpired, for dropping expired data.
 */
package com.atlassian.mobilekit.module.datakit

interface ExpirableDataPurger {
    fun removeAllExpired()
}
