package com.atlassian.mobilekit.uuids

import java.nio.ByteBuffer
import java.util.UUID

/**
 * Abstract base class for generating UUIDs based on a namespace and a name. This class is intended to be subclassed
 * to implement specific UUID generation algorithms (e.g., [Version3UUID], [Version5UUID]).
 *
 * It provides a common interface for creating UUIDs from a namespace defined by either a UUID or a predefined
 * [Namespace] enum value, and a name represented as a byte array.
 */
abstract class NamespacedUUIDFactory {
    /**
     * Generates a UUID from a byte array.
     *
     * This function must be implemented by subclasses to define the specific UUID generation algorithm.
     *
     * @param name The byte array used for UUID generation.
     * @return The generated UUID.
     */
    abstract fun fromBytes(name: ByteArray): UUID

    /**
     * Generates a UUID based on a namespace UUID and a name byte array.
     *
     * This function concatenates the namespace UUID's byte representation with the name's bytes and then
     * generates a UUID using the [fromBytes] method.
     *
     * @param namespace The namespace UUID.
     * @param name The byte array representing the name.
     * @return The generated UUID.
     */
    fun fromBytes(namespace: UUID, name: ByteArray): UUID {
        // The namespace comes first as 16 big-endian bytes, most significant half first, followed
        // by the name. For example, a 5-byte name gives a 21-byte buffer. An empty name leaves
        // only the 16 namespace bytes.
        val data = ByteBuffer.allocate(16 + name.size)
            .putLong(namespace.getMostSignificantBits())
            .putLong(namespace.getLeastSignificantBits())
            .put(name)
            .array()

        // Calls the subclass's single-argument fromBytes, which hashes the whole buffer.
        return fromBytes(data)
    }

    /**
     * Generates a UUID based on a predefined [Namespace] enum value and a name byte array.
     *
     * This function retrieves the UUID associated with the given namespace and then calls [fromBytes]
     * with that UUID and the provided name.
     *
     * @param namespace The namespace enum value.
     * @param name The byte array representing the name.
     * @return The generated UUID.
     */
    fun fromBytes(namespace: Namespace, name: ByteArray): UUID {
        return fromBytes(namespace.uuid, name)
    }
}
