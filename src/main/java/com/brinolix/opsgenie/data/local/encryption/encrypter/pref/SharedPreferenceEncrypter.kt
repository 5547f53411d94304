/*
 * Configures the Encrypter base class for a backend that creates RSA keys in software and keeps
 * them Base64 encoded in private shared preferences. Unlike the key store variant, this backend
 * has no key store alias.
 */
package com.brinolix.opsgenie.data.local.encryption.encrypter.pref

import android.content.Context
import com.brinolix.opsgenie.data.local.encryption.Encrypter
import com.brinolix.opsgenie.data.local.encryption.encrypter.KeyPairGenerator
import com.brinolix.opsgenie.data.local.encryption.encrypter.KeyPairStore

internal class SharedPreferenceEncrypter(context: Context) : Encrypter(context) {

    override fun getKeyPairStore(): KeyPairStore = SharedPreferenceKeyPairStore(context)
    override fun getKeyPairGenerator(): KeyPairGenerator = SharedPreferenceKeyPairGenerator()
    override fun getAlgorithm(): String = ENCRYPTER_NAME
    /**
     * SharedPreferenceKeyPairGenerator ignores the alias, so null is safe here.
     */
    override fun getKeyStoreAlias(): String? = null


    companion object {
        const val ENCRYPTER_NAME = "sharedPreferenceBasedEncrypter"
    }
}
