package com.atlassian.mobilekit.datakit.imageloader

/**
 * This signature adds an expiration time from the signature's creation for a given expiration period.
 * It manages this by rounding the current time down to a multiple of the expiration time, and using that as the
 * key. By using the same key, the signature can be used as a cache entry key for caching purposes. After the current
 * time has incremented to the next multiple of the expiration period, the key will change as the current time is
 * rounded to a new multiple.
 */
data class ExpirableSignature(val expirationMillis: Long, val time: Long = System.currentTimeMillis()): ImageSignature {
    /**
     * E.g. expirationMillis 60000 and time 125000 give key 2, which stays the same until time
     * reaches 180000. A zero period never expires: its key stays 0, which also avoids dividing by
     * zero.
     */
    override val key: Any = if (expirationMillis != 0L) { time / expirationMillis } else { 0L }
}
