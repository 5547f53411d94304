/*
 * A single suspending operation that can be called like a function and returns nothing.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

interface RefreshSites {
    suspend operator fun invoke()
}
