/*
 * Decryption takes two steps: fetch a DecryptionRequestConfig by encryption id, then pass it with
 * the encrypted map to get string values back.
 */
package com.brinolix.opsgenie.domain.repository

import com.brinolix.opsgenie.domain.model.DecryptionRequestConfig
import io.reactivex.Single

interface SecurityRepository {
    fun getDecryptedAlertData(config: DecryptionRequestConfig, encryptedData: Map<String, Any?>): Single<Map<String, String>>
    fun getDecryptionRequestConfig(encryptionId: String): Single<DecryptionRequestConfig>
}
