/*
 * Decrypts alert data in two steps. First getDecryptionRequestConfig fetches a per-encryption
 * config. Then getDecryptedAlertData uses that config's proxy URL and token to post the encrypted
 * fields, so a caller needs the config before it can decrypt.
 */
package com.brinolix.opsgenie.data.repository

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.data.remote.api.SecurityApi
import com.brinolix.opsgenie.di.qualifier.AuthenticatedRetrofit
import com.brinolix.opsgenie.domain.model.DecryptionRequestConfig
import com.brinolix.opsgenie.domain.repository.SecurityRepository
import com.squareup.anvil.annotations.ContributesBinding

import io.reactivex.Single

import javax.inject.Inject

import retrofit2.Retrofit

@AuthenticatedScope
@ContributesBinding(AuthScope::class)
class SecurityDataRepository @Inject constructor(
    @AuthenticatedRetrofit private val retrofit: Retrofit
) : SecurityRepository {

    private val securityApi = retrofit.create(SecurityApi::class.java)

    override fun getDecryptionRequestConfig(encryptionId: String): Single<DecryptionRequestConfig> {
        return securityApi.getDecryptionRequestConfig(encryptionId)
    }

    override fun getDecryptedAlertData(
        config: DecryptionRequestConfig, encryptedData: Map<String, Any?>
    ): Single<Map<String, String>> {
        // The URL is absolute, built as proxyApplicationUrl plus "/alert/decrypt", so the request
        // goes to the proxy named in the config. The token is sent as a Bearer header, and the
        // encrypted map is wrapped under the "alert" key. Only the response's alert map is
        // returned.
        return securityApi.getDecryptedData(
            "${config.proxyApplicationUrl}/alert/decrypt",
            "Bearer ${config.token}",
            mapOf("alert" to encryptedData)
        ).map { it.alert }
    }
}
