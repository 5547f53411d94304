package com.atlassian.mobilekit.devicepolicycore.analytics

/**
 * Sealed, so subject IDs come from a fixed set of objects. subjectId is sent verbatim.
 */
sealed class DevicePolicyCoreActionSubjectId(val subjectId: String)
