/*
 * Chooses a byte encoding for each value by first looking up a mapper registered for its class, in
 * both directions, and only then running the fallback chain. The registry is a ConcurrentHashMap,
 * so registering on one thread while another maps is allowed. A second registration for the same
 * class replaces the first.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap

/**
 * Maps values with the mapper registered for their exact class. Without one, byte arrays pass
 * through, Strings are UTF-8, Unit is empty, and anything else is JSON written by Gson.
 */
class CompositeMapper(private val gson: Gson = DatakitGson().builder().create()) : ToFromTypedMapper {

    private class CustomMapper<T>(val toBytes: (T) -> ByteArray, val fromBytes: (ByteArray) -> T)

    private val customMappers = ConcurrentHashMap<Class<*>, CustomMapper<*>>()

    fun <T : Any> registerCustomMapper(type: Class<T>, toBytes: (T) -> ByteArray, fromBytes: (ByteArray) -> T) {
        customMappers[type] = CustomMapper(toBytes, fromBytes)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> customMapper(type: Class<T>) = customMappers[type] as CustomMapper<T>?

    override fun <T> toBytes(data: T, type: Class<T>): ByteArray {
        // toBytes picks its fallback from the runtime value, while fromBytes picks from the
        // requested class. The two directions agree only when type is the value's own class; for
        // example, a String written with type Any skips JSON.
        customMapper(type)?.let { return it.toBytes(data) }
        return when (data) {
            is ByteArray -> data
            is String -> data.toByteArray(Charsets.UTF_8)
            is Unit -> ByteArray(0)
            else -> gson.toJson(data, type).toByteArray(Charsets.UTF_8)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> fromBytes(bytes: ByteArray, type: Class<T>): T {
        customMapper(type)?.let { return it.fromBytes(bytes) }
        return when (type) {
            ByteArray::class.java -> bytes as T
            String::class.java -> String(bytes, Charsets.UTF_8) as T
            Unit::class.java -> Unit as T
            else -> gson.fromJson(String(bytes, Charsets.UTF_8), type)
        }
    }
}
