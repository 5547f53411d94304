/*
 * Declares an empty interface that DeviceCompliance implements.
 */
package com.atlassian.mobilekit.devicecompliance

interface DeviceComplianceApi
