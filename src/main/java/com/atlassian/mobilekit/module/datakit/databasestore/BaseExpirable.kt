/*
 * Base for expirable records: creation time defaults to now, and lifetime defaults to the default
 * hard expiration.
 */
package com.atlassian.mobilekit.module.datakit.databasestore

import com.atlassian.mobilekit.module.datakit.Expiration

abstract class BaseExpirable(
    override var creationTimeMillis: Long = System.currentTimeMillis(),
    override var timeToLiveMillis: Long = Expiration.default.hard,
) : Expirable
