/*
 * Contract for records carrying a mutable creation time in milliseconds.
 */
package com.atlassian.mobilekit.module.datakit.databasestore

interface Creatable {
    var creationTimeMillis: Long
}
