/*
 * Creates an RSA key pair inside the Android key store and the cipher used with it.
 * generateKeypair asks the provider named by the alias for an RSA generator. It initializes that
 * generator with a KeyGenParameterSpec that permits encryption and decryption, PKCS#1 padding and
 * ECB, and a one-year window for new encryptions. The generated entry is stored by the platform
 * under that same alias, which is why the matching store has nothing to persist.
 */
package com.brinolix.opsgenie.data.local.encryption.encrypter.keystore

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.brinolix.opsgenie.data.local.encryption.encrypter.KeyPairGenerator
import java.math.BigInteger
import java.security.InvalidAlgorithmParameterException
import java.security.KeyPair
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.spec.AlgorithmParameterSpec
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.security.auth.x500.X500Principal

internal class KeyStoreKeyPairGenerator(private val context: Context) : KeyPairGenerator {

    @Throws(InvalidAlgorithmParameterException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class)
    override fun generateKeypair(keyStoreAlias: String?): KeyPair =
            java.security.KeyPairGenerator.getInstance("RSA", keyStoreAlias).apply {
                initialize(getKeyPairGenerator(keyStoreAlias))
            }.generateKeyPair()

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun createCipher() : Cipher =
            Cipher.getInstance("RSA/ECB/PKCS1Padding")

    /**
     * New encryptions are allowed from now until one calendar year later; decryption has no end,
     * so data encrypted under a pair that is still reused after that year stays readable.
     */
    private fun getKeyPairGenerator(keyStoreAlias: String?): AlgorithmParameterSpec {
        val notBefore = Calendar.getInstance()
        val notAfter = Calendar.getInstance()
        // For example, a pair generated on 10 March can start new encryptions until 10 March of
        // the following year.
        notAfter.add(Calendar.YEAR, 1)

        return getKeyPairGeneratorAfterMarshmallow(keyStoreAlias, notBefore, notAfter)
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun getKeyPairGeneratorAfterMarshmallow(keyStoreAlias: String?, notBefore: Calendar, notAfter: Calendar): AlgorithmParameterSpec {
        // The !! throws NullPointerException for a null alias, and the OR combines both purposes
        // into one bit mask.
        return KeyGenParameterSpec.Builder(keyStoreAlias!!, KeyProperties.PURPOSE_ENCRYPT.or(KeyProperties.PURPOSE_DECRYPT)
        ).run {
            setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
            setBlockModes(KeyProperties.BLOCK_MODE_ECB)
            setKeyValidityStart(notBefore.time)
            setKeyValidityForOriginationEnd(notAfter.time)
            // The platform creates a self-signed certificate for the pair, so a fixed serial
            // number and subject are enough.
            setCertificateSerialNumber(BigInteger.ONE)
            setCertificateSubject(X500Principal(String.format("CN=%s, OU=%s", "opsgenie", "mobile")))
            build()
        }
    }

}
