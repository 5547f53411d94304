/*
 * Declares the two operations every encryption backend supplies: generating a key pair and
 * creating the Cipher that works with that pair.
 */
package com.brinolix.opsgenie.data.local.encryption.encrypter

import java.security.InvalidAlgorithmParameterException
import java.security.KeyPair
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

internal interface KeyPairGenerator {

    /**
     * The key store backend uses the alias both as the provider name and as the entry alias, while
     * the preference backend ignores it, so null is acceptable only there.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchProviderException::class, InvalidAlgorithmParameterException::class)
    fun generateKeypair(keyStoreAlias: String?): KeyPair

    @Throws(NoSuchPaddingException::class, NoSuchAlgorithmException::class)
    fun createCipher(): Cipher
}
