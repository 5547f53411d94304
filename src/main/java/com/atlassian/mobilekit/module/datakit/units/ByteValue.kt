/*
 * Holds a byte count with truncated KiB, MiB and GiB views, so 1536 bytes gives 1 KiB and 0 MiB.
 */
package com.atlassian.mobilekit.module.datakit.units

data class ByteValue (internal val bytes: Long) {
    val toBytes    = bytes
    val toKiB      = toBytes / 1024
    val toMiB      = toKiB  / 1024
    val toGiB      = toMiB  / 1024
}
