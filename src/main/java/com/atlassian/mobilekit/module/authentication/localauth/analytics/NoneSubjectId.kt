/*
 * Subject id of localAuthScreenEvent, which never sends it because it is a SCREEN event.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

internal object NoneSubjectId : LocalAuthActionSubjectId("none")
