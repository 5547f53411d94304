/*
 * Data class around one AuthWorkspace, so equality follows that workspace alone.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites

import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace

data class SiteJoiningSubscription(val workspace: AuthWorkspace)
