package com.atlassian.mobilekit.module.authentication.event

/**
 * Subject Id for an auth action
 * (User wants to go to the Signup process)
 */
object SignUpButton : AuthActionSubjectId("mobileSignup")
