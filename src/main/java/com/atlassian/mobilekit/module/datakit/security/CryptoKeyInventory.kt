package com.atlassian.mobilekit.module.datakit.security

import android.security.keystore.KeyProperties
import com.atlassian.mobilekit.model.Result
import javax.crypto.SecretKey

/**
 * Null aliases fall through to an implementation's own default. Keys are AES-256 for CTR mode with
 * no padding, since CTR needs no block padding.
 */
interface CryptoKeyInventory {

    companion object {

        /**
         * The default key alias to use. The key will be created with the below settings.
         */
        const val DEFAULT_KEY_ALIAS = "DataKitSecurityKey"

        /**
         * The key algorithm to use when generating keys
         */
        const val DEFAULT_KEY_ALGORITHM = KeyProperties.KEY_ALGORITHM_AES

        /**
         * The block mode to use when generating keys
         */
        const val DEFAULT_BLOCK_MODE = KeyProperties.BLOCK_MODE_CTR

        /**
         * The padding to use when generating keys
         */
        const val DEFAULT_PADDING = KeyProperties.ENCRYPTION_PADDING_NONE

        /**
         * The default value in bits to use when generating keys
         */
        const val DEFAULT_KEY_SIZE = 256
    }

    /**
     * Retrieves the crypto key to use for encrypting and decrypting data. This crypto key should
     * only be used with block ciphers.
     */
    fun getCryptoKey(customKeyAlias: String? = null): Result<SecretKey>

    /**
     * Removes the stored [SecretKey]
     */
    fun removeCryptoKey(customKeyAlias: String? = null)
}
