/*
 * Presenter for an account-picker screen that gives the attached view a list of AuthAccountProfile
 * entries and closes the screen with either the chosen profile or none.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import android.app.Activity;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.MobileKitAuth;
import com.atlassian.mobilekit.module.authentication.di.DiInjector;
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectAccountPresenter extends BasePresenter<SelectAccountMvpView> {

    @Inject MobileKitAuth mobileKitAuth;
    @Inject AuthInternalApi authInternal;

    @Override
    public void inject() {
        DiInjector.inject(this);
    }

    @Override
    public void onAttachView(SelectAccountMvpView view, boolean firstAttach) {
        super.onAttachView(view, firstAttach);
        // Runs on every attach, not only the first, so a re-attached view gets its account list
        // set again.
        initMockData(view);
    }

    /**
     * Closes with no profile and result code 10, which differs from the RESULT_OK passed when an
     * account is picked.
     */
    public void onBackPressed() {
        getView().closeScreen(null, 10);
    }

    /**
     * Hands the chosen profile back with Activity.RESULT_OK.
     */
    public void onAccountSelected(AuthAccountProfile accountProfile) {
        getView().closeScreen(accountProfile, Activity.RESULT_OK);
    }

    public void onAddAccountClicked() {
        // TODO not implemented
    }

    private void initMockData(SelectAccountMvpView view) {
        List<AuthAccountProfile> dummyAccounts = new ArrayList<AuthAccountProfile>();
        dummyAccounts.add(new AuthAccountProfile("Darth Vader", "lordvader@empire.gov", "no_url"));
        dummyAccounts.add(new AuthAccountProfile("Anakin Skywalker", "anakin@yediknights.org", null));
        dummyAccounts.add(new AuthAccountProfile("Stormtropper", "stormtrooper@empire.gov", null));

        // The view receives a fixed list of three profiles, built anew on each call.
        view.setAccounts(dummyAccounts);
    }
}
