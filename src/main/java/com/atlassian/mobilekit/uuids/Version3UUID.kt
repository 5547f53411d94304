package com.atlassian.mobilekit.uuids

import java.util.UUID

/**
 * Factory for generating version 3 UUIDs.
 *
 * Version 3 UUIDs are name-based UUIDs using the MD5 hashing algorithm. They are derived from a namespace UUID
 * and a name.
 */
class Version3UUID {
    companion object : NamespacedUUIDFactory() {
        /**
         * Generates a name-based UUID using the MD5-based name-based generation algorithm.
         *
         * @param name The byte array used for UUID generation.
         * @return The generated UUID.
         */
        override fun fromBytes(name: ByteArray): UUID {
            // nameUUIDFromBytes MD5-hashes the bytes and sets version 3 and the IETF variant
            // itself, so no bit fixing is needed here.
            return UUID.nameUUIDFromBytes(name)
        }
    }
}
