/*
 * Thrown as the error when a site refresh fails.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

class SiteRefreshFailed : Exception("Failed to refresh sites")
