/*
 * Contract for loading the switcher's app list and naming the current package.
 */
package com.atlassian.mobilekit.module.appswitcher.ui.repository

interface AtlassianAppsRepository {
    suspend fun getAllAtlassianApps(): ArrayList<AtlassianAppModel>
    fun getCurrentProduct(): String
}
