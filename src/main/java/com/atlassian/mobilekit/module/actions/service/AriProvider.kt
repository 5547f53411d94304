package com.atlassian.mobilekit.module.actions.service

import com.atlassian.mobilekit.ari.Ari

/**
 * Supplied by the client app: the ARI of the object whose actions are updated.
 */
interface AriProvider {
    fun objectAri(): Ari
}
