/*
 * Fetches or creates a named secret key in the Android key store and reports the outcome as a
 * Result instead of throwing. getCryptoKey resolves an alias, then returns the stored secret entry
 * or generates a new key under that alias. It maps the exceptions it catches to typed errors.
 * removeCryptoKey deletes by the same alias rule and only logs the failures it catches. Each call
 * loads the store afresh, and no store object is kept.
 */
package com.atlassian.mobilekit.module.datakit.security

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyInfo
import android.security.keystore.KeyProperties
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.UnrecoverableEntryException
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory

/**
 * instanceKeyAlias is the per-instance fallback used when a call passes no alias.
 */
class KeyStoreInventory(private val instanceKeyAlias: String? = null) : CryptoKeyInventory {

    /**
     * Provides the ability to retrieve a [SecretKey] from the [KeyStore] with the option to generate
     * one if it isn't present.
     */
    @Synchronized
    override fun getCryptoKey(customKeyAlias: String?): Result<SecretKey> {
        // @Synchronized locks this instance, so on one instance the alias check and key generation
        // cannot interleave between threads; the retry counter starts at zero.
        return getCryptoKey(customKeyAlias, 0)
    }

    /**
     * Recursively implement retrieving a [SecretKey] from the [KeyStore] with the ability to recurse
     */
    private fun getCryptoKey(customKeyAlias: String?, retryCount: Int = 0): Result<SecretKey> {
        val keyAlias = getKeyAlias(customKeyAlias)

        Sawyer.safe.d(TAG, "Key requested for alias \"$keyAlias\"")

        return try {
            val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
            // The store must be loaded before any lookup; passing null loads the Android store
            // without a stream or password.
            keyStore.load(null)

            Sawyer.safe.d(TAG, "KeyStore loaded with provider \"$ANDROID_KEY_STORE\"")

            if (keyStore.containsAlias(keyAlias)) {

                Sawyer.safe.d(TAG, "Key exists for alias \"$keyAlias\"")

                // No protection parameter is passed; an alias holding a non-secret entry falls to
                // the error branch below.
                val existingKeyEntry = keyStore.getEntry(keyAlias, null)

                return if (existingKeyEntry is KeyStore.SecretKeyEntry) {
                    Sawyer.safe.d(TAG, "Successfully retrieved for alias \"$keyAlias\"")
                    Result.Success(existingKeyEntry.secretKey)
                } else {
                    Sawyer.safe.e(TAG, "Got entry, but wasn't a SecretKeyEntry")

                    val exception = IllegalStateException("Got entry, but wasn't a SecretKeyEntry")
                    Result.Error(exception)
                }
            } else {

                Sawyer.safe.d(TAG, "No key exists for alias \"$keyAlias\", generating a new one")

                // Errors thrown while generating, including those from the debug logging inside
                // generateKey, reach the catch blocks below.
                val generatedKey = generateKey(keyAlias)

                Sawyer.safe.d(TAG, "Key generated successfully")

                Result.Success(generatedKey)
            }
        } catch (exception: UnrecoverableEntryException) {

            // UnrecoverableEntryException is a GeneralSecurityException, so this catch must come
            // before the general one. With retryCount 0 the lookup repeats once with count 1, and
            // a second failure becomes SecurityExceptionError.
            return if (retryCount < 1) {
                Sawyer.safe.d(TAG, "UnrecoverableEntryException, retrying once")
                // The already resolved alias is passed as the custom alias, so the retry targets
                // the same entry.
                getCryptoKey(keyAlias, retryCount + 1)
            } else {
                Sawyer.safe.e(TAG, exception, "Retrieving Key failed")
                SecurityExceptionError(exception)
            }
        } catch (exception: GeneralSecurityException) {
            Sawyer.safe.e(TAG, exception, "Retrieving Key failed")
            SecurityExceptionError(exception)
        } catch (exception: IOException) {
            Sawyer.safe.e(TAG, exception, "Retrieving Key failed")
            IOError(exception)
        }
    }

    /**
     * Precedence is call argument, then constructor alias, then DEFAULT_KEY_ALIAS; for example,
     * KeyStoreInventory("a") resolves null to "a" and "b" to "b".
     */
    private fun getKeyAlias(customKeyAlias: String?) =
        customKeyAlias ?: instanceKeyAlias ?: CryptoKeyInventory.DEFAULT_KEY_ALIAS

    override fun removeCryptoKey(customKeyAlias: String?) {
        try {
            val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
            keyStore.load(null)
            // Exceptions other than the three caught types propagate to the caller, and nothing is
            // reported as a Result.
            keyStore.deleteEntry(getKeyAlias(customKeyAlias))
        } catch (exception: IOException) {
            Sawyer.safe.e(TAG, exception, "Removing Key failed")
        } catch (exception: GeneralSecurityException) {
            Sawyer.safe.e(TAG, exception, "Removing Key failed")
        } catch (exception: IllegalArgumentException) {
            Sawyer.safe.e(TAG, exception, "Removing Key failed")
        }
    }

    /**
     * Allows for debug logging of the generated [SecretKey]. The most important debugging use it to
     * check whether or not the [KeyStore] is using secure hardware for encrypting or not.
     */
    private fun debugKeyInfo(secretKey: SecretKey) {
        // The factory must come from the same Android provider to read a KeyInfo spec for a key
        // held in that store.
        val secretKeyFactory = SecretKeyFactory.getInstance(secretKey.algorithm, ANDROID_KEY_STORE)
        val keyInfo = secretKeyFactory.getKeySpec(secretKey, KeyInfo::class.java) as KeyInfo

        val isSecureHardware = keyInfo.residesInSecureHardware()

        Sawyer.safe.d(
            TAG,
            if (isSecureHardware) "Secure Hardware used for Key" else "Secure Hardware not used for Key"
        )

        val isEnforced = keyInfo.isUserAuthenticationRequirementEnforcedBySecureHardware

        Sawyer.safe.d(
            TAG,
            if (isEnforced) "User auth enforced by h/w" else "User auth not enforced by h/w"
        )
    }

    private fun generateKey(
        keyAlias: String,
        keyAlgorithm: String = CryptoKeyInventory.DEFAULT_KEY_ALGORITHM,
        blockMode: String = CryptoKeyInventory.DEFAULT_BLOCK_MODE,
        padding: String = CryptoKeyInventory.DEFAULT_PADDING,
        keySize: Int = CryptoKeyInventory.DEFAULT_KEY_SIZE,
    ): SecretKey {
        val keyGenerator = KeyGenerator.getInstance(keyAlgorithm, ANDROID_KEY_STORE)

        Sawyer.safe.d(TAG, "KeyGenerator acquired")

        // The purposes are combined with a bitwise or, and block mode, padding and size come from
        // the CryptoKeyInventory defaults of AES, CTR, no padding and 256 bits. Disabling
        // randomized encryption lets callers supply their own IV when encrypting.
        val keyGenParams = KeyGenParameterSpec.Builder(
            keyAlias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(blockMode)
            .setEncryptionPaddings(padding)
            .setRandomizedEncryptionRequired(false)
            .setKeySize(keySize)
            .build()

        // Initialising with this spec stores the generated key under keyAlias, so a later
        // containsAlias finds it.
        keyGenerator.init(keyGenParams)

        Sawyer.safe.d(TAG, "KeyGenerator initialized")

        val key = keyGenerator.generateKey()

        debugKeyInfo(key)

        return key
    }

    companion object {
        private const val TAG = "KeyStoreInventory"

        /**
         * KeyStore, KeyGenerator and SecretKeyFactory share this provider name, so all three work
         * on one store.
         */
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
    }
}
