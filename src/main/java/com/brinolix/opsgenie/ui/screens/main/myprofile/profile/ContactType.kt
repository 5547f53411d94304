/*
 * The kinds of contact the profile screen tells apart: phone, email and Skype.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.profile

enum class ContactType {
    Phone,
    Email,
    Skype
}
