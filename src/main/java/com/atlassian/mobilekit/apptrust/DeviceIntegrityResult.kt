/*
 * A sealed base for integrity outcomes, such as safe or compromised results.
 */
package com.atlassian.mobilekit.apptrust

sealed class DeviceIntegrityResult
