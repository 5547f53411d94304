/*
 * Supplies the subject id that backButtonClicked reports with the clicked action.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

internal object DeviceBackButtonSubjectId : LocalAuthActionSubjectId("deviceBackButton")
