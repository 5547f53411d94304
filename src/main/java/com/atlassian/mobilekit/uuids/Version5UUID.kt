package com.atlassian.mobilekit.uuids

import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.UUID

/**
 * Implements a version 5 UUID factory as defined in RFC 4122.
 *
 * Version 5 UUIDs are generated from a SHA-1 hash of a namespace UUID and a name.
 * This class provides a way to generate such UUIDs from a byte array.
 */
class Version5UUID {
    companion object : NamespacedUUIDFactory() {
        private const val UUID_VERSION = 5

        override fun fromBytes(name: ByteArray): UUID {
            val digest = MessageDigest.getInstance("SHA-1")
            // SHA-1 yields 20 bytes; only the first 16 form the UUID.
            return with(digest.digest(name).copyOfRange(0, 16)) {
                // The high nibble of byte 6 becomes the version, 5.
                this[6] = ((this[6].toInt() and 0x0F) or (UUID_VERSION shl 4)).toByte()
                // The top two bits of byte 8 become 10, the RFC 4122 variant.
                this[8] = ((this[8].toInt() and 0x3F) or 0x80).toByte()

                // Arguments evaluate left to right, so bytes 0-7 are the most significant bits.
                with(ByteBuffer.wrap(this)) { UUID(long, long) }
            }
        }
    }
}
