/*
 * Row models for the responders list; any row exposes responderId and isClickable without the
 * caller knowing whether it is a team or a user.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders

sealed class ResponderListItem {

    abstract val responderId: String
    abstract val isClickable: Boolean

    data class User(
        override val responderId: String,
        override val isClickable: Boolean,
        val fullName: String,
        val emailRoles: String,
        val aware: Boolean,
    ) : ResponderListItem()

    data class Team(
        override val responderId: String,
        override val isClickable: Boolean,
        val teamName: String,
        val role: String,
        val aware: Boolean,
    ) : ResponderListItem()
}
