/*
 * Drives the profile screen. It starts with the name from BasicProfile, loads the full user info
 * on create and on refresh, and turns contact taps into one-shot events. Each load sets the
 * loading flag on subscribe. Then, on the main thread, it either stores the user info or clears
 * the flag and shows an error geniebar. Analytics are logged for the screen view, each load result
 * and each contact tap.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.profile

import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.domain.interactor.user.GetUserInfoInteractor
import com.brinolix.opsgenie.ui.screens.login.common.AnonymousLoginAnalyticTracker
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.analytics.ProfileAnalyticsTracker
import com.brinolix.stategenieviewmodel.StateGenieViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * The geniebar used for load errors comes from the injected GeniebarProvider through delegation.
 */
class ProfileViewModel @Inject internal constructor(
    private val basicProfile: BasicProfile,
    private val userInfoInteractor: GetUserInfoInteractor,
    private val profileAnalyticsTracker: ProfileAnalyticsTracker,
    private val anonymousLoginAnalyticTracker: AnonymousLoginAnalyticTracker,
    geniebarProvider: GeniebarProvider
) : StateGenieViewModel<ProfileState, ProfileEvent>(
    ProfileState(fullName = basicProfile.fullName)
), GeniebarProvider by geniebarProvider, Initializer {

    override fun onCreate() {
        // The screen view is logged with the user id before the first load begins.
        profileAnalyticsTracker.profileScreen(basicProfile.userId)
        getUserProfile()
    }

    fun onRefresh() {
        getUserProfile()
    }

    private fun getUserProfile() {
        // Each call adds its own subscription to compositeDisposable.
        compositeDisposable += userInfoInteractor.execute(GetUserInfoInteractor.Params(basicProfile.userId))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setState { copy(isLoading = true) } }
            .subscribe(
                { userInfo ->
                    anonymousLoginAnalyticTracker.trackUserInfo()
                    // fullName falls back to the BasicProfile name, so a null fullName in the
                    // loaded info keeps the name the screen started with.
                    setState { copy(isLoading = false, userInfo = userInfo, fullName = userInfo.fullName ?: basicProfile.fullName) }
                },
                { error ->
                    anonymousLoginAnalyticTracker.trackUserInfo(error)
                    // The previous userInfo and fullName stay in place; only the loading flag is
                    // reset.
                    setState { copy(isLoading = false) }
                    geniebar.show(GeniebarMessage.Error(error.localizedMessage))
                }
            )
    }

    /**
     * Reads the current state and gathers the identifiers of every contact option of the tapped
     * type.
     */
    fun onContactClick(contactType: ContactType) = withState { state ->
        when (contactType) {
            ContactType.Phone -> {
                profileAnalyticsTracker.clickProfileCallButton()
                val phoneNumberList = state.contactOptions
                    .filter { it.contactType == ContactType.Phone }
                    .flatMap { it.identifierList }
                // Exactly one number dials it directly. Any other count, including zero, publishes
                // the list event so a number can be picked.
                if (phoneNumberList.size == 1) publish(ProfileEvent.NavigateToCall(phoneNumberList.first())) else
                    publish(ProfileEvent.ShowPhoneNumberList(phoneNumberList))
            }
            ContactType.Email -> {
                profileAnalyticsTracker.clickProfileEmailButton()
                val emailAddressList =
                    state.contactOptions
                        .filter { it.contactType == ContactType.Email }
                        .flatMap { it.identifierList }
                if (emailAddressList.size == 1) publish(ProfileEvent.NavigateToEmail(emailAddressList.first())) else
                    publish(ProfileEvent.ShowEmailAddressList(emailAddressList))
            }
            ContactType.Skype -> {
                profileAnalyticsTracker.clickProfileSkypeButton()
                val skypeId =
                    state.contactOptions
                        .filter { it.contactType == ContactType.Skype }
                        .flatMap { it.identifierList }
                        .first()
                // Uses the first Skype identifier, even when there are several.
                publish(ProfileEvent.NavigateToSkype(skypeId))
            }
            else -> {
            }
        }
    }

    fun onPhoneNumberClick(phoneNumber: String) {
        // Publishes the same call event that a single-number tap sends.
        publish(ProfileEvent.NavigateToCall(phoneNumber))
    }

    fun onEmailAddressClick(emailAddress: String) {
        publish(ProfileEvent.NavigateToEmail(emailAddress))
    }

}
