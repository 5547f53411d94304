/*
 * Declares one operation that turns cipher text back into plain text.
 */
package com.brinolix.opsgenie.base.internal.encrypter.legacy

interface LegacyDecrypter {
    fun decrypt(cipherText: String): String
}
