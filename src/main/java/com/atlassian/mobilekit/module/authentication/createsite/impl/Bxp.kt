package com.atlassian.mobilekit.module.authentication.createsite.impl

import javax.inject.Qualifier

/**
 * Qualifier for components that are tied to the BXP signup service.
 */
@Qualifier
annotation class Bxp
