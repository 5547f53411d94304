/*
 * Adds typed reads and writes and batch edits to SharedPreferences; the asynchronous flag chooses
 * apply or commit. putValue and getValue must agree on encoding. Char, Short and Byte are stored
 * as Int, Double as raw long bits, Date as epoch millis, and ByteArray as NO_WRAP Base64. Anything
 * else is stored as mapper JSON text. A value must therefore be read with the type it was written
 * as.
 */
package com.atlassian.mobilekit.module.datakit.preferencestore

import android.content.SharedPreferences
import android.util.Base64
import com.google.gson.JsonSyntaxException
import java.util.Date

internal fun SharedPreferences.edit(asynchronous: Boolean, block: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    editor.block()
    // One commit after the whole block, so all its changes land together.
    editor.commit(asynchronous)
}

internal fun SharedPreferences.getLongOrNull(key: String): Long? {
    // The contains check tells a stored 0 apart from an absent key, which getLong alone reports as
    // 0.
    return if (contains(key)) getLong(key, 0L) else null
}

internal fun SharedPreferences.removeAll(asynchronous: Boolean) {
    edit().clear().commit(asynchronous)
}

internal fun SharedPreferences.remove(key: String, asynchronous: Boolean) {
    edit().remove(key).commit(asynchronous)
}

internal fun SharedPreferences.remove(keys: Iterable<String>, asynchronous: Boolean) {
    val editor = edit()
    keys.forEach { editor.remove(it) }
    editor.commit(asynchronous)
}

internal fun SharedPreferences.Editor.commit(asynchronous: Boolean) {
    if (asynchronous) {
        // apply updates memory at once and persists in the background, while commit blocks until
        // written.
        apply()
    } else {
        commit()
    }
}

@Suppress("UNCHECKED_CAST")
@Throws(ClassCastException::class, JsonSyntaxException::class)
internal fun <T> SharedPreferences.getValue(key: String, type: Class<T>, mapper: PreferenceStoreMapper): T? {
    return when (type) {
        // For primitive types a missing key yields 0, false or Date(0), not null.
        Int::class.javaPrimitiveType, Int::class.javaObjectType -> getInt(key, 0)
        Long::class.javaPrimitiveType, Long::class.javaObjectType -> getLong(key, 0L)
        Short::class.javaPrimitiveType, Short::class.javaObjectType -> getInt(key, 0).toShort()
        Byte::class.javaPrimitiveType, Byte::class.javaObjectType -> getInt(key, 0).toByte()
        Char::class.javaPrimitiveType, Char::class.javaObjectType -> getInt(key, 0).toChar()
        Float::class.javaPrimitiveType, Float::class.javaObjectType -> getFloat(key, 0f)
        // Example: 1.5 is stored as the long 4609434218613702656 and converted back here.
        Double::class.javaPrimitiveType, Double::class.javaObjectType -> java.lang.Double.longBitsToDouble(getLong(key, 0L))
        Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> getBoolean(key, false)
        String::class.java -> getString(key, null)
        Date::class.java -> Date(getLong(key, 0L))
        ByteArray::class.java -> Base64.decode(getString(key, null), Base64.NO_WRAP)
        else -> {
            val value = getString(key, null)
            // An absent key returns null without calling the mapper.
            if (value == null) {
                null
            } else {
                mapper.fromString(value, type)
            }
        }
    } as T
}

internal fun <T : Any> SharedPreferences.Editor.putValue(key: String, value: T, mapper: PreferenceStoreMapper) {
    when (value) {
        is Char -> putInt(key, value.code)
        is Int, is Short, is Byte -> putInt(key, (value as Number).toInt())
        is Long -> putLong(key, (value as Number).toLong())
        is Float -> putFloat(key, (value as Number).toFloat())
        is Double -> putLong(key, java.lang.Double.doubleToLongBits((value as Number).toDouble()))
        is Boolean -> putBoolean(key, value)
        is String -> putString(key, value)
        is Date -> putLong(key, value.time)
        is ByteArray -> putString(key, Base64.encodeToString(value, Base64.NO_WRAP))
        else -> putString(key, mapper.toString(value))
    }
}
