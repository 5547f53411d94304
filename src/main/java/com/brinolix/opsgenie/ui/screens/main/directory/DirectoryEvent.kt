/*
 * Defines the one-shot actions the directory screen can emit: hiding the keyboard, opening a
 * profile from a BasicProfile, or opening a web URL.
 */
package com.brinolix.opsgenie.ui.screens.main.directory

import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.BasicProfile
import com.brinolix.stategenie.Event

sealed class DirectoryEvent : Event {

    object HideKeyboard : DirectoryEvent()

    data class NavigateToProfile(
        val basicProfile: BasicProfile
    ) : DirectoryEvent()

    data class NavigateToWebURL(
        val url: String
    ) : DirectoryEvent()

}
