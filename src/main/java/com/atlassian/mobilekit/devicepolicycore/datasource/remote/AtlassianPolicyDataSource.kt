/*
 * Fetches device policies from the remote policy service, either for every account given by an
 * AccountDataProvider or for one explicit headers provider and environment. Both paths build a
 * service from the factory with an https host chosen by environment, then share fetchPolicy.
 * fetchPolicy sends the configured app ARI and product IDs. It turns HTTP failures, empty bodies
 * and thrown exceptions into AtlassianPolicyResult.Error and reports each one as an analytics
 * event. The account-wide fetch needs setAccountDataProvider called first; until then it returns
 * an empty map.
 */
package com.atlassian.mobilekit.devicepolicycore.datasource.remote

import com.atlassian.mobilekit.devicepolicycore.DevicePolicyConfiguration
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics
import com.atlassian.mobilekit.devicepolicycore.analytics.GASDevicePolicyCoreEvents
import com.atlassian.mobilekit.devicepolicycore.retrofit.AtlassianPolicyService
import com.atlassian.mobilekit.devicepolicycore.retrofit.AtlassianPolicyServiceFactory
import com.atlassian.mobilekit.devicepolicycore.retrofit.MAMPolicyRequest
import com.atlassian.mobilekit.devicepolicydata.Clock
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyEntry
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.restkit.HeadersProvider
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

internal class AtlassianPolicyDataSource(
    private val serviceFactory: AtlassianPolicyServiceFactory,
    private val configuration: DevicePolicyConfiguration,
    private val analytics: DevicePolicyCoreAnalytics,
    private val clock: Clock
) : AtlassianPolicyDataSourceApi {
    /**
     * Stays null until setAccountDataProvider runs; each account-wide fetch reads it again, so a
     * later call replaces it for subsequent fetches.
     */
    private var accountDataProvider: AccountDataProvider? = null

    override fun setAccountDataProvider(accountDataProvider: AccountDataProvider) {
        this.accountDataProvider = accountDataProvider
    }

    /**
     * Builds a map keyed by remoteId with one entry per account, stamped with the current clock
     * time. Accounts sharing a remoteId overwrite each other, so the last one wins. Example:
     * account A succeeds and account B gets HTTP 500, giving {A: entry with response, B: entry
     * with null response}.
     */
    override suspend fun fetchAtlassianPolicies(coreUseCaseContext: DevicePolicyCoreUseCaseContext?): Map<String, AtlassianPolicyEntry> {
        val atlassianPolicies: MutableMap<String, AtlassianPolicyEntry> = mutableMapOf()

        (accountDataProvider?.getAccountData()?.forEach { accountData ->
            val service = serviceFactory.createService(accountData.headersProvider, getBaseUrl(accountData.environment))
            // fetchPolicy catches every Exception except cancellation, so one account's failure
            // does not stop the remaining accounts.
            val result = fetchPolicy(service, coreUseCaseContext)
            when (result) {
                is AtlassianPolicyResult.Error -> {
                    Sawyer.safe.e(TAG, result.cause, "Error retrieving atlassian policies")
                    // A failed fetch still records an entry, with a null response and the time of
                    // the attempt.
                    atlassianPolicies[accountData.remoteId] =
                        AtlassianPolicyEntry(atlassianPolicyResponse = null, env = accountData.environment, lastUpdatedPolicyTimestamp = clock.getCurrentTimeInMillis())
                }
                is AtlassianPolicyResult.Success -> atlassianPolicies[accountData.remoteId] =
                    AtlassianPolicyEntry(atlassianPolicyResponse = result.atlassianPolicyResponse, env = accountData.environment, lastUpdatedPolicyTimestamp = clock.getCurrentTimeInMillis())
            }
        })

        // Empty when no provider is set, the provider returns null, or it yields no accounts.
        return atlassianPolicies
    }

    /**
     * Single-account variant: returns the result instead of storing it, so the caller handles an
     * Error itself.
     */
    override suspend fun fetchAtlassianPolicies(headersProvider: HeadersProvider, environment: DevicePolicyEnvironment, coreUseCaseContext: DevicePolicyCoreUseCaseContext?): AtlassianPolicyResult {
        val service = serviceFactory.createService(headersProvider, getBaseUrl(environment))
        return fetchPolicy(service, coreUseCaseContext)
    }

    /**
     * Shared by both public fetches. Each failure path below sends one analytics event, either in
     * the response mapping or in the generic catch.
     */
    private suspend fun fetchPolicy(service: AtlassianPolicyService, coreUseCaseContext: DevicePolicyCoreUseCaseContext?): AtlassianPolicyResult {
        return try {
            // The request body is the same for every account; only the headers and host differ per
            // service.
            val request = MAMPolicyRequest(appAri = configuration.appAri, productIds = configuration.productIds)
            val responseBody = service.fetchPolicies(request)
            val result = fromResponseToAtlassianPolicyResponse(responseBody, coreUseCaseContext)
            when (result) {
                is AtlassianPolicyResult.Success -> {
                    Sawyer.safe.d(TAG, "AtlassianPolicy successfully retrieved.")
                    result
                }
                is AtlassianPolicyResult.Error -> {
                    Sawyer.safe.e(TAG, result.cause, "Error retrieving atlassian policy.")
                    result
                }
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Sawyer.safe.e(TAG, error, "Error fetching policies")
            // Falls back to the exception class name when the message is null, so error_str always
            // has a value.
            trackFetchPolicyErrorEvent(mapOf("error_str" to (error.message ?: error.javaClass.name)), coreUseCaseContext)
            AtlassianPolicyResult.Error(cause = error)
        }
    }

    /**
     * 2xx with a body gives Success; 2xx with a null body, or any non-2xx code, gives Error
     * wrapping an IOException. Example: a 403 with message "Forbidden" yields IOException("403:
     * Forbidden") and params error_code=403, plus error_str set to the error body text.
     */
    private fun fromResponseToAtlassianPolicyResponse(response: Response<AtlassianPolicyResponse>, coreUseCaseContext: DevicePolicyCoreUseCaseContext?): AtlassianPolicyResult {
        return if (response.isSuccessful) {
            response.body()?.let {
                AtlassianPolicyResult.Success(it)
            } ?: run {
                trackFetchPolicyErrorEvent(mapOf("error_str" to "Empty body in successful response"), coreUseCaseContext)
                AtlassianPolicyResult.Error(IOException("Empty body in successful response"))
            }
        } else {
            val params = mutableMapOf<String, Any>()
            // Reading the error body with string() consumes it. error_str is left out when there
            // is no error body.
            response.errorBody()?.let { errorResponseBody -> params["error_str"] = errorResponseBody.string() }
            params["error_code"] = response.code()
            trackFetchPolicyErrorEvent(params, coreUseCaseContext)
            AtlassianPolicyResult.Error(IOException("${response.code()}: ${response.message()}"))
        }
    }

    /**
     * With a context, the UI error event is built from its screen name; without one, the generic
     * fetch error event is used.
     */
    private fun trackFetchPolicyErrorEvent(params: Map<String, Any>, coreUseCaseContext: DevicePolicyCoreUseCaseContext?) {
        if (coreUseCaseContext != null) {
            analytics.trackPlatformEvent(GASDevicePolicyCoreEvents.getFetchPoliciesUIErrorEvent(coreUseCaseContext.screenName), params)
        } else {
            analytics.trackPlatformEvent(GASDevicePolicyCoreEvents.fetchPoliciesErrorEvent, params)
        }
    }

    /**
     * The when covers the three environments exhaustively, so adding an environment requires a new
     * branch here.
     */
    private fun getBaseUrl(environment: DevicePolicyEnvironment): String {
        return when (environment) {
            DevicePolicyEnvironment.PROD -> "https://" + configuration.prod.apiPrivateHost
            DevicePolicyEnvironment.STG -> "https://" + configuration.stg.apiPrivateHost
            DevicePolicyEnvironment.DEV -> "https://" + configuration.dev.apiPrivateHost
        }
    }

    companion object {
        const val TAG = "AtlassianPolicyDataSource"
    }
}
