package com.atlassian.mobilekit.module.datakit.preferencestore

/**
 * Maps values SharedPreferences cannot hold natively to and from their String form.
 */
interface PreferenceStoreMapper {
    fun <T> fromString(data: String, type: Class<T>): T

    fun <T> toString(data: T): String
}
