package com.atlassian.mobilekit.module.authentication.openid

/** Base class for the steps of the OAuth flow. */
sealed class OAuthStep
