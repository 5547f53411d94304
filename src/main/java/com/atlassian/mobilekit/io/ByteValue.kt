/*
 * Byte count with truncated binary units: 1536 bytes gives toKiB 1.
 */
package com.atlassian.mobilekit.io

data class ByteValue(internal val bytes: Long) {
    val toBytes: Long = bytes

    val toKiB: Long = bytes / 1024

    val toMiB: Long = toKiB / 1024

    val toGiB: Long = toMiB / 1024
}
