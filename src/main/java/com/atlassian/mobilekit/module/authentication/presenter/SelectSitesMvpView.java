/*
 * Calls a presenter makes on the site selection screen: reading the account id and navigation icon
 * passed in, showing the profile and the sites grouped by cloud id, toggling loading, placeholder
 * and errors, and closing with the chosen sites and a result code.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import androidx.annotation.StringRes;

import com.atlassian.mobilekit.module.authentication.presenter.base.Presenter;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace;
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId;

import java.util.List;
import java.util.Map;

/**
 * View side of the site selection screen.
 */
public interface SelectSitesMvpView extends Presenter.MvpView {

    String getAccountIdFromExtras();

    int getNavigationIconFromExtras();

    void setAccountData(AuthAccountProfile profile);

    void hideAccountData();

    void setSites(Map<CloudId, List<AuthWorkspace>> sites);

    void showNavigationIconClose();

    boolean updateSitesFromServer();

    void showLoading();

    void hideLoading();

    void showPlaceholder(String productName);

    void hidePlaceholder();

    void showError(@StringRes int errorMessage);

    void showErrorDialog(@StringRes int errorMessage);

    void closeScreen(List<AuthWorkspace> site, int result);
}
