/*
 * Reads a whole asset file into a string, logging and returning null when opening or reading
 * throws an IOException.
 */
package com.atlassian.mobilekit.androidextensions

import android.content.res.AssetManager

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import java.io.IOException

fun AssetManager.loadAsString(path: String): String? {
    val buffer = try {
        open(path)
    } catch (e: IOException) {
        Sawyer.unsafe.e(TAG, e, "Loading file failed")
        return null
    }

    return try {
        // The use call closes the reader, and with it the asset stream, even when readText throws.
        buffer.bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        Sawyer.unsafe.e(TAG, e, "Loading file failed")
        null
    }
}

private const val TAG = "AssetManager"
