package com.atlassian.mobilekit.module.datakit

/**
 * Common base of [Key] and [ExpirableKey]: the identifier the value is stored under and the type
 * it is mapped to.
 */
abstract class AbsKey<T>(open val identifier: String, open val type: Class<T>)
