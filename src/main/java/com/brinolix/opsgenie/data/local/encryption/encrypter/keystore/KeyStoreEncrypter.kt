/*
 * Configures the Encrypter base class for the Android key store backend by supplying its
 * generator, its store, a name and a key store alias. Key material stays inside the platform key
 * store. The alias returned here is the same string that KeyStoreKeyPairStore uses as its entry
 * alias, so a pair generated under it can later be read back by that store.
 */
package com.brinolix.opsgenie.data.local.encryption.encrypter.keystore

import android.content.Context
import com.brinolix.opsgenie.data.local.encryption.Encrypter
import com.brinolix.opsgenie.data.local.encryption.encrypter.KeyPairGenerator
import com.brinolix.opsgenie.data.local.encryption.encrypter.KeyPairStore
import java.io.IOException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException

internal class KeyStoreEncrypter(context: Context) : Encrypter(context) {

    override fun getAlgorithm(): String = ENCRYPTER_NAME
    /**
     * The generator uses this value twice, as the provider name and as the alias of the new entry.
     */
    override fun getKeyStoreAlias(): String = "AndroidKeyStore"
    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    override fun getKeyPairStore(): KeyPairStore = KeyStoreKeyPairStore()
    override fun getKeyPairGenerator(): KeyPairGenerator = KeyStoreKeyPairGenerator(context)


    companion object {
        const val ENCRYPTER_NAME = "keyStoreBasedEncrypter"
    }
}
