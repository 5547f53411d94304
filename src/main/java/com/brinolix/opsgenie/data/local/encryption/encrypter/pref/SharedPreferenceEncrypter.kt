package com.brinolix.opsgenie.data.local.encryption.encrypter.pref

import android.content.Context
import com.brinolix.opsgenie.data.local.encryption.Encrypter
import com.brinolix.opsgenie.data.local.encryption.encrypter.KeyPairGenerator
import com.brinolix.opsgenie.data.local.encryption.encrypter.KeyPairStore

/**
 * Encrypter that keeps its key pair Base64 encoded in private shared preferences.
 */
internal class SharedPreferenceEncrypter(context: Context) : Encrypter(context) {

    override val keyPairStore: KeyPairStore
        get() = SharedPreferenceKeyPairStore(context)
    override val keyPairGenerator: KeyPairGenerator
        get() = SharedPreferenceKeyPairGenerator()
    override val algorithm: String = ENCRYPTER_NAME
    /**
     * Null because the generator ignores the alias and uses the default provider.
     */
    override val keyStoreAlias: String? = null

    companion object {
        const val ENCRYPTER_NAME = "sharedPreferenceBasedEncrypter"
    }
}
