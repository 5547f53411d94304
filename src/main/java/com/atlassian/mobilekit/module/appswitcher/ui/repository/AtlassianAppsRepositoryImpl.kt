/*
 * Builds the app switcher's list from a bundled raw JSON resource, then fills in each entry from
 * the device's PackageManager. getAllAtlassianApps parses the resource with Gson and skips the
 * entry for the running app. For each remaining package it asks the package manager for the
 * enabled state and icon, and falls back to a bundled drawable when the package is not found.
 * Subtext and fallback icons are picked by matching the package name against the companion
 * constants, so a new entry needs a matching branch in both when blocks to get either. All lookups
 * go through the Context given at construction.
 */
package com.atlassian.mobilekit.module.appswitcher.ui.repository

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import com.atlassian.mobilekit.androidextensions.safelyGetDrawable
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.appswitcher.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Type

class AtlassianAppsRepositoryImpl(
    private val context: Context
) : AtlassianAppsRepository {
    /**
     * The package constants are the keys that both when blocks match against; gson is one shared
     * parser for every instance.
     */
    companion object {
        const val LOG_TAG = "AtlassianAppsRepository"
        const val CONFLUENCE_CLOUD_PACKAGE = "com.atlassian.android.confluence.core"
        const val JIRA_CLOUD_PACKAGE = "com.atlassian.android.jira.core"
        const val JIRA_SERVER_PACKAGE = "com.atlassian.jira.server"
        const val CONFLUENCE_SERVER_PACKAGE = "com.atlassian.confluence.server"
        const val TRELLO_PACKAGE = "com.trello"
        const val OPS_GENIE_PACKAGE = "com.brinolix.opsgenie"
        val gson = Gson()
    }

    /**
     * Returns an empty list when the resource can't be read or parsed, because the null result
     * skips the loop.
     */
    override suspend fun getAllAtlassianApps(): ArrayList<AtlassianAppModel> {
        val allAtlassianApps = arrayListOf<AtlassianAppModel>()
        val atlassianAppJson = fetchJsonFromResources()
        atlassianAppJson?.let {
            val packageManager: PackageManager = context.packageManager
            // Entries whose package equals this one are dropped, so the list never offers a switch
            // to the app that is already running.
            val currentPackage = context.applicationInfo.packageName
            atlassianAppJson.forEach {
                /* Check for the current package name. If it's the same, we are in the current
                * app and do not have to list this.*/
                if (it.packageName != currentPackage) {
                    // isInstalled is the enabled flag, so an installed but disabled app shows as
                    // not installed and has no icon.
                    val (icon, isInstalled) = fetchAppIcon(packageManager, it.packageName)
                    val atlassianAppModel = AtlassianAppModel(
                        atlassianApp = it,
                        subtext = fetchSubText(it.packageName),
                        appIcon = icon,
                        isInstalled = isInstalled,
                    )
                    allAtlassianApps.add(atlassianAppModel)
                }
            }
        }
        return allAtlassianApps
    }

    /**
     * The server and cloud variants of a product share one string; unknown packages get an empty
     * subtext.
     */
    private fun fetchSubText(packageName: String): String {
        return when (packageName) {
            CONFLUENCE_SERVER_PACKAGE -> {
                context.getString(
                    R.string.appswitcher_app_switcher_subtext_connie
                )
            }

            TRELLO_PACKAGE -> {
                context.getString(
                    R.string.appswitcher_app_switcher_subtext_trello
                )
            }

            JIRA_SERVER_PACKAGE -> {
                context.getString(
                    R.string.appswitcher_app_switcher_subtext_jira
                )
            }

            CONFLUENCE_CLOUD_PACKAGE -> {
                context.getString(
                    R.string.appswitcher_app_switcher_subtext_connie
                )
            }

            OPS_GENIE_PACKAGE -> {
                context.getString(
                    R.string.appswitcher_app_switcher_subtext_opsgenie
                )
            }

            JIRA_CLOUD_PACKAGE -> {
                context.getString(
                    R.string.appswitcher_app_switcher_subtext_jira
                )
            }

            else -> ""
        }
    }

    /**
     * Any read or parse failure is logged and swallowed, which leaves the result null.
     */
    private fun fetchJsonFromResources(): List<AtlassianApp>? {
        val rawFile = R.raw.appswitcher_atlassian_apps
        var atlassianAppList: List<AtlassianApp>? = null
        try {
            // The anonymous TypeToken subclass keeps the element type past erasure, so Gson builds
            // AtlassianApp objects rather than untyped maps.
            val type: Type = object : TypeToken<List<AtlassianApp>>() {}.type
            // use closes the reader and the underlying stream even when parsing throws.
            InputStreamReader(context.resources.openRawResource(rawFile)).use {
                atlassianAppList = gson.fromJson(it, type)
            }
        } catch (e: IOException) {
            Sawyer.safe.e(LOG_TAG, e, "IO Exception while fetching the json file for Atlassian apps")
        } catch (e: Exception) {
            Sawyer.safe.e(LOG_TAG, e, "Exception while fetching the json file for Atlassian apps")
        }
        return atlassianAppList
    }

    /**
     * Fetches the app icon for a given package name from the PackageManager.
     *
     * @param packageManager The PackageManager instance.
     * @param packageName The package name of the app.
     * @return A Pair containing the Drawable representing the app icon and a Boolean indicating
     *         whether the app is enabled or not. If the package name is not found, returns the
     *         bundled icon for that package and false.
     */
    private fun fetchAppIcon(
        packageManager: PackageManager,
        packageName: String
    ): Pair<Drawable?, Boolean> {
        // getApplicationInfo throws NameNotFoundException for a package that is not on the device,
        // which routes to the bundled fallback.
        return try {
            /* Check whether the app is enabled or not. A disabled app gets no icon. */
            val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
            val isPackageEnabled = applicationInfo.enabled
            val appIcon = if (isPackageEnabled) {
                packageManager.getApplicationIcon(packageName)
            } else {
                null
            }
            Pair(appIcon, isPackageEnabled)
        } catch (e: PackageManager.NameNotFoundException) {
            Sawyer.safe.d(LOG_TAG, e, "Package name not found exception when fetching icon")
            // Packages that are not found still get an icon from resources, but are always
            // reported as not installed.
            val appIconInDrawable = fetchAppIconsFromResources(packageName)
            Pair(appIconInDrawable, false)
        }
    }

    /**
     * Shares the package constants with fetchSubText; a package that matches none returns null,
     * which leaves the model without an icon.
     */
    private fun fetchAppIconsFromResources(packageName: String) = when (packageName) {
        CONFLUENCE_SERVER_PACKAGE -> {
            context.safelyGetDrawable(R.drawable.appswitcher_connie_server_ic_launcher)
        }

        JIRA_SERVER_PACKAGE -> {
            context.safelyGetDrawable(R.drawable.appswitcher_jira_server_ic_launcher)
        }

        CONFLUENCE_CLOUD_PACKAGE -> {
            context.safelyGetDrawable(R.drawable.appswitcher_connie_ic_launcher)
        }

        TRELLO_PACKAGE -> {
            context.safelyGetDrawable(R.drawable.appswitcher_trello_ic_launcher)
        }

        OPS_GENIE_PACKAGE -> {
            context.safelyGetDrawable(R.drawable.appswitcher_opsgenie_ic_launcher)
        }

        JIRA_CLOUD_PACKAGE -> {
            context.safelyGetDrawable(R.drawable.appswitcher_jira_ic_launcher)
        }

        else -> null
    }

    /**
     * This is the same package name that getAllAtlassianApps uses to exclude the running app.
     */
    override fun getCurrentProduct(): String {
        return context.applicationInfo.packageName
    }
}
