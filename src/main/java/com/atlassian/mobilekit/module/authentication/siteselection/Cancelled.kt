package com.atlassian.mobilekit.module.authentication.siteselection

/**
 * The user closed the site switcher without choosing a site.
 */
object Cancelled : SiteSwitcherResult()
