/*
 * Defines the rows of a profile list as a sealed set of variants; each variant carries its display
 * text and click lambdas, and the matching view holder wires those lambdas to its views.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile

sealed class MyProfileItem {

    data class Profile(val fullName: String, val company: String, val onClick: () -> Unit) :
        MyProfileItem()

    data class QuietHours(val onClick: () -> Unit) : MyProfileItem()

    data class NotificationSettings(
        val onClickSounds: () -> Unit,
        val onClickContactMethods: () -> Unit,
        val onClickNotificationRules: () -> Unit,
    ) : MyProfileItem()

    data class Forwardings(val onClick: () -> Unit) : MyProfileItem()

    data class TransitionBanner(val onClick: () -> Unit) : MyProfileItem()
}
