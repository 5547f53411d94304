/*
 * Sends each supported screen to the Dagger component that AuthDaggerWrapper.getComponent returns
 * for it, then calls that component's inject overload of the same type so Dagger fills the
 * screen's injected members. Kotlin chooses the overload from the argument's static type. A new
 * screen therefore needs both an overload here and a matching inject method on the component. Most
 * screens are handed to getComponent directly, while the site switchers, InitLoginFragment and
 * HelpBottomSheetDialog pass requireContext() instead.
 */
package com.atlassian.mobilekit.module.authentication.di

import com.atlassian.mobilekit.module.authentication.SiteSwitcherImpl
import com.atlassian.mobilekit.module.authentication.activity.SelectSitesActivity
import com.atlassian.mobilekit.module.authentication.deleteaccount.ui.DeleteAccountActivity
import com.atlassian.mobilekit.module.authentication.fragment.InitLoginFragment
import com.atlassian.mobilekit.module.authentication.help.HelpBottomSheetDialog
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutActivity
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherComposeImpl
import com.atlassian.mobilekit.module.authentication.view.CreateSiteView
import com.atlassian.mobilekit.module.authentication.view.JoinableSitesView
import com.atlassian.mobilekit.module.authentication.view.LoginView
import com.atlassian.mobilekit.module.authentication.view.OAuthLoginView
import com.atlassian.mobilekit.module.authentication.view.ProcessInviteView
import com.atlassian.mobilekit.module.authentication.view.ProcessPasswordResetView
import com.atlassian.mobilekit.module.authentication.view.ProcessVerifyEmailView
import com.atlassian.mobilekit.module.authentication.view.SignUpView
import com.atlassian.mobilekit.module.authentication.view.SiteIsReadyEmailView

/**
 * Injects dependencies from the authentication component into the given screens.
 */
object DiInjector {
    /**
     * Call before using any injected member of the screen, since those members are filled only by
     * this call.
     */
    fun inject(processPasswordResetView: ProcessPasswordResetView) {
        AuthDaggerWrapper.getComponent(processPasswordResetView).inject(processPasswordResetView)
    }

    fun inject(joinableSitesView: JoinableSitesView) {
        AuthDaggerWrapper.getComponent(joinableSitesView).inject(joinableSitesView)
    }

    fun inject(signupView: SignUpView) {
        AuthDaggerWrapper.getComponent(signupView).inject(signupView)
    }

    fun inject(processVerifyEmailView: ProcessVerifyEmailView) {
        AuthDaggerWrapper.getComponent(processVerifyEmailView).inject(processVerifyEmailView)
    }

    fun inject(processInviteView: ProcessInviteView) {
        AuthDaggerWrapper.getComponent(processInviteView).inject(processInviteView)
    }

    fun inject(deleteAccountActivity: DeleteAccountActivity) {
        AuthDaggerWrapper.getComponent(deleteAccountActivity).inject(deleteAccountActivity)
    }

    fun inject(loginView: LoginView) {
        AuthDaggerWrapper.getComponent(loginView).inject(loginView)
    }

    fun inject(oAuthLoginView: OAuthLoginView) {
        AuthDaggerWrapper.getComponent(oAuthLoginView).inject(oAuthLoginView)
    }

    /**
     * Lookup goes through requireContext(), so this overload works only once a context is
     * available; if requireContext() throws, injection never happens.
     */
    fun inject(siteSwitcherComposeImpl: SiteSwitcherComposeImpl) {
        AuthDaggerWrapper.getComponent(siteSwitcherComposeImpl.requireContext()).inject(siteSwitcherComposeImpl)
    }

    /**
     * Same context-based lookup as the Compose site switcher, so both variants receive their
     * dependencies from the component for the same context.
     */
    fun inject(siteSwitcherImpl: SiteSwitcherImpl) {
        AuthDaggerWrapper.getComponent(siteSwitcherImpl.requireContext()).inject(siteSwitcherImpl)
    }

    fun inject(selectSitesActivity: SelectSitesActivity) {
        AuthDaggerWrapper.getComponent(selectSitesActivity).inject(selectSitesActivity)
    }

    /**
     * Relies on requireContext(), so call it only once the fragment can supply a context.
     */
    fun inject(initLoginFragment: InitLoginFragment) {
        AuthDaggerWrapper.getComponent(initLoginFragment.requireContext()).inject(initLoginFragment)
    }

    /**
     * Also looks up the component via requireContext(), so the same precondition on context
     * availability applies.
     */
    fun inject(helpBottomSheetDialog: HelpBottomSheetDialog) {
        AuthDaggerWrapper.getComponent(helpBottomSheetDialog.requireContext()).inject(helpBottomSheetDialog)
    }

    fun inject(createSiteView: CreateSiteView) {
        AuthDaggerWrapper.getComponent(createSiteView).inject(createSiteView)
    }

    fun inject(siteIsReadyEmailView: SiteIsReadyEmailView) {
        AuthDaggerWrapper.getComponent(siteIsReadyEmailView).inject(siteIsReadyEmailView)
    }

    /**
     * Passes the activity itself to getComponent, like the other activity and view overloads.
     */
    fun inject(sessionTimeoutActivity: SessionTimeoutActivity) {
        AuthDaggerWrapper.getComponent(sessionTimeoutActivity).inject(sessionTimeoutActivity)
    }
}
