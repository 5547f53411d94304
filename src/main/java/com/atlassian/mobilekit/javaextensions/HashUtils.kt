/*
 * Hashes a string's UTF-8 bytes with SHA-256 or SHA-1 and returns lowercase hex, two characters
 * per byte.
 */
package com.atlassian.mobilekit.javaextensions

import java.security.MessageDigest

fun String.toSHA256Hash(): String {
    val bytes = MessageDigest.getInstance("SHA-256").digest(this.toByteArray())
    return bytesToHex(bytes)
}

/**
 * Masking with 0xFF turns byte -1 into 255 ("ff"), and a one-digit result such as "a" is padded to
 * "0a".
 */
@Suppress("MagicNumber")
private fun bytesToHex(bytes: ByteArray): String =
    bytes.asSequence()
        .map { Integer.toHexString(0xFF and it.toInt()) }
        .map { if (it.length == 1) "0$it" else it }
        .joinToString("")

@Suppress("MagicNumber")
fun String.toSHA1Hash(): String {
    val bytes =
        MessageDigest
            .getInstance("SHA-1")
            .digest(this.toByteArray())

    // "%02x" does the same padding and lowercase hex in one step.
    return bytes
        .joinToString("") {
            "%02x".format(it)
        }
}
