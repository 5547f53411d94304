/*
 * Declares a concrete DeviceComplianceApi that adds no members of its own.
 */
package com.atlassian.mobilekit.devicecompliance

class DeviceCompliance : DeviceComplianceApi
