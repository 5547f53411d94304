/*
 * Converts values to and from JSON text with a Gson that, by default, carries the Uri adapter from
 * DatakitGson.
 */
package com.atlassian.mobilekit.module.datakit.preferencestore

import com.google.gson.Gson

internal class PreferenceStoreMapperIml(private val gson: Gson = DatakitGson().builder().create()) : PreferenceStoreMapper {
    override fun <T> fromString(data: String, type: Class<T>): T {
        return gson.fromJson(data, type)
    }

    override fun <T> toString(data: T): String {
        return gson.toJson(data)
    }
}
