/*
 * Holds the troubleshooting page address that the default login help entry opens through a
 * UrlHelpLauncher.
 */
@file:JvmName("HelpItemKt")

package com.atlassian.mobilekit.module.authentication

internal const val LOGIN_TROUBLESHOOT_URL =
    "https://support.atlassian.com/atlassian-account/docs/troubleshoot-login-issues-with-your-atlassian-account/"
