/*
 * Builds the shared-preferences store for site provisioning data. It gives the store's mapper a
 * Gson instance that knows the custom ProvisioningStatus and ProvisioningId converters.
 */
@file:JvmName("ProvisioningStoreKt")

package com.atlassian.mobilekit.module.authentication.createsite.impl

import android.content.Context
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningId
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningStatus
import com.atlassian.mobilekit.module.datakit.preferencestore.PreferenceStoreMapperIml
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import com.google.gson.GsonBuilder

fun createStore(context: Context): SharedPreferenceStore {
    // Without these adapters, Gson would fall back to reflection for the two types instead of the
    // formats the converters define.
    val gson = GsonBuilder()
        .registerTypeAdapter(ProvisioningStatus::class.java, ProvisioningStatusConverter)
        .registerTypeAdapter(ProvisioningId::class.java, ProvisioningIdConverter)
        .create()
    val mapper = PreferenceStoreMapperIml(gson)
    return SharedPreferenceStore(
        context = context,
        name = "site-provisioning-store",
        mapper = mapper,
    )
}
