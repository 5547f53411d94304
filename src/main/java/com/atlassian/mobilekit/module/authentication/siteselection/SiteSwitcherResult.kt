package com.atlassian.mobilekit.module.authentication.siteselection

/**
 * @suppress
 */
sealed class SiteSwitcherResult
