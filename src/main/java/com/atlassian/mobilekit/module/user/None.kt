package com.atlassian.mobilekit.module.user

/**
 * No user is signed in, so there is no org or workspace to scope policies to.
 */
object None : UserContext()
