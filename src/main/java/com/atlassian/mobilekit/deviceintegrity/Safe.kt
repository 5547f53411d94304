package com.atlassian.mobilekit.deviceintegrity

/**
 * The stored verdict says the device is not compromised.
 */
object Safe : IntegrityVerdict()
