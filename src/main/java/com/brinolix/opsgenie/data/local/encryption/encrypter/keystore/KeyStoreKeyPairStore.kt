/*
 * Reads and removes the single RSA pair that the Android key store holds under a fixed alias. The
 * key store is loaded once when the store is constructed, and every method relies on that. The
 * public key is recovered from the entry's certificate, and any lookup failure is reported as
 * KeyPairNotFoundException.
 */
package com.brinolix.opsgenie.data.local.encryption.encrypter.keystore

import com.brinolix.opsgenie.data.local.encryption.encrypter.KeyPairStore
import com.brinolix.opsgenie.data.local.encryption.exception.KeyPairNotFoundException
import java.io.IOException
import java.security.KeyPair
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException

internal class KeyStoreKeyPairStore @Throws(IOException::class, KeyStoreException::class,
        NoSuchAlgorithmException::class, CertificateException::class) constructor() : KeyPairStore {

    private val keyStore: KeyStore = KeyStore.getInstance(KEY_STORE_NAME).apply {
        // Loading with null initializes the Android key store, and calling any other method before
        // that throws KeyStoreException.
        load(null)
    }

    // Keys generated through the Android key store provider are kept by the key store itself.
    override fun putKeyPair(keyPair: KeyPair) {
    }

    @Throws(KeyPairNotFoundException::class)
    override fun getKeyPair(): KeyPair {
        return try {
            // The result is null when the alias is missing or when the entry is not a private key
            // entry.
            val privateKeyEntry = keyStore.getEntry(ALIAS, null) as? KeyStore.PrivateKeyEntry

            if (privateKeyEntry?.certificate == null) {
                throw KeyPairNotFoundException("Key entry was not found")
            } else {
                KeyPair(privateKeyEntry.certificate.publicKey, privateKeyEntry.privateKey)
            }
        } catch (throwable: Throwable) {
            // This also catches the exception thrown just above, so callers always receive the
            // outer message with the real cause attached.
            throw KeyPairNotFoundException("Error occured while retrieving keypair", throwable)
        }
    }

    @Throws(KeyStoreException::class)
    override fun deleteKeyPair() {
        keyStore.deleteEntry(ALIAS)
    }

    @Throws(KeyStoreException::class)
    override fun containsKeyPair(): Boolean = keyStore.containsAlias(ALIAS)

    companion object {
        private const val KEY_STORE_NAME = "AndroidKeyStore"
        // This must equal the alias that the generator receives, or getKeyPair will never find the
        // generated entry.
        private const val ALIAS = "AndroidKeyStore"
    }
}
