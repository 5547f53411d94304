/*
 * Thin wrapper forwarding account ids to DeleteAccountApi unchanged and returning its raw Retrofit
 * Response, so callers check HTTP status and body themselves.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit

import retrofit2.Response

internal class DeleteAccountService(private val deleteAccountApi: DeleteAccountApi) {
    internal suspend fun checkAccountEligibleForDelete(accountId: String): Response<CanCloseResponseModel> =
            deleteAccountApi.checkAccountEligibleForDelete(accountId)

    internal suspend fun performDelete(accountId: String): Response<Unit> = deleteAccountApi.performDelete(accountId)
}
