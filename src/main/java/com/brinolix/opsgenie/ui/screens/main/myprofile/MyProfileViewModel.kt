/*
 * Builds the rows of the My Profile screen from the locally stored user and their rights, and
 * turns row taps into navigation commands. onCreate logs a screen view and then builds the list
 * once. Each row holds a lambda that logs an analytics click and posts a Command for the view to
 * act on. Rows keep a fixed order: profile, an optional transition banner, notification settings,
 * then forwardings and quiet hours, each gated by a user right. With no stored user the list is
 * empty.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brinolix.opsgenie.authentication.LocalUserProvider
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.internal.ui.viewmodel.RxViewModel
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.UserRightType
import com.brinolix.opsgenie.featureflag.migration.MigrationConfigProvider
import com.brinolix.opsgenie.featureflag.transition.TransitionConfigProvider
import com.brinolix.opsgenie.ui.screens.main.myprofile.analytics.MyProfileAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.BasicProfile
import com.brinolix.opsgenie.util.BannerUtils
import com.brinolix.opsgenie.util.SingleLiveEvent
import javax.inject.Inject

class MyProfileViewModel @Inject constructor(
    private val localUserProvider: LocalUserProvider,
    private val userRightManager: UserRightManager,
    private val myProfileAnalyticsTracker: MyProfileAnalyticsTracker,
    private val transitionConfigProvider: TransitionConfigProvider,
    private val migrationConfigProvider: MigrationConfigProvider
) : RxViewModel(), Initializer {

    /**
     * Read-only view of the rows. Only loadItems sets it, so it stays unset until onCreate runs.
     */
    val items: LiveData<List<MyProfileItem>>
        get() = _items

    private val _items = MutableLiveData<List<MyProfileItem>>()

    /**
     * Written only from the row click lambdas, so no command is emitted until a row is tapped.
     */
    val command: LiveData<Command>
        get() = _command

    private val _command = SingleLiveEvent<Command>()

    override fun onCreate() {
        myProfileAnalyticsTracker.myProfileScreen()
        loadItems()
    }

    private fun loadItems() {
        // A null at any step (no local user, no userInformation, no userInfo) falls through to the
        // empty-list branch.
        val user = localUserProvider.get()?.userInformation?.userInfo

        if (user != null) {
            val list = mutableListOf<MyProfileItem>()
            // The "-" placeholders are for display only, while the BasicProfile gets "" instead.
            // For example, a null fullName shows "-" but navigates with "". The lambda captures
            // this user snapshot, so later taps use the values read at load time.
            list.add(MyProfileItem.Profile(
                fullName = user.fullName ?: "-",
                company = user.customerName ?: "-",
                onClick = {
                    myProfileAnalyticsTracker.clickedMyProfileButton("userProfile")
                    _command.value = Command.NavigateToProfile(
                        BasicProfile(
                            userId = user.userId,
                            fullName = user.fullName ?: ""
                        )
                    )
                }
            ))

            // Called between the profile row and the notification settings row, so a banner, when
            // present, is always second.
            addTransitionBannerIfApplicable(list)

            list.add(MyProfileItem.NotificationSettings(
                onClickSounds = {
                    myProfileAnalyticsTracker.clickedMyProfileButton("sounds")
                    _command.value = Command.NavigateToSounds
                },
                onClickContactMethods = {
                    myProfileAnalyticsTracker.clickedMyProfileButton("contactMethods")
                    _command.value = Command.NavigateToContactMethods
                },
                onClickNotificationRules = {
                    myProfileAnalyticsTracker.clickedMyProfileButton("notificationRules")
                    _command.value = Command.NavigateToNotificationRules
                }
            ))

            // Rights are checked only while building the list. A right that changes later has no
            // effect until loadItems runs again, which only onCreate does.
            if (userRightManager.hasRight(UserRightType.EditForwardings)) {
                list.add(MyProfileItem.Forwardings(
                    onClick = {
                        myProfileAnalyticsTracker.clickedMyProfileButton("forwardings")
                        _command.value = Command.NavigateToForwardings
                    }
                ))
            }

            if (userRightManager.hasRight(UserRightType.EditQuietHours)) {
                list.add(MyProfileItem.QuietHours(
                    onClick = {
                        myProfileAnalyticsTracker.clickedMyProfileButton("quietHours")
                        _command.value = Command.NavigateToQuietHours
                    }
                ))
            }

            // Replaces the whole list in one assignment, so observers never see a partly built
            // list.
            _items.value = list
        } else {
            _items.value = emptyList()
        }
    }

    private fun addTransitionBannerIfApplicable(itemList: MutableList<MyProfileItem>) {
        // Reads the provider again instead of reusing loadItems' user. Both objects must be
        // non-null, besides the BannerUtils check, because the click lambda reads a field from
        // each.
        val currentUserInfo = localUserProvider.get()?.userInformation?.userInfo
        val customerInfo = localUserProvider.get()?.userInformation?.customerInfo
        if (BannerUtils.shouldShowBanner(localUserProvider, transitionConfigProvider, migrationConfigProvider)
            && currentUserInfo != null
            && customerInfo != null
        ) {
            itemList.add(
                MyProfileItem.TransitionBanner(
                    onClick = {
                        _command.value = Command.NavigateToJNANotificationSettings(
                            currentUserInfo.atlassianAccountId,
                            customerInfo.atlassianCloudId
                        )
                    }
                )
            )
        }
    }

    /**
     * Forwards to the tracker, tagged with the MyProfile screen type and with the install flag
     * passed through unchanged.
     */
    internal fun trackOpenJiraMobileAppButtonClicked(isJiraAppInstalled: Boolean) {
        myProfileAnalyticsTracker.trackOpenJiraMobileAppButtonClicked(AnalyticScreenType.MyProfile, isJiraAppInstalled)
    }

    /**
     * Each subclass matches one kind of row tap. Objects carry nothing, and data classes carry the
     * arguments the destination needs.
     */
    sealed class Command {
        data class NavigateToProfile(val basicProfile: BasicProfile) : Command()
        object NavigateToForwardings : Command()
        object NavigateToSounds : Command()
        object NavigateToContactMethods : Command()
        object NavigateToNotificationRules : Command()
        object NavigateToQuietHours : Command()

        /**
         * Both IDs are nullable and passed exactly as read when the banner was built.
         */
        data class NavigateToJNANotificationSettings(val atlassianAccountId: String?, val atlassianCloudId: String?) : Command()
    }
}
