/*
 * Injects an OAuthActivity by passing it the OAuthViewModel provider itself rather than a view
 * model, through the static injectInject$auth_android_release, which forwards to the activity's
 * inject$app_prodRelease.
 */
package com.atlassian.mobilekit.module.authentication.openid;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OAuthActivity_MembersInjector implements MembersInjector<OAuthActivity> {
    private final Provider<OAuthViewModel> viewModelProvider;

    public OAuthActivity_MembersInjector(Provider<OAuthViewModel> provider) {
        this.viewModelProvider = provider;
    }

    public static MembersInjector<OAuthActivity> create(Provider<OAuthViewModel> provider) {
        return new OAuthActivity_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(OAuthActivity oAuthActivity) {
        // No get call happens here, so injection builds no OAuthViewModel; the activity is handed
        // only the means to obtain one.
        injectInject$auth_android_release(oAuthActivity, this.viewModelProvider);
    }

    public static void injectInject$auth_android_release(OAuthActivity oAuthActivity, Provider<OAuthViewModel> provider) {
        oAuthActivity.inject$app_prodRelease(provider);
    }
}
