package com.atlassian.mobilekit.module.datakit.security

import com.atlassian.mobilekit.model.Result

/**
 * Encrypts to and decrypts from one flat ByteArray that carries everything needed to decrypt it.
 */
interface FlatCryptoMapper<CryptoKeyType> {
    fun encryptFlat(toEncrypt: ByteArray, secretKey: CryptoKeyType): Result<ByteArray>

    fun decryptFlat(toDecrypt: ByteArray, secretKey: CryptoKeyType): Result<ByteArray>
}
