/*
 * Keeps sites pending creation in the @Provisioning BaseStore, one entry per provisioning id, and
 * merges in sites still recorded on legacy account workspaces. Every read first runs
 * migrateLegacySites, which saves any legacy entries the store lacks. remove deletes the legacy
 * workspace before the store entry. Store access runs on the IO dispatcher.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningStatus
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningId
import com.atlassian.mobilekit.module.authentication.createsite.SitePendingCreation
import com.atlassian.mobilekit.module.authentication.createsite.isCompleted
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.utils.kotlinx.coroutines.rx1.await
import com.atlassian.mobilekit.module.datakit.BaseStore
import com.atlassian.mobilekit.module.datakit.Key
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Both pending and failed creation count, so failed legacy sites are migrated too.
 */
internal fun AuthWorkspace.SiteStatus.isPendingCreation(): Boolean = this == AuthWorkspace.SiteStatus.PENDING_CREATION ||
    this == AuthWorkspace.SiteStatus.ERROR_DURING_CREATION

/**
 * Only PENDING_CREATION becomes Creating; any other status maps to Failed.
 */
internal fun AuthWorkspace.SiteStatus.toProvisioningStatus(): ProvisioningStatus = when (this) {
    AuthWorkspace.SiteStatus.ERROR_DURING_CREATION -> ProvisioningStatus.Failed
    AuthWorkspace.SiteStatus.PENDING_CREATION -> ProvisioningStatus.Creating
    else -> ProvisioningStatus.Failed
}

class ProvisioningStateRepository @Inject constructor(
    private val authInternal: AuthInternalApi,
    @Provisioning private val secureStore: BaseStore,
    @Io private val ioDispatcher: CoroutineDispatcher,
) {

    suspend fun save(sitePendingCreation: SitePendingCreation): Unit = withContext(ioDispatcher) {
        // The key comes from the provisioning id, so saving again with the same id targets the
        // same entry.
        val key = Key(sitePendingCreation.provisioningId)
        @Suppress("BlockingMethodInNonBlockingContext")
        secureStore.put(key, sitePendingCreation)
    }

    suspend fun remove(site: SitePendingCreation) {
        // Legacy removal runs first. If the account is missing or removeSite reports failure, it
        // throws and the store entry is left in place.
        removeLegacySite(site)
        withContext(ioDispatcher) {
            @Suppress("BlockingMethodInNonBlockingContext")
            secureStore.remove(Key(site.provisioningId))
        }
    }

    suspend fun getProvisioningSitesForAccount(id: LocalAccountId): List<SitePendingCreation> {
        return withContext(ioDispatcher) {
            // Migration runs inside the IO context and before the scan, so sites known only to
            // legacy workspaces are returned too.
            migrateLegacySites()

            // Scans every stored key and drops identifiers whose read returns null. The remaining
            // sites are filtered by account only, whatever their status.
            secureStore.getKeyIdentifiers().asSequence().mapNotNull {
                @Suppress("BlockingMethodInNonBlockingContext")
                secureStore.get(Key(it, SitePendingCreation::class))
            }.filter { it.localAccountId == id }.toList()
        }
    }

    suspend fun getProvisioningSite(id: ProvisioningId): SitePendingCreation? {
        return withContext(ioDispatcher) {
            migrateLegacySites()

            @Suppress("BlockingMethodInNonBlockingContext")
            secureStore.get(Key(id))
        }
    }

    suspend fun accountHasProvisioningSite(accountId: LocalAccountId): Boolean {
        return withContext(ioDispatcher) {
            migrateLegacySites()

            // The sequence is lazy, so any stops reading entries at the first incomplete site for
            // the account.
            secureStore.getKeyIdentifiers().asSequence().mapNotNull {
                @Suppress("BlockingMethodInNonBlockingContext")
                secureStore.get(Key(it, SitePendingCreation::class))
            }
                .filter { it.localAccountId == accountId }
                .any { !it.status.isCompleted }
        }
    }

    /*
        Legacy support: sites pending creation may still be recorded on the workspaces of the
        auth accounts, and are copied into or removed from this store here.
     */

    @Deprecated("This should be removed when the legacy implementation is removed")
    suspend fun migrateLegacySites() {
        // Search legacy accounts for sites in pending creation which are missing from the
        // dedicated store.
        val migratedSiteKeys = secureStore.getKeyIdentifiers()

        // Takes the first emitted account list and pairs every workspace with its owner's local
        // id. Pending or failed workspaces become COFS sites keyed by cloud id. A matching
        // workspace without a progress URI throws, which aborts the migration and the read that
        // triggered it.
        val finalSites = authInternal.getAccounts().first().toSingle()
            .await()
            .flatMap { account ->
                account.allWorkspaces.map {
                    LocalAccountId(account.localId) to it
                }
            }
            .filter { (_, workspace) -> workspace.status?.isPendingCreation() ?: false }
            .map { (accountId, workspace) ->
                SitePendingCreation(
                    localAccountId = accountId,
                    siteName = workspace.displayName,
                    provisioningId = ProvisioningId.COFSProvisioningId(workspace.cloudId),
                    status = workspace.status!!.toProvisioningStatus(),
                    statusUrl = workspace.progressUri
                        ?: throw IllegalArgumentException("Progress URI is missing for ${workspace.cloudId} with status ${workspace.status}")
                )
            }

        // The key snapshot is taken before any save and compared in the same Key format that save
        // uses. Entries already in the store are therefore never overwritten with legacy data; for
        // example, a legacy workspace whose COFS key is already stored is skipped.
        finalSites.filterNot { migratedSiteKeys.contains(ProvisioningStateRepository.Key(it.provisioningId).identifier) }
            .forEach {
                save(it)
            }
    }

    @Deprecated("This should be removed when the legacy implementation is removed")
    private suspend fun removeLegacySite(sitePendingCreation: SitePendingCreation) {
        // An unknown local account id throws IllegalArgumentException before anything is removed.
        val account =
            authInternal.getAccount(sitePendingCreation.localAccountId.value) ?: throw IllegalArgumentException(
                "Account not found for local account id: ${sitePendingCreation.localAccountId}"
            )

        // The account may exist without the workspace; then there is nothing to remove.
        val legacyWorkspace = account.allWorkspaces.find { it.cloudId.value == sitePendingCreation.provisioningId.value }
            ?: return

        // removeSite is awaited on the IO dispatcher, and its Boolean result decides success. A
        // false result throws, so the caller skips the store removal.
        val success = @Suppress("BlockingMethodInNonBlockingContext")
        withContext(ioDispatcher) {
            authInternal.removeSite(sitePendingCreation.localAccountId.value, legacyWorkspace).await()
        }

        if (!success) {
            throw IllegalStateException("Failed to persist partial account during removal of auth site")
        }
    }

    companion object {
        /**
         * The identifier has the form "service:<service id>:id:<value>"; for example, service id
         * "x" and value "42" give "service:x:id:42". The service prefix keeps equal values from
         * different services apart.
         */
        internal fun Key(id: ProvisioningId): Key<SitePendingCreation> =
            Key("service:${id.service.id}:id:${id.value}", SitePendingCreation::class)
    }
}
