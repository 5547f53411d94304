package com.atlassian.mobilekit.deviceintegrity

/**
 * No verdict is stored yet, or it was cleared after a reboot.
 */
object Unknown : IntegrityVerdict()
