package com.brinolix.opsgenie.notification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What tapping a notification or one of its buttons does. It travels in the intent extras:
 * Navigation types open PushNavigationHandlerActivity, Background types go to
 * NotificationActionReceiver.
 */
sealed class NotificationActionType : Parcelable {

    sealed class Navigation : NotificationActionType() {
        @Parcelize
        data object AlertDetails : Navigation()

        @Parcelize
        data object AlertList : Navigation()

        @Parcelize
        data object OnCallSchedules : Navigation()

        @Parcelize
        data object Login : Navigation()

        @Parcelize
        data object EnforcedEmailWarning : Navigation()

        @Parcelize
        data object Mass : Navigation()

        @Parcelize
        data object VideoConference : Navigation()
    }

    sealed class Background : NotificationActionType() {
        @Parcelize
        data object AckAlert : Background()

        @Parcelize
        data object CloseAlert : Background()

        @Parcelize
        data object Mute : Background()

        @Parcelize
        data object Dismiss : Background()

        @Parcelize
        data object RevertVolume : Background()
    }

    @Parcelize
    data object Unknown : NotificationActionType()
}
