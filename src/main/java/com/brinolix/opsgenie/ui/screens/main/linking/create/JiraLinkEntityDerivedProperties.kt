/*
 * Derives UI flags from JiraLinkEntityState, and every flag depends on either the ongoing request
 * or the selected relation type.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.create

val JiraLinkEntityState.isButtonEnabled: Boolean
    get() {
        return selectedJiraEntityResult != null && !ongoingRequest
    }

val JiraLinkEntityState.isUserInteractionEnabled: Boolean
    get() {
        return !ongoingRequest
    }

val JiraLinkEntityState.isContentVisible: Boolean
    get() {
        return selectedRelationType != null
    }

val JiraLinkEntityState.isSwipeRefreshEnabled: Boolean
    get() {
        // Refresh stays enabled during a request even after a relation type is chosen, although
        // isRefreshing then reports false.
        return selectedRelationType == null || ongoingRequest
    }

val JiraLinkEntityState.isRefreshing: Boolean
    get() {
        return ongoingRequest && selectedRelationType == null
    }
