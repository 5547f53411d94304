package com.atlassian.mobilekit.devicepolicydata

import android.content.Context
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyConfig
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyEntry
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyConfig
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyDataStorageResult
import com.atlassian.mobilekit.devicepolicydata.policychange.DevicePolicyDataChangeListener
import com.atlassian.mobilekit.devicepolicydata.policychange.DevicePolicyFeatureFlagChangeListener
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.user.UserContextProvider

/**
 *  Interface for interacting with device policy data,
 *  providing access to restrictions and policies applied to the device.
 */
public interface DevicePolicyDataApi {

    /**
     * Indicates whether Mobile Application Management (MAM) is enabled for the device.
     */
    public var isMAMEnabled: Boolean

    /**
     * Timestamp when next scheduled policy poll should occur or has occurred
     */
    public var scheduledPollTime: Long

    /**
     * Timestamp of the oldest policy data stored on the device.
     */
    public val oldestPolicyTimestamp: Long

    /**
     * Indicates whether local storage is considered "bad" (e.g., corrupted, out of space).
     */
    public val isStorageBad: Boolean

    /**
     * Checks for policies matching the provided filter.
     *
     * @param filter The criteria used to filter the policies.
     See [PolicyFilter.NULL_POLICY]
     and [PolicyFilter.NON_DEFAULT_POLICY].
     * @return A [Boolean] indicates if there are any policies match
     based on the provided filter.
     */
    public fun hasPolicy(filter: PolicyFilter): Boolean

    /**
     * Verify if there is a stale policy
     *
     * @return True if any policy is stale, false otherwise.
     */
    public fun hasStalePolicy(): Boolean

    /**
     * Map of the policies which are currently stored against the account(s).
     *
     * @return Map of [AtlassianPolicyEntry]s currently stored against the account.
     */
    public fun getSavedMAMPolicyMap(): Map<String, AtlassianPolicyEntry>?

    /**
     * Set of accounts which have MAM policies attached.
     *
     * @return Set of account ids.
     */
    public fun getAtlassianPolicyAccountIds(): Set<String>?

    /**
     * Gets the account used to enforce login for the device.
     *
     * @return The account name used for enforcing login at the device level; expects non-null.
     */
    public fun getEnforceLoginAccount(): String?

    /**
     * Retrieves the minimum OS version restrictions applied to the device.
     *
     * @return Map of applications and their min os version.
     */
    public fun getMinOSRestriction(): Map<String, Int?>

    /**
     * Retrieves the clipboard restriction configuration for the application.
     *
     * @return Map of applications and their clipboard restriction level.
     */
    public fun getClipboardRestriction(): Map<String, Int?>

    /**
     * Retrieves the data export restriction configuration for the application.
     *
     * @return Map of applications and their data export restriction.
     */
    public fun getDataExportRestriction(): Map<String, Boolean>

    /**
     * Retrieves the screenshot restriction configuration for the application.
     *
     * @return Map of applications and their screenshot restriction.
     */
    public fun getScreenShotRestriction(): Map<String, Boolean>

    /**
     * Retrieves bundles that are included in app trust
     */
    public fun getAppTrustRestriction(): Map<String, Boolean>

    /**
     * Retrieves the local authentication configuration for the user.
     *
     * @return Map of applications and their local auth restriction on the device.
     */
    public fun getLocalAuthRestriction(): Map<String, Boolean>

    /**
     * Retrieves the device encryption restriction configuration.
     *
     * @return Map of applications and their device encryption restriction.
     */
    public fun getDeviceEncryptionRestriction(): Map<String, Boolean>

    /**
     * Retrieves the local authentication timeout restriction for the user.
     *
     * @return Map of applications and their local auth timeout restriction.
     */
    public fun getLocalAuthTimeout(): Map<String, Long>

    /**
     * Retrieves the compromised device restriction configuration.
     *
     * @return Map of applications and their compromised device restriction.
     */
    public fun getCompromisedDeviceRestriction(): Map<String, Boolean>

    /**
     * Builds and returns a detailed report of the current app restriction settings and device policy data applied.
     *
     * @return A map containing the report data, with keys as item names and values as their
     * corresponding restriction statuses or relevant metadata.
     */
    public fun buildReport(): Map<String, Any>?

    /**
     * Add this listener to see any change in policy data on the device
     *
     * @param dataChangeListener for listening data change
     */
    public fun addPolicyDataChangeListener(
        dataChangeListener: DevicePolicyDataChangeListener
    )

    /**
     * Add this listener to see any change in feature flag on atlassian policies
     *
     * @param featureFlagChangeListener for listening flag change
     */
    public fun addPolicyFeatureFlagChangeListener(
        featureFlagChangeListener: DevicePolicyFeatureFlagChangeListener
    )

    /**
     * Add a listener when atlassian policies has changed.
     *
     * @param dataChangeListener for listening atlassian policy change
     */
    public fun addAtlassianPolicyChangeListener(
        dataChangeListener: DevicePolicyDataChangeListener
    )

    /**
     * Pass in a valid [AtlassianPolicyConfig] object to populate policy cache
     * Invoke this method whenever you get latest list from the server
     *
     * @param atlassianPolicyConfig valid [AtlassianPolicyConfig] object
     * @return [DevicePolicyDataStorageResult]
     */
    public suspend fun saveAtlassianPoliciesData(
        atlassianPolicyConfig: AtlassianPolicyConfig
    ): DevicePolicyDataStorageResult

    /**
     * Call save or clear app policy config after processing any managed app config
     *
     * @param devicePolicyConfig - Policy Data as DevicePolicyConfig Object
     */
    public fun saveAppRestrictionsConfigData(devicePolicyConfig: DevicePolicyConfig)

    /**
     * Initialises device policy data with its dependencies.
     *
     * @param applicationContext The application context.
     */
    public fun initialize(
        applicationContext: Context,
        experimentsClient: ExperimentsClient,
        userContextProvider: UserContextProvider
    )

    /**
     * Set a function which returns a Map of Account IDs to Set of Org IDs.
     *
     * @param accountsInfoProvider - instance of AccountsInfoProvider.
     */
    public fun setAccountsInfoProvider(accountsInfoProvider: AccountsInfoProvider)

    /**
     * Retrieves a map of account IDs to their associated organization IDs.
     *
     * @return A map where keys are account IDs and values are sets of associated org IDs.
     */
    public suspend fun getAccountsMappedToOrgIds(): Map<String, Set<String>>
}
