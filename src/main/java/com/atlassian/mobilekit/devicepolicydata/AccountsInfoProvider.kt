package com.atlassian.mobilekit.devicepolicydata

/**
 * Interface to provide information about accounts and their associated org IDs.
 *
 */
public interface AccountsInfoProvider {
    /**
     * Retrieves a map of account IDs to their associated organization IDs.
     *
     * @return A map where keys are account IDs and values are sets of associated org IDs.
     */
    public suspend fun getAccountsMappedToOrgIds(): Map<String, Set<String>>
}
