/*
 * Contract for turning text into ciphertext and back, with each call reporting failure through
 * Result.
 */
package com.brinolix.opsgenie.base.internal.encrypter

import com.atlassian.mobilekit.model.Result

interface EncryptionProvider {
    @Throws(Exception::class)
    fun encrypt(plainText: String): Result<String>
    @Throws(Exception::class)
    fun decrypt(cipherText: String): Result<String>
}
