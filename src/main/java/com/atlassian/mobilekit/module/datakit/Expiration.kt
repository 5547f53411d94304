package com.atlassian.mobilekit.module.datakit

import java.util.concurrent.TimeUnit

/**
 * Store expirations.
 * Both values are to be explicitly specified when this object is instantiated.
 * Enforces [soft] to have a value greater than 0 and no more than [hard].
 *
 * @property soft as in when expired items are visible through the public store API (e.g. key expired but value is still accessible)
 *                      it is expressed in milliseconds
 * @property hard as in when expired items are effectively removed from the store. HardExpiration does not necessarly return the exact value.
 *                      For this reason hard expiration value should always be handled as being 'indeterminate', it is expressed in milliseconds.
 */
data class Expiration(val soft: Long, val hard: Long) {

    /**
     * Runs on every construction, including copy(), so every instance keeps soft in the range
     * 1..hard milliseconds.
     */
    init {
        // Zero or negative soft is rejected. Equal values such as Expiration(1000, 1000) are
        // allowed.
        if (soft <= 0L) {
            throw IllegalArgumentException("Soft expiration has to be positive.")
        } else if (soft > hard) {
            throw IllegalArgumentException("Soft expiration has to be less than or equal to hard expiration.")
        }
    }

    companion object {
        /** Default store expiration: soft is 20 days, hard is 30 days. */
        @JvmStatic
        val default = Expiration(
            soft = TimeUnit.DAYS.toMillis(20),
            hard = TimeUnit.DAYS.toMillis(30)
        )
    }
}
