/*
 * The integrity result for a compromised device, carrying optional details as text.
 */
package com.atlassian.mobilekit.apptrust

data class DeviceIntegrityCompromised(val info: String?) : DeviceIntegrityResult()
