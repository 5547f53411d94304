package com.brinolix.opsgenie.authentication

import com.brinolix.opsgenie.domain.model.LocalUser

import javax.inject.Provider

/**
 * Provides current user information under account context
 */
interface LocalUserProvider : Provider<LocalUser>
