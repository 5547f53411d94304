/*
 * Adds a mutable time-to-live in milliseconds to a creatable record.
 */
package com.atlassian.mobilekit.module.datakit.databasestore

interface Expirable : Creatable {
    var timeToLiveMillis: Long
}
