package com.atlassian.mobilekit.module.authentication.event

/**
 * Subject Id for an auth action
 * (User wants to create a new Atlassian site)
 */
object CreateSite : AuthActionSubjectId("createSite")
