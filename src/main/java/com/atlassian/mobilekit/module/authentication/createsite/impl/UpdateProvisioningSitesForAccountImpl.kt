/*
 * Fetches the provisioning sites for one local account, refreshes each site's status concurrently
 * on the injected IO dispatcher, and throws one validation error if any refresh does not report
 * success.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.createsite.GetProvisioningSites
import com.atlassian.mobilekit.module.authentication.createsite.UpdateProvisioningSiteStatus
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

public class UpdateProvisioningSitesForAccountImpl @Inject constructor(
  private val updateProvisioningSiteStatus: UpdateProvisioningSiteStatus,
  private val getProvisioningSites: GetProvisioningSites,
  @Io private val coroutineDispatcher: CoroutineDispatcher,
) : UpdateProvisioningSitesForAccount {
  override suspend operator fun invoke(id: LocalAccountId) {
    // Updates all pending sites of the account in parallel and keeps the ones that did not succeed
    val failedProvisioningIds = coroutineScope {
      withContext(coroutineDispatcher) {
        getProvisioningSites.invoke(id)
          .filter {
            // Fetched sites that belong to another account are dropped, so only the requested
            // account's sites get refreshed.
            it.localAccountId == id
          }
          .map {
            // Each result is paired with its provisioningId so failures can be named later; if an
            // update throws, awaitAll rethrows it and the enclosing scope cancels the other
            // updates.
            async { it.provisioningId to updateProvisioningSiteStatus.invoke(it.provisioningId) }
          }
          .awaitAll()
          .filter {
            // Any result other than Success counts as failed; for example, three sites with one
            // non-Success result leave a one-element list.
            it.second != UpdateProvisioningSiteStatus.Result.Success
          }
      }
    }

    // With no failures, including when no sites were fetched, the call returns normally.
    if (failedProvisioningIds.isNotEmpty()) {
      throw ValidationError(
        errorType = ValidationError.Type.UNKNOWN_ERROR,
        nullableHtml = "Failed to update provisioning sites ${failedProvisioningIds.map { it.first }}",
        errorCategory = ErrorCategory.Internal,
      )
    }
  }
}
