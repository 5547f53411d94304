/*
 * Generates a 2048-bit RSA pair in software and creates a plain "RSA" cipher. Nothing is stored at
 * this point; the resulting pair has to be handed to SharedPreferenceKeyPairStore.putKeyPair for
 * it to persist.
 */
package com.brinolix.opsgenie.data.local.encryption.encrypter.pref

import com.brinolix.opsgenie.data.local.encryption.encrypter.KeyPairGenerator
import java.security.KeyPair
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

internal class SharedPreferenceKeyPairGenerator : KeyPairGenerator {

    @Throws(NoSuchAlgorithmException::class)
    override fun generateKeypair(keyStoreAlias: String?): KeyPair =
            java.security.KeyPairGenerator.getInstance(ALGORITHM).apply {
                // The size is the modulus length in bits, so with PKCS#1 padding a single block
                // holds at most 245 bytes of plaintext.
                initialize(2048)
            }.genKeyPair()

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun createCipher(): Cipher = Cipher.getInstance(ALGORITHM)

    companion object {
        private const val ALGORITHM = "RSA"
    }
}
