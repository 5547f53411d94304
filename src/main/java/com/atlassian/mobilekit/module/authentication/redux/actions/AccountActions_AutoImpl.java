/*
 * Implements AccountActions by turning each call into a Reductor Action: the type constant
 * inherited from the interface, followed by the method's arguments in declaration order as the
 * payload. No argument is checked or transformed before Action.create. The positions used here are
 * the contract reducers rely on, so moving an argument in any Action.create call changes what a
 * reducer reads at that index.
 */
package com.atlassian.mobilekit.module.authentication.redux.actions;

import com.atlassian.mobilekit.module.authentication.redux.model.AuthProduct;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite;
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment;
import com.yheriatovych.reductor.Action;

import java.util.List;
import java.util.Map;

public final class AccountActions_AutoImpl implements AccountActions {
  @Override
  public Action addAccount(com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount account
      ) {
    // The only action whose payload is a complete account object; removal and updates refer to the
    // account by id.
    return Action.create(ADD_ACCOUNT, account);
  }

  @Override
  public Action removeAccount(String accountId) {
    return Action.create(REMOVE_ACCOUNT, accountId);
  }

  @Override
  public Action setAccountSiteState(String accountId,
      com.atlassian.mobilekit.module.authentication.redux.model.AuthSiteState status) {
    // Payload is the id at position 0 and the new site state at position 1.
    return Action.create(SET_ACCOUNT_SITE_STATE, accountId, status);
  }

  @Override
  public Action setAccountSiteStateToRefreshing(String accountId) {
    // Carries only the account id; the target state is implied by the action type rather than
    // passed in.
    return Action.create(SET_ACCOUNT_SITE_STATE_TO_REFRESHING, accountId);
  }

  @Override
  public Action updateAccountProducts(String accountId, List<AuthProduct> products) {
    return Action.create(UPDATE_ACCOUNT_PRODUCTS, accountId, products);
  }

  @Override
  public Action updateAccountProfile(String accountId,
      com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile profile) {
    return Action.create(UPDATE_ACCOUNT_PROFILE, accountId, profile);
  }

  @Override
  public Action updateAccountTokens(String accountId, Map<String, String> tokens,
      com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType accountType) {
    return Action.create(UPDATE_ACCOUNT_TOKENS, accountId, tokens, accountType);
  }

  @Override
  public Action updateAccount(String accountId, Map<String, String> tokens,
      com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType authAccountType,
      com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile profile,
      List<AuthProduct> products) {
    // Five values in the order id, tokens, account type, profile, products; here the account type
    // precedes the profile, while the sign-in and partial actions put it after.
    return Action.create(UPDATE_ACCOUNT, accountId, tokens, authAccountType, profile, products);
  }

  @Override
  public Action updateAccountToSignedIn(String accountId, String tokenBaseUrl,
      Map<String, String> tokens, List<AuthProduct> products,
      com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile profile,
      com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType authAccountType,
      AuthEnvironment environment) {
    // Seven values at indexes 0 to 6: id, token base URL, tokens, products, profile, account type,
    // environment.
    return Action.create(UPDATE_ACCOUNT_TO_SIGNED_IN, accountId, tokenBaseUrl, tokens, products, profile, authAccountType, environment);
  }

  @Override
  public Action updateAccountToSignedInAndDeleteDuplicateAccounts(String accountId,
      String tokenBaseUrl, Map<String, String> tokens, List<AuthProduct> authProducts,
      com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile profile,
      List<String> duplicateAccountsIds,
      com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType authAccountType,
      AuthEnvironment environment) {
    // Eight values; the duplicate id list sits at index 5, pushing account type to 6 and
    // environment to 7 compared with updateAccountToSignedIn.
    return Action.create(UPDATE_ACCOUNTS_TO_SIGNED_ID_AND_DELETE_DUPLICATE_ACCOUNTS, accountId, tokenBaseUrl, tokens, authProducts, profile, duplicateAccountsIds, authAccountType, environment);
  }

  @Override
  public Action updateAccountToPartial(String accountId, String tokenBaseUrl,
      Map<String, String> tokens,
      com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile profile,
      com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType authAccountType,
      AuthEnvironment environment) {
    // Six values with no products, so the profile is at index 3, account type at 4 and environment
    // at 5.
    return Action.create(UPDATE_ACCOUNT_TO_PARTIAL, accountId, tokenBaseUrl, tokens, profile, authAccountType, environment);
  }

  @Override
  public Action setAccountSignInStateToError(String accountId,
      com.atlassian.mobilekit.module.authentication.redux.model.AuthError error) {
    return Action.create(SET_ACCOUNT_SIGN_IN_STATE_TO_ERROR, accountId, error);
  }

  @Override
  public Action addSite(String accountId, List<String> licenseProducts, AuthSite site) {
    // Same payload layout as removeSite: id, license product names, site.
    return Action.create(ADD_SITE, accountId, licenseProducts, site);
  }

  @Override
  public Action removeSite(String accountId, List<String> licenseProducts, AuthSite site) {
    return Action.create(REMOVE_SITE, accountId, licenseProducts, site);
  }

  @Override
  public Action updateSiteStatus(String accountId, AuthSite site, AuthSite.SiteStatus status) {
    return Action.create(UPDATE_SITE_STATUS, accountId, site, status);
  }

  @Override
  public Action updateSiteLocalNotificationId(String accountId, AuthSite site,
      int localNotificationId) {
    // The int argument is autoboxed to Integer to fit Action.create's Object varargs.
    return Action.create(UPDATE_SITE_LOCAL_NOTIFICATION_ID, accountId, site, localNotificationId);
  }
}
