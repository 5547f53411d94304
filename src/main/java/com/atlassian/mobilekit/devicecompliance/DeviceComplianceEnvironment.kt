/*
 * Three environment values stored with each device compliance account data.
 */
package com.atlassian.mobilekit.devicecompliance

enum class DeviceComplianceEnvironment {
    PROD, STG, DEV
}
