/*
 * Builds the profile screen's display lists from the state on every read, with no caching, and
 * returns empty lists until userInfo is set.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.profile

import com.brinolix.opsgenie.util.extentions.takeIfNotEmpty

val ProfileState.contactOptions: List<ProfileContactOption>
    get() {
        if (userInfo == null) return emptyList()

        val result = ArrayList<ProfileContactOption>()

        // Contact options are added in a fixed order: phone, then email, then Skype.
        userInfo.phoneNumbers?.takeIfNotEmpty()?.apply {
            result.add(ProfileContactOption(this, ContactType.Phone))
        }

        userInfo.emailAddresses?.takeIfNotEmpty()?.apply {
            result.add(ProfileContactOption(this, ContactType.Email))
        }

        userInfo.skypeUsername?.takeIfNotEmpty()?.apply {
            // A Skype name is a single string, so it is wrapped in a one-element list to match the
            // other options.
            result.add(ProfileContactOption(listOf(this), ContactType.Skype))
        }

        return result
    }

val ProfileState.listItems: List<ProfileItem>
    get() {
        if (userInfo == null) return emptyList()

        val result = ArrayList<ProfileItem>()

        // customerName, email and timezone only need to be non-null, so an empty string still adds
        // a row.
        userInfo.customerName?.apply {
            result.add(ProfileItem("Account", this))
        }

        userInfo.email?.apply {
            result.add(ProfileItem("E-mail", this))
        }

        userInfo.phoneNumbers?.takeIfNotEmpty()?.apply {
            // The default separator is used, so two numbers "1" and "2" show as "1, 2".
            result.add(ProfileItem("Phone numbers", this.joinToString()))
        }

        userInfo.timezone?.apply {
            result.add(ProfileItem("Timezone", this))
        }

        userInfo.skypeUsername?.takeIfNotEmpty()?.apply {
            result.add(ProfileItem("Skype", this))
        }

        userInfo.teams?.takeIfNotEmpty()?.apply {
            // Only each team's name is shown, comma-separated.
            result.add(ProfileItem("Teams", joinToString { it.name }))
        }

        return result
    }
