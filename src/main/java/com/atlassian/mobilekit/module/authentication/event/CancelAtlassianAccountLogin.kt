package com.atlassian.mobilekit.module.authentication.event

/**
 * Subject Id for an auth action
 * (User can cancel Atlassian login to quit authentication altogether)
 */
object CancelAtlassianAccountLogin : AuthActionSubjectId("cancelAtlassianAccountLogin")
