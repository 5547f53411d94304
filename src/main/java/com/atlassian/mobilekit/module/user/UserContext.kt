package com.atlassian.mobilekit.module.user

/**
 * Sealed class representing the different types of user context.
 */
sealed class UserContext
