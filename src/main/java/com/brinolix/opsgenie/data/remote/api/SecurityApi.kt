/*
 * Declares two calls for encrypted content: one fetches a decryption request config by encryption
 * id, and the other posts a body to a caller-given URL to get decrypted data.
 */
package com.brinolix.opsgenie.data.remote.api

import com.brinolix.opsgenie.data.remote.entity.DecryptedDataResponse
import com.brinolix.opsgenie.data.util.IgnoreAuthError
import com.brinolix.opsgenie.domain.model.DecryptionRequestConfig
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface SecurityApi {
    @GET("mobileApiV2/secure-proxy/request-config/{encryptionId}")
    fun getDecryptionRequestConfig(@Path("encryptionId") encryptionId: String): Single<DecryptionRequestConfig>

    @IgnoreAuthError
    @POST
    @JvmSuppressWildcards
    fun getDecryptedData(@Url url: String, @Header("Authorization") authorization: String, @Body params: Map<String, Any>): Single<DecryptedDataResponse>
}
