package com.atlassian.mobilekit.uuids

import java.util.UUID

/**
 * Enum class representing standard namespaces for UUID v3 and v5 generation,
 * as defined in Appendix C of RFC 4122.
 *
 * Each namespace has a predefined UUID associated with it, which is used as the
 * root for generating name-based UUIDs.
 *
 * @property uuid The UUID associated with this namespace.
 */
enum class Namespace(val uuid: UUID) {
    /**
     * Namespace for DNS names.
     */
    DNS(UUID.fromString("6ba7b810-9dad-11d1-80b4-00c04fd430c8")),

    /**
     * Namespace for URLs.
     */
    URL(UUID.fromString("6ba7b811-9dad-11d1-80b4-00c04fd430c8")),

    /**
     * Namespace for ISO OIDs.
     */
    OID(UUID.fromString("6ba7b812-9dad-11d1-80b4-00c04fd430c8")),

    /**
     * Namespace for X.500 DNs.
     */
    X500(UUID.fromString("6ba7b814-9dad-11d1-80b4-00c04fd430c8"))
}
