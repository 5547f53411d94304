package com.atlassian.mobilekit.module.authentication.siteselection

/**
 * The user chose to add sites from the site switcher.
 */
object AddSites : SiteSwitcherResult()
