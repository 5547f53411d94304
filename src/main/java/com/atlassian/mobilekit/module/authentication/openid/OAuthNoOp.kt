package com.atlassian.mobilekit.module.authentication.openid

/** Step that does nothing. */
data object OAuthNoOp : OAuthStep()
