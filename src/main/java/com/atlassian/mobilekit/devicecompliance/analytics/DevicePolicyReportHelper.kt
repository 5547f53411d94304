/*
 * Builds an analytics event and parameter map describing which device policies are in force, from
 * one of two sources. The DevicePolicyApi path merges live policy flags with the API's built
 * report for an operational event on the library screen; the AtlassianPolicyResponse path adds the
 * account id for a UI event on the verification screen. Both feed one private helper, so every
 * non-empty report carries the same nine policy keys.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse

object DevicePolicyReportHelper {

    /**
     * Clipboard policy value that counts as restricted; any other value, or none, reports the
     * clipboard as unrestricted.
     */
    private const val CLIPBOARD_RESTRICTED = 2
    const val KEY_ENFORCE_SCREENSHOT_RESTRICTION = "enforceScreenshotRestriction"
    const val KEY_ENFORCE_CLIPBOARD_RESTRICTION = "enforceClipboardRestriction"
    const val KEY_ENFORCE_DATA_EXPORT_RESTRICTION = "enforceDataExportRestriction"
    const val KEY_ENFORCE_LOCAL_AUTH_RESTRICTION = "enforceLocalAuth"
    const val KEY_LOCAL_AUTH_TIMEOUT_RESTRICTION = "localAuthTimeout"
    const val KEY_ENFORCE_COMPROMISED_DEVICE_RESTRICTION = "enforceCompromisedDeviceRestriction"
    const val KEY_ENFORCE_DEVICE_ENCRYPTION_RESTRICTION = "enforceDeviceEncryptionRestriction"
    const val KEY_MIN_OS_RESTRICTION = "minOSRestriction"
    const val KEY_APP_TRUST_RESTRICTION = "appTrustEnabled"

    /**
     * Returns null when buildReport returns null, so the caller sends nothing; otherwise pairs an
     * operational report event with the merged map.
     */
    fun getReportEvent(devicePolicyApi: DevicePolicyApi): Pair<DeviceComplianceEvent, Map<String, Any>>? {
        return devicePolicyApi.buildReport()?.let {
            val reportMap = mutableMapOf<String, Any>().apply {
                // Policy attributes go in first and the built report second, so if the report
                // contains any of the nine keys its value overwrites the flag read here. A null
                // minOSRestriction is written as -1.
                putAll(
                    getPolicyAttributes(
                        devicePolicyApi.enforceScreenshotRestriction,
                        devicePolicyApi.enforceClipboardRestriction,
                        devicePolicyApi.enforceDataExportRestriction,
                        devicePolicyApi.enforceLocalAuth,
                        devicePolicyApi.localAuthTimeout,
                        devicePolicyApi.enforceCompromisedDeviceRestriction,
                        devicePolicyApi.enforceDeviceEncryptionRestriction,
                        devicePolicyApi.minOSRestriction ?: -1,
                        devicePolicyApi.appTrustEnabled
                    )
                )
                putAll(it)
            }
            GASDeviceComplianceEvents.getDeviceComplianceReportEvent(
                screen = DeviceComplianceScreen.DEVICE_COMPLIANCE_LIB,
                eventType = DeviceComplianceEventType.OPERATIONAL
            ) to reportMap
        }
    }

    /**
     * The account id is always included; when the policy list is empty it is the only parameter
     * and no policy keys are reported.
     */
    fun getReportEvent(
        remoteId: String,
        atlassianPolicyResponse: AtlassianPolicyResponse
    ): Pair<DeviceComplianceEvent, Map<String, Any>> {

        if (atlassianPolicyResponse.policies.isEmpty()) {
            val event = GASDeviceComplianceEvents.getDeviceComplianceReportEvent(
                screen = DeviceComplianceScreen.DEVICE_COMPLIANCE_VERIFICATION_SCREEN,
                eventType = DeviceComplianceEventType.UI
            )
            val emptyPolicyParams = mapOf(
                "accountId" to remoteId
            )
            return event to emptyPolicyParams
        }

        val reportMap = mutableMapOf<String, Any>()
        // A null clipboard policy and any value other than 2 both map to false; only 2 reports the
        // restriction as enforced.
        val clipboardPolicy = atlassianPolicyResponse.getClipBoardRestriction()
        // A missing timeout or min OS value is written as -1, so both keys stay present with
        // numeric types.
        reportMap.putAll(
            getPolicyAttributes(
                atlassianPolicyResponse.isScreenshotRestricted(),
                clipboardPolicy != null && clipboardPolicy == CLIPBOARD_RESTRICTED,
                atlassianPolicyResponse.isDataExportRestricted(),
                atlassianPolicyResponse.isLocalAuthRequired(),
                atlassianPolicyResponse.getLocalAuthTimeoutValue() ?: -1L,
                atlassianPolicyResponse.isCompromisedDeviceRestricted(),
                atlassianPolicyResponse.isDeviceEncryptionRequired(),
                atlassianPolicyResponse.getMinOSRestriction() ?: -1,
                atlassianPolicyResponse.isAppTrustEnabled()
            )
        )
        val event = GASDeviceComplianceEvents.getDeviceComplianceReportEvent(
            screen = DeviceComplianceScreen.DEVICE_COMPLIANCE_VERIFICATION_SCREEN,
            eventType = DeviceComplianceEventType.UI
        )

        // Map plus puts reportMap on the right, so it would win on a shared key; none of its nine
        // keys is "accountId", giving ten entries in total.
        val combinedParams = mapOf(
            "accountId" to remoteId
        ) + reportMap
        return event to combinedParams
    }

    /**
     * Maps each argument to its KEY_ constant; the result always holds exactly these nine keys,
     * with booleans for the flags and numbers for the timeout and min OS level.
     */
    private fun getPolicyAttributes(
        screenshotRestrictionEnforced: Boolean,
        clipboardRestrictionEnforced: Boolean,
        dataExportRestrictionEnforced: Boolean,
        localAuthEnforced: Boolean,
        localAuthTimeout: Long,
        enforceCompromisedDeviceRestriction: Boolean,
        deviceEncryptionRestrictionEnforced: Boolean,
        minOSRestrictionEnforced: Int,
        appTrustEnforced: Boolean
    ): Map<String, Any> = mutableMapOf<String, Any>().apply {
        put(KEY_ENFORCE_SCREENSHOT_RESTRICTION, screenshotRestrictionEnforced)
        put(KEY_ENFORCE_CLIPBOARD_RESTRICTION, clipboardRestrictionEnforced)
        put(KEY_ENFORCE_DATA_EXPORT_RESTRICTION, dataExportRestrictionEnforced)
        put(KEY_ENFORCE_LOCAL_AUTH_RESTRICTION, localAuthEnforced)
        put(KEY_LOCAL_AUTH_TIMEOUT_RESTRICTION, localAuthTimeout)
        put(KEY_ENFORCE_COMPROMISED_DEVICE_RESTRICTION, enforceCompromisedDeviceRestriction)
        put(KEY_ENFORCE_DEVICE_ENCRYPTION_RESTRICTION, deviceEncryptionRestrictionEnforced)
        put(KEY_MIN_OS_RESTRICTION, minOSRestrictionEnforced)
        put(KEY_APP_TRUST_RESTRICTION, appTrustEnforced)
    }
}
