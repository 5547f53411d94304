/*
 * Shared sign-up logic for presenters. It loads the profile and sites for the token being logged
 * in, matches them with any stored account that has the same remote id, stores partial accounts,
 * and reports failures. Most calls use the local account id that the view supplies, and
 * authInternal does the storage and network work. Outcomes returned by the site creation and site
 * joining screens are not acted on here: each becomes one event published to the state machine
 * that subclasses return from getStateMachine. Subclasses supply the abstract finishing,
 * cancelling, failing and tracking callbacks.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base

import android.os.Bundle

import com.atlassian.mobilekit.module.authentication.AuthErrorType
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.SitesAndProfileResponse
import com.atlassian.mobilekit.module.authentication.presenter.MatchedAccount
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.JoinableSitesCanceled
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.JoinableSitesFailed
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.LaunchSiteCreation
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.SiteCreated
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.SiteCreationCanceled
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.SiteCreationFailed
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.SiteCreationTrackingAbandonedAfterSiteCreationStarted
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.SiteJoined
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.SiteJoiningCanceled
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.SiteJoiningFailed
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.SiteJoiningFailedWithPersistenceFailed
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.SiteJoiningTrackingAbandonedAfterSiteJoining
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

import rx.Single

/**
 * Shared base presenter class for authentication presenters with functions required for the sign up flows
 */
abstract class AbsSignupPresenter<ViewType : AbsSignupMvpView>(savedState: Bundle?) :
  AbsAuthPresenter<ViewType>(savedState) {

  /**
   * Subclasses return the sign-up variant of the state machine, so the publish calls below can
   * send sign-up events to it.
   */
  abstract override fun getStateMachine(): AbsSignupStateMachine

  /**
   * The id is read from the view on each call rather than stored in the presenter.
   */
  internal fun getAccountLocalId() = getView().getLocalAccountId()

  /**
   * Both the stored account and its token are asserted non-null, so an id with no stored account
   * or no token throws a NullPointerException.
   */
  internal fun getAccountToken(accountLocalId: String) =
    authInternal.getAccount(accountLocalId)!!.authToken!!

  /**
   * Gets the sites and profile of the user being logged in. If an account with the same remote id already
   * exists, it is updated with the loaded profile and products.
   *
   * @see [MatchedAccount]
   */
  internal fun getSitesAndProfileAndMatchedAccount(
    authToken: AuthToken,
    allowChangeOfAccountType: Boolean = true,
    fromLogin: Boolean = false
  ): Single<Triple<MatchedAccount, SitesAndProfileResponse, AuthToken>> =
    authInternal.getSitesAndProfileForAccountBeingLoggedIn(
      getAccountLocalId(), authToken, selectedDomain.authEnvironment
    )
      .toSingle()
      .flatMap { (profileSitesResponse, validatedAuthToken) ->
        val matchedAccount = authInternal.getAccountWithRemoteId(profileSitesResponse.remoteId)

        // If an account with the returned remote id is already stored, it is updated in place and
        // then classified; otherwise nothing is stored and MatchedAccount.None is returned.
        if (matchedAccount != null) {
          //If the account type may not change and does not match, the existing tokens and account type are kept
          val updatingAccountType = allowChangeOfAccountType || validatedAuthToken.authAccountType == matchedAccount.accountType
          // Profile and products are replaced in every matched case. For example, with
          // allowChangeOfAccountType false and a token type that differs from the stored type, the
          // stored tokens and type are kept, and those stored tokens are asserted non-null.
          authInternal
            .updateAccount(
              matchedAccount.localId,
              if (updatingAccountType) validatedAuthToken.toMap() else matchedAccount.tokens!!,
              if (updatingAccountType) validatedAuthToken.authAccountType else matchedAccount.accountType,
              userProfileResponse = profileSitesResponse.profile,
              authProducts = profileSitesResponse.products
            )
            .toSingle()
            .map { updatedAccount ->
              val newAuthToken = updatedAccount.authToken!!

              // A partial account becomes PartialWithSitesAndToken when its first product has a
              // site, or Partial when it does not. An account that is not partial becomes
              // Complete.
              if (updatedAccount.isAccountPartial) {
                // Only the first product is checked. Products [A with no sites, B with two sites]
                // still yield Partial.
                if (profileSitesResponse.products.isNotEmpty() &&
                  profileSitesResponse.products[0].siteList.isNotEmpty()
                ) {
                  Triple(MatchedAccount.PartialWithSitesAndToken(updatedAccount), profileSitesResponse, newAuthToken)
                } else {
                  Triple(MatchedAccount.Partial(updatedAccount), profileSitesResponse, newAuthToken)
                }
              } else {
                Triple(MatchedAccount.Complete(updatedAccount), profileSitesResponse, newAuthToken)
              }
            }
        } else {
          // The validated token is passed through unchanged because no stored account was updated.
          Single.just(Triple(MatchedAccount.None, profileSitesResponse, validatedAuthToken))
        }
      }
      .doOnSuccess {
        val matchedAccount = it.first
        // The callback runs for every matched case before subscribers see the result. It sits
        // upstream of observeOn, so it is not moved to mainThreadScheduler.
        if (matchedAccount != MatchedAccount.None) {
          foundExistingAccountWhileLoadingSitesAndProfileForNewAccount(matchedAccount, fromLogin)
        }
      }
      .subscribeOn(ioThreadScheduler)
      .observeOn(mainThreadScheduler)

  /**
   * Called from the doOnSuccess above whenever a stored account matched, with fromLogin passed
   * through.
   */
  abstract fun foundExistingAccountWhileLoadingSitesAndProfileForNewAccount(
    matchedAccount: MatchedAccount,
    fromLogin: Boolean = false
  )

  internal fun addPartialAccount(
    authToken: AuthToken,
    profile: AuthAccountProfile,
    parsedAid: String,
    authEnvironment: AuthEnvironment
  ): Single<Boolean> {
    // No subscribeOn is applied here, so the thread this work starts on depends on the caller's
    // subscription.
    return authInternal.addPartialAccount(
      getAccountLocalId(),
      authToken.toMap(),
      profile,
      parsedAid,
      authAccountType = authToken.authAccountType,
      authEnvironment = authEnvironment
    )
      .doOnError {
        // The error is only tracked here; it still reaches the subscriber.
        trackPersistingPartialAccountFailedEvent()
      }
      .doOnSuccess {
        // A successful false result is counted as a persistence failure, just like an error.
        if (!it) {
          trackPersistingPartialAccountFailedEvent()
        }
      }
      .observeOn(mainThreadScheduler)
  }

  abstract fun trackPersistingPartialAccountFailedEvent()

  internal abstract fun finishSignup(
    accountRemoteId: String,
    authEmail: String,
    fromLogin: Boolean = false
  )

  internal fun signupFailedWithAccountExists(
    foundAccount: AuthAccount
  ) {
    // The failure is recorded against the current local id, with the clashing stored account
    // attached as metadata.
    authInternal.loginFailed(
      getAccountLocalId(),
      AuthError(AuthErrorType.ERR_ACCOUNT_ALREADY_EXISTS).apply { metaData = foundAccount }
    )

    // The clashing account's remoteId is asserted non-null.
    getView().signupFailedWithAccountExists(
      foundAccount.localId,
      foundAccount.remoteId!!
    )
  }

  internal abstract fun signupCanceled()

  internal abstract fun signupCanceledPostPartialAccountCreation()

  internal abstract fun signupFailed(reason: SignupFailedReason)

  internal fun startSiteCreation(accountLocalId: String, profile: AuthAccountProfile) {
    // The currently selected domain is passed along. Results come back through the onSiteCreation
    // methods below.
    getView().startSiteCreation(accountLocalId, profile, selectedDomain)
  }

  internal fun loadJoinableSites(accountLocalId: String, profile: AuthAccountProfile) {
    // The result of this screen comes back through launchSiteCreation, onJoinableSitesCanceled or
    // onJoinableSitesFailed.
    getView().startJoinableSites(accountLocalId, profile, selectedDomain)
  }

  fun onSiteCreated(authSite: AuthSite) {
    // Each of the methods from here on turns a screen outcome into exactly one state machine event
    // and does no other work.
    getStateMachine().publish(SiteCreated(authSite))
  }

  fun onSiteCreationCanceled() {
    getStateMachine().publish(SiteCreationCanceled)
  }

  fun onSiteCreationTrackingAbandonedAfterSiteCreationStarted() {
    getStateMachine().publish(SiteCreationTrackingAbandonedAfterSiteCreationStarted)
  }

  fun onSiteCreationFailed() {
    getStateMachine().publish(SiteCreationFailed)
  }

  fun launchSiteCreation(joinableSites: ArrayList<JoinableSiteParcelable>) {
    // The joinable sites list is carried inside the LaunchSiteCreation event for the state machine
    // to use.
    getStateMachine().publish(LaunchSiteCreation(joinableSites))
  }

  fun onJoinableSitesCanceled() {
    getStateMachine().publish(JoinableSitesCanceled)
  }

  fun onSiteJoinedSuccessfully(authSite: AuthSite) {
    getStateMachine().publish(SiteJoined(authSite))
  }

  fun siteJoiningFailed() {
    getStateMachine().publish(SiteJoiningFailed)
  }

  fun siteJoiningCanceled() {
    getStateMachine().publish(SiteJoiningCanceled)
  }

  fun onSiteJoiningTrackingAbandonedAfterSiteJoined() {
    getStateMachine().publish(SiteJoiningTrackingAbandonedAfterSiteJoining)
  }

  fun onJoinableSitesFailed() {
    getStateMachine().publish(JoinableSitesFailed)
  }

  fun siteJoiningFailedWithPersistenceFailed() {
    // This is published as its own event, so the state machine receives it separately from plain
    // SiteJoiningFailed.
    getStateMachine().publish(SiteJoiningFailedWithPersistenceFailed)
  }

  companion object {

    /**
     * Subclasses can define their own failure reasons alongside the common ones. Each reason
     * carries the integer code that signupFailed receives.
     */
    interface SignupFailedReason {
      val errorCode: Int
    }

    /**
     * Each constant has a fixed code, so changing a number here changes the code reported for that
     * reason.
     */
    enum class CommonSignupFailureReason(override val errorCode: Int) : SignupFailedReason {
      REASON_BAD_SITES_AND_PROFILE_RESPONSE(101),
      REASON_ACCOUNT_PERSISTENCE_FAILED(103),
      REASON_PARTIAL_ACCOUNT_PERSISTENCE_FAILED(104),
      REASON_SITE_CREATION_FAILED(105),
      REASON_JOINABLE_SITES_FAILED(106)
    }
  }
}
