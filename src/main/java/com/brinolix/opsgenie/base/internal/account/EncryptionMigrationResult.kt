/*
 * Sealed outcomes of re-encrypting text: success, a decrypt failure, or an encrypt failure.
 */
package com.brinolix.opsgenie.base.internal.account

sealed class EncryptionMigrationResult {
    data class Success(val encryptedText: String) : EncryptionMigrationResult()
    data class DecryptFailed(val error: Throwable) : EncryptionMigrationResult()
    /**
     * Carries the plaintext recovered before encryption failed.
     */
    data class EncryptFailed(val decryptedText: String, val error: Throwable) : EncryptionMigrationResult()
}
