/*
 * A single stateless integrity result meaning the device was judged safe.
 */
package com.atlassian.mobilekit.apptrust

object DeviceIntegritySafe : DeviceIntegrityResult()
