/*
 * Persists one RSA key pair in a private preferences file as Base64 text and rebuilds the key
 * objects on demand. putKeyPair stores the PKCS#8 private encoding and the X.509 public encoding.
 * getKeyPair decodes those encodings back through an RSA KeyFactory. containsKeyPair reports true
 * only when both strings are present and non-empty, so callers should check it before calling
 * getKeyPair.
 */
package com.brinolix.opsgenie.data.local.encryption.encrypter.pref

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.brinolix.opsgenie.data.local.encryption.encrypter.KeyPairStore
import java.security.KeyFactory
import java.security.KeyPair
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec

internal class SharedPreferenceKeyPairStore(context: Context) : KeyPairStore {

    /**
     * The file name is the same as the key store provider name, but here it is only a preferences
     * file name.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(KEY_STORE_NAME, Context.MODE_PRIVATE)

    override fun putKeyPair(keyPair: KeyPair) {
        // The two keys are written in separate edits, so each one becomes visible to reads
        // immediately even though the disk write happens asynchronously.
        saveKeyValue(PRIVATE_KEY, Base64.encodeToString(keyPair.private.encoded, Base64.DEFAULT))
        saveKeyValue(PUBLIC_KEY, Base64.encodeToString(keyPair.public.encoded, Base64.DEFAULT))
    }

    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    override fun getKeyPair(): KeyPair {
        with(readPairFromSharedPreference()) {
            // A missing value fails inside decode, so callers must check containsKeyPair first.
            val decodedPrivate = Base64.decode(second, Base64.DEFAULT)
            val decodedPublic = Base64.decode(first, Base64.DEFAULT)

            // The key specs match the encodings written by putKeyPair: X.509 for the public key
            // and PKCS#8 for the private key.
            val publicKey: PublicKey = KeyFactory.getInstance("RSA")
                    .generatePublic(X509EncodedKeySpec(decodedPublic))
            val privateKey: PrivateKey = KeyFactory.getInstance("RSA")
                    .generatePrivate(PKCS8EncodedKeySpec(decodedPrivate))

            return KeyPair(publicKey, privateKey)
        }
    }

    override fun deleteKeyPair() {
        deleteKeyValue(PRIVATE_KEY)
        deleteKeyValue(PUBLIC_KEY)
    }

    override fun containsKeyPair(): Boolean {
        with(readPairFromSharedPreference()) {
            // A partly written pair counts as absent.
            return !first.isNullOrEmpty() && !second.isNullOrEmpty()
        }
    }

    // First is the public key, second the private key, both Base64 encoded.
    private fun readPairFromSharedPreference() =
            Pair(getKeyValue(PUBLIC_KEY, null), getKeyValue(PRIVATE_KEY, null))

    private fun saveKeyValue(key: String, value: String) =
            sharedPreferences.edit().putString(key, value).apply()

    private fun getKeyValue(key: String, defaultString: String?): String? =
            sharedPreferences.getString(key, defaultString)

    private fun deleteKeyValue(key: String) =
            sharedPreferences.edit().remove(key).apply()

    companion object {
        private val KEY_STORE_NAME = "AndroidKeyStore"
        // These keys are not private, so code elsewhere in the module can refer to them.
        val PRIVATE_KEY = "privateKeyPreferenceKey"
        val PUBLIC_KEY = "publicKeyPreferenceKey"
    }
}
