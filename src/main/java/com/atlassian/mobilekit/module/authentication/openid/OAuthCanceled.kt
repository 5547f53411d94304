package com.atlassian.mobilekit.module.authentication.openid

// No auth fail for this. Signals things the user cancelled
data object OAuthCanceled : OAuthStep()
