/*
 * One-time events for the profile screen. The Navigate events each carry a single Skype name,
 * number or email address, while the two Show events carry whole lists of phone numbers or email
 * addresses.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.profile

import com.brinolix.stategenie.Event

sealed class ProfileEvent : Event {

    data class NavigateToSkype(val username: String) : ProfileEvent()

    data class NavigateToCall(val number: String) : ProfileEvent() {}

    data class NavigateToEmail(val email: String) : ProfileEvent() {}

    data class ShowPhoneNumberList(
        val phoneNumbers: List<String>
    ) : ProfileEvent()

    data class ShowEmailAddressList(
        val emailAddressList: List<String>
    ) : ProfileEvent()
}
