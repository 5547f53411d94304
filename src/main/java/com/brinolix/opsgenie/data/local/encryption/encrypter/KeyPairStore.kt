/*
 * Declares how a backend persists, loads, removes and checks for its single key pair. Each method
 * works on one fixed slot, so no identifier is passed. Implementations either hold keys in the
 * Android key store or serialize them into preferences.
 */
package com.brinolix.opsgenie.data.local.encryption.encrypter

import com.brinolix.opsgenie.data.local.encryption.exception.KeyPairNotFoundException
import java.security.KeyPair
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableEntryException
import java.security.spec.InvalidKeySpecException

internal interface KeyPairStore {

    /**
     * The key store implementation leaves this empty because generation already stores the pair,
     * so only the preference backend depends on this call.
     */
    fun putKeyPair(keyPair: KeyPair)

    @Throws(UnrecoverableEntryException::class, NoSuchAlgorithmException::class, KeyStoreException::class,
            InvalidKeySpecException::class, KeyPairNotFoundException::class)
    /**
     * The key store implementation reports every failure as KeyPairNotFoundException; the
     * preference implementation can throw the key spec and algorithm exceptions.
     */
    fun getKeyPair(): KeyPair

    @Throws(KeyStoreException::class)
    fun deleteKeyPair()

    @Throws(KeyStoreException::class)
    fun containsKeyPair(): Boolean
}
