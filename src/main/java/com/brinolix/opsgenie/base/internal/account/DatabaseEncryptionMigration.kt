package com.brinolix.opsgenie.base.internal.account

import com.atlassian.mobilekit.model.Result
import com.brinolix.opsgenie.base.internal.encrypter.EncryptionProvider
import com.brinolix.opsgenie.base.internal.encrypter.legacy.LegacyDecrypter
import com.brinolix.opsgenie.base.util.retryUntil
import javax.inject.Inject
import javax.inject.Singleton

/** Decrypt the legacy encrypted value with the help of [LegacyDecrypter]
 * and re-encrypt it using the new API provided by the [EncryptionProvider].
 */
@Singleton
class DatabaseEncryptionMigration @Inject constructor(
    private val legacyDecrypter: LegacyDecrypter,
    private val encryptionProvider: EncryptionProvider
) {

    /**
     * Repeats the attempt until it yields Success, bounded by MAX_RETRY_COUNT. Both decrypt and
     * encrypt failures trigger another attempt.
     */
    fun migrateEncryption(legacyCipherText: String): EncryptionMigrationResult {
        return retryUntil(
            MAX_RETRY_COUNT,
            { doMigrateEncryption(legacyCipherText) },
            { it is EncryptionMigrationResult.Success }
        )
    }

    /**
     * @param legacyCipherText The text encrypted with the legacy encryption
     * @return Either an error if the migration is failed with an exception or
     * String that is encrypted with the [EncryptionProvider]
     */
    private fun doMigrateEncryption(legacyCipherText: String): EncryptionMigrationResult {
        return try {
            val decryptedText = legacyDecrypter.decrypt(legacyCipherText)
            // The inner try keeps encrypt failures apart from decrypt failures, so EncryptFailed
            // can still hand the decrypted plaintext to the caller.
            try {
                when (val encryptResult = encryptionProvider.encrypt(decryptedText)) {
                    is Result.Success -> {
                        val encryptedText = encryptResult.value
                        EncryptionMigrationResult.Success(encryptedText)
                    }
                    is Result.Error -> EncryptionMigrationResult.EncryptFailed(decryptedText, encryptResult.cause)
                }
            } catch (e: Exception) {
                // An exception thrown by encrypt is treated the same as a Result.Error.
                EncryptionMigrationResult.EncryptFailed(decryptedText, e)
            }
        } catch (e: Exception) {
            // Reached when the legacy decrypt throws, because the inner catch handles every
            // encrypt exception. No plaintext is available here.
            EncryptionMigrationResult.DecryptFailed(e)
        }
    }

    companion object {
        private const val MAX_RETRY_COUNT = 3
    }
}
