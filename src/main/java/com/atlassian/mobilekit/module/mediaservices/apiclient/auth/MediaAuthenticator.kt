/*
 * Authentication hook whose suspending call runs the blocking variant on the default dispatcher.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.auth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface MediaAuthenticator {
    suspend fun authenticate(mediaAuthContext: MediaAuthContext): MediaServicesAuth? =
        withContext(Dispatchers.Default) {
            authenticateSync(mediaAuthContext)
        }

    /**
     * Defaults to null, so an implementer overriding neither method supplies no auth.
     */
    fun authenticateSync(mediaAuthContext: MediaAuthContext): MediaServicesAuth? = null
}
