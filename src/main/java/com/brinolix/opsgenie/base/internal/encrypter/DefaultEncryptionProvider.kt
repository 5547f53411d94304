/*
 * Encrypts and decrypts strings with one symmetric key that is fetched from the key store under a
 * fixed alias. The key is fetched lazily on the first encrypt or decrypt call and is then kept for
 * the singleton's lifetime. Both calls chain through it with flatMap, so a key failure skips the
 * cipher step and is returned unchanged. Ciphertext is carried as Base64 text, and each failure is
 * logged with a component and step tag before it is returned.
 */
package com.brinolix.opsgenie.base.internal.encrypter

import android.util.Base64
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.datakit.security.KeyStoreInventory
import com.atlassian.mobilekit.module.datakit.security.SymmetricCryptoMapperImpl
import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.util.retryUntil
import com.squareup.anvil.annotations.ContributesBinding
import javax.crypto.SecretKey
import javax.inject.Inject
import javax.inject.Singleton

@ContributesBinding(AppScope::class)
@Singleton
class DefaultEncryptionProvider @Inject constructor(): EncryptionProvider {

    /**
     * lazy caches whatever this block returns, including an Error, so a failed key lookup is not
     * tried again on later calls.
     */
    private val cryptoKey : Result<SecretKey> by lazy {
        val store = KeyStoreInventory()
        // Try up to three times until the key store hands back a key
        val result = retryUntil(3, { store.getCryptoKey(KEY_ALIAS) }, { it is Result.Success })
        if (result is Result.Error) {
            ErrorEventLogger.logError(result.cause, "An error occurred while generating crypto key", mapOf("component" to "encrypter", "step" to "cryptoKey"))
        }
        result
    }

    override fun encrypt(plainText: String): Result<String> =
        cryptoKey.flatMap {
            val result = doEncrypt(it, plainText)
            if (result is Result.Error) {
                ErrorEventLogger.logError(result.cause, "An error occurred while encrypting data", mapOf("component" to "encrypter", "step" to "encrypt"))
            }
            result
        }

    override fun decrypt(cipherText: String): Result<String> =
        cryptoKey.flatMap {
            val result = doDecrypt(it, cipherText)
            if (result is Result.Error) {
                ErrorEventLogger.logError(result.cause, "An error occurred while decrypting data", mapOf("component" to "encrypter", "step" to "decrypt"))
            }
            result
        }

    /**
     * The plaintext is encoded as UTF-8 bytes. Base64.DEFAULT output can contain line breaks, and
     * the decode in doDecrypt accepts them.
     */
    private fun doEncrypt(key: SecretKey, input: String): Result<String> {
        val encrypter = SymmetricCryptoMapperImpl()
        val data = encrypter.encryptFlat(input.toByteArray(), key)
        return data.map { enc -> Base64.encodeToString(enc, Base64.DEFAULT) }
    }

    private fun doDecrypt(key: SecretKey, input: String): Result<String> {
        val encrypter = SymmetricCryptoMapperImpl()
        // Base64.decode throws IllegalArgumentException on malformed input, so that case leaves as
        // an exception rather than as a Result.Error.
        val data = encrypter.decryptFlat(Base64.decode(input, Base64.DEFAULT), key)
        return data.map { String(it) }
    }

    companion object {
        private const val KEY_ALIAS  = "OpsgenieDefaultKeyAlias"

        /**
         * Rewraps an Error with the same cause so its type parameter can change, and runs block
         * only on Success.
         */
        private fun <T, R> Result<T>.map(block: (T) -> R): Result<R> =
            when (this) {
                is Result.Success -> Result.Success(block(value))
                is Result.Error -> Result.Error(cause)
            }

        private fun <T, R> Result<T>.flatMap(block: (T) -> Result<R>): Result<R> =
            when (this) {
                is Result.Success -> block(value)
                is Result.Error -> Result.Error(cause)
            }
    }
}
