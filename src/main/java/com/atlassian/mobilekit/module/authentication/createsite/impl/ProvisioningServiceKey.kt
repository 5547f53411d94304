package com.atlassian.mobilekit.module.authentication.createsite.impl

import dagger.MapKey

/**
 * Provisioning service identifiers used as Dagger map keys to register provisioning implementations per service.
 */
@MapKey
annotation class ProvisioningServiceKey(
    /**
     * Service identifier.
     */
    val service: String
)
