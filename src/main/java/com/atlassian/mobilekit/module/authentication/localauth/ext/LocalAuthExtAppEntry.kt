package com.atlassian.mobilekit.module.authentication.localauth.ext

import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi

/**
 * The consumer implements this. Each checkLocalAuth call leads to exactly one of these three
 * callbacks.
 */
interface LocalAuthExtAppEntry {

    /**
     * Start the Local authentication flow API to launch the UI
     */
    fun startLocalAuth(localAuthApi: LocalAuthModuleApi)

    /**
     * Help to finish the User current activity while the Local auth UI is in progress
     */
    fun finishFlow()

    /**
     * Proceed with the next step of the User app entry flow
     */
    fun proceedFlow()
}
