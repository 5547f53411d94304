package com.atlassian.mobilekit.module.datakit.security

import com.atlassian.mobilekit.model.Result

/**
 * Provides a basic mapper for encrypting and decrypting basic arrays of bytes.
 *
 * @param CryptoKeyType The type of key to use. For our purposes this tends to be something like
 * [SecretKey] of [Key]
 */
interface SymmetricCryptoMapper<CryptoKeyType> {

    /**
     * Provides a handler for encrypting data using the supplied [SecretKey].
     *
     * @param [toEncrypt] A [ByteArray] which represents the data to be encrypted.
     *
     * @returns A [Result] holding the [EncryptedData].
     */
    fun encrypt(toEncrypt: ByteArray, secretKey: CryptoKeyType): Result<EncryptedData>

    /**
     * Provides a handler for decrypting data using the supplied [SecretKey].
     *
     * @param [toDecrypt] An [EncryptedData] Object which represents the data to be decrypted.
     *
     * @returns A [Result] holding a [ByteArray] which represents the decrypted data.
     */
    fun decrypt(toDecrypt: EncryptedData, secretKey: CryptoKeyType): Result<ByteArray>

    /**
     * Provides a basic structure for representing encrypted data. This includes the encrypted data
     * and the Initialization Vector
     */
    data class EncryptedData(
        val initializationVector: ByteArray,
        val data: ByteArray,
    ) {

        // The generated data class equals compares arrays by reference, so contents are compared
        // explicitly.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as EncryptedData

            // Two instances are equal only when both the IV and the data bytes match element by
            // element.
            if (!initializationVector.contentEquals(other.initializationVector)) return false
            if (!data.contentEquals(other.data)) return false

            return true
        }

        // Kept consistent with equals by hashing array contents and combining them with the usual
        // 31 multiplier.
        override fun hashCode(): Int {
            var result = initializationVector.contentHashCode()
            result = 31 * result + data.contentHashCode()
            return result
        }
    }
}
