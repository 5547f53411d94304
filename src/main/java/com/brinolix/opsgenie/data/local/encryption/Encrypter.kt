/*
 * Base for asymmetric string encryption. At construction it makes sure a key pair exists in the
 * key store that the subclass supplies, generating one when absent. Any failure is recorded rather
 * than thrown. encrypt uses the public key and decrypt uses the private key, with UTF-8 text and
 * Base64 ciphertext. Subclasses supply the key generator, the store, the algorithm name and the
 * key alias.
 */
package com.brinolix.opsgenie.data.local.encryption

import android.content.Context
import android.util.Base64
import com.brinolix.opsgenie.data.local.encryption.encrypter.KeyPairGenerator
import com.brinolix.opsgenie.data.local.encryption.encrypter.KeyPairStore
import java.nio.charset.Charset
import javax.crypto.Cipher

abstract class Encrypter(val context: Context) {

    companion object {
        const val KEY_STORE_NAME = "AndroidKeyStore"
    }

    private var initializedSuccessfully = false
    private var initializationException: Exception? = null

    /**
     * initialize runs from the superclass init block, before any subclass property initializers.
     * The abstract getters must therefore work without relying on subclass fields.
     */
    init {
        initialize()
    }

    private fun initialize() {
        try {
            if (!getKeyPairStore().containsKeyPair()) {
                // The !! turns a null generated pair into a NullPointerException. The catch below
                // records it, so the failure is not lost.
                getKeyPairStore().putKeyPair(getKeyPairGenerator().generateKeypair(getKeyStoreAlias())!!)
            }

            initializedSuccessfully = true
        } catch (e: Exception) {
            initializationException = e
            initializedSuccessfully = false
        }
    }

    internal abstract fun getKeyPairGenerator(): KeyPairGenerator

    internal abstract fun getKeyPairStore(): KeyPairStore

    internal abstract fun getAlgorithm(): String

    internal abstract fun getKeyStoreAlias(): String?

    private fun doEncrypt(encryptText: String): String {
        // A fresh Cipher is created for each call, and the key pair is read from the store again
        // each time.
        val cipher = getKeyPairGenerator().createCipher()
        cipher.init(Cipher.ENCRYPT_MODE, getKeyPairStore().getKeyPair().public)
        return Base64.encodeToString(cipher.doFinal(encryptText.toByteArray(Charset.forName("UTF-8"))), Base64.DEFAULT)
    }

    private fun doDecrypt(decryptText: String): String {
        val cipher = getKeyPairGenerator().createCipher()
        cipher.init(Cipher.DECRYPT_MODE, getKeyPairStore().getKeyPair().private)
        return String(cipher.doFinal(Base64.decode(decryptText, Base64.DEFAULT)), Charset.forName("UTF-8"))
    }

    @Throws(Exception::class)
    fun encrypt(encryptText: String): String {
        // Empty input returns "" without touching keys, so "" encrypts and decrypts even after a
        // failed initialization.
        return if (encryptText.isNotEmpty()) {
            doEncrypt(encryptText)
        } else {
            ""
        }
    }

    @Throws(Exception::class)
    fun decrypt(decryptText: String): String {
        // Expects Base64 produced by encrypt. Base64.DEFAULT decoding accepts the line breaks that
        // the DEFAULT encoding inserts.
        return if (decryptText.isNotEmpty()) {
            doDecrypt(decryptText)
        } else {
            ""
        }
    }

    fun isInitializedSuccessfully(): Boolean = initializedSuccessfully

    fun getInitializationException(): Exception? = initializationException
}
