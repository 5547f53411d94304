/*
 * Fetches the status document with the account's auth headers on the IO dispatcher, decodes its
 * resource packages and folds their statuses into one ProvisioningStatus. A failed package wins
 * over all others, and Created needs at least one package with every status among the done values.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp

import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningStatus
import com.atlassian.mobilekit.module.authentication.createsite.impl.ProvisioningStatusDataSource
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Reads the status of a site provisioned through BXP from its status url. A failed package fails
 * the site; once every package is done the site is created, with the cloud id from its site ARI.
 */
class BxpProvisioningStatusDataSource @Inject constructor(
    private val okHttpClient: OkHttpClient
) : ProvisioningStatusDataSource {

    override suspend fun getProvisioningStatus(tokens: AuthToken, url: String): ProvisioningStatus {
        val request = Request.Builder().url(url).apply {
            tokens.authenticationHeaders.forEach { (name, value) -> header(name, value) }
        }.build()
        val body = withContext(Dispatchers.IO) {
            // A non-success response throws IllegalStateException out of this suspend call rather
            // than mapping to a status; use closes the response in both cases.
            okHttpClient.newCall(request).execute().use { response ->
                check(response.isSuccessful) { "Provisioning status request failed with ${response.code}" }
                response.body!!.string()
            }
        }
        val packages = json.decodeFromString(ProvisioningStatusResponseDto.serializer(), body).resourcePackages
        // Upper-casing lets a lowercase failed or complete match the constants below.
        val statuses = packages.map { it.action.status.uppercase() }
        return when {
            statuses.any { it == "FAILED" } -> ProvisioningStatus.Failed
            // An empty package list stays Creating. An ARI ending in site/abc gives cloud id abc;
            // done packages with no site ARI still report Creating.
            statuses.isNotEmpty() && statuses.all { it in DONE } -> packages.flatMap { it.resourceAris }
                .firstOrNull { it.contains("site/") }
                ?.let { ProvisioningStatus.Created(CloudId(it.substringAfterLast('/'))) }
                ?: ProvisioningStatus.Creating
            else -> ProvisioningStatus.Creating
        }
    }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
        val DONE = setOf("COMPLETE", "COMPLETED", "SUCCEEDED", "SUCCESS")
    }
}
