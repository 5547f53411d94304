/*
 * Declares the account and site actions of the authentication Redux store for the Reductor
 * library. Each String constant is an action type, and each method annotated with
 * @ActionCreator.Action builds an Action of that type. AccountActions_AutoImpl implements the
 * interface by passing the type constant and the method's arguments, in parameter order, to
 * Action.create, so a reducer reads the payload by position. The type strings are the keys
 * reducers match on.
 */
package com.atlassian.mobilekit.module.authentication.redux.actions;

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProduct;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSiteState;
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.annotations.ActionCreator;

import java.util.List;
import java.util.Map;

@ActionCreator
public interface AccountActions {
    /**
     * Each value must stay unique across this interface, since an Action carries only its type
     * string for reducers to tell it apart.
     */
    String ADD_ACCOUNT = "ADD_ACCOUNT";
    String ADD_SITE = "ADD_SITE";
    String UPDATE_SITE_STATUS = "UPDATE_SITE_STATUS";
    String UPDATE_SITE_LOCAL_NOTIFICATION_ID = "UPDATE_SITE_LOCAL_NOTIFICATION_ID";
    String REMOVE_ACCOUNT = "REMOVE_ACCOUNT";
    String REMOVE_SITE = "REMOVE_SITE";
    String SET_ACCOUNT_SITE_STATE = "SET_ACCOUNT_SITE_STATE";
    String SET_ACCOUNT_SITE_STATE_TO_REFRESHING = "SET_ACCOUNT_SITE_STATE_TO_REFRESHING";
    String UPDATE_ACCOUNT_TOKENS = "UPDATE_ACCOUNT_TOKENS";
    String UPDATE_ACCOUNT = "UPDATE_ACCOUNT";
    String UPDATE_ACCOUNT_PROFILE = "UPDATE_ACCOUNT_PROFILE";
    String UPDATE_ACCOUNT_PRODUCTS = "UPDATE_ACCOUNT_PRODUCTS";
    String UPDATE_ACCOUNT_TO_PARTIAL = "UPDATE_ACCOUNT_TO_PARTIAL";
    String UPDATE_ACCOUNT_TO_SIGNED_IN = "UPDATE_ACCOUNT_TO_SIGNED_IN";
    String UPDATE_ACCOUNTS_TO_SIGNED_ID_AND_DELETE_DUPLICATE_ACCOUNTS = "UPDATE_ACCOUNTS_TO_SIGNED_ID_AND_DELETE_DUPLICATE_ACCOUNTS";
    String SET_ACCOUNT_SIGN_IN_STATE_TO_ERROR = "SET_ACCOUNT_SIGN_IN_STATE_TO_ERROR";

    /**
     * Carries a whole AuthAccount, unlike the other account actions, which identify the account by
     * its id string.
     */
    @ActionCreator.Action(ADD_ACCOUNT)
    Action addAccount(AuthAccount account);

    @ActionCreator.Action(REMOVE_ACCOUNT)
    Action removeAccount(String accountId);

    @ActionCreator.Action(SET_ACCOUNT_SITE_STATE)
    Action setAccountSiteState(String accountId, AuthSiteState status);

    @ActionCreator.Action(UPDATE_ACCOUNT_TOKENS)
    Action updateAccountTokens(String accountId, Map<String, String> tokens, AuthAccountType accountType);

    @ActionCreator.Action(UPDATE_ACCOUNT_PROFILE)
    Action updateAccountProfile(String accountId, AuthAccountProfile profile);

    @ActionCreator.Action(UPDATE_ACCOUNT_PRODUCTS)
    Action updateAccountProducts(String accountId, List<AuthProduct> products);

    @ActionCreator.Action(UPDATE_ACCOUNT)
    Action updateAccount(String accountId, Map<String, String> tokens, AuthAccountType authAccountType, AuthAccountProfile profile, List<AuthProduct> products);

    /**
     * Payload order is id, token base URL, tokens, products, profile, account type, environment;
     * reordering these parameters shifts every position a reducer reads.
     */
    @ActionCreator.Action(UPDATE_ACCOUNT_TO_SIGNED_IN)
    Action updateAccountToSignedIn(String accountId,
                                   String tokenBaseUrl,
                                   Map<String, String> tokens,
                                   List<AuthProduct> products,
                                   AuthAccountProfile profile,
                                   AuthAccountType authAccountType,
                                   AuthEnvironment environment);

    /**
     * Same payload as updateAccountToSignedIn with the list of duplicate account ids inserted
     * after the profile, so the account type and environment move one position later.
     */
    @ActionCreator.Action(UPDATE_ACCOUNTS_TO_SIGNED_ID_AND_DELETE_DUPLICATE_ACCOUNTS)
    Action updateAccountToSignedInAndDeleteDuplicateAccounts(String accountId,
                                                             String tokenBaseUrl,
                                                             Map<String, String> tokens,
                                                             List<AuthProduct> authProducts,
                                                             AuthAccountProfile profile,
                                                             List<String> duplicateAccountsIds,
                                                             AuthAccountType authAccountType,
                                                             AuthEnvironment environment);

    /**
     * Unlike the signed-in variants, carries no product list, so the profile sits directly after
     * the token map.
     */
    @ActionCreator.Action(UPDATE_ACCOUNT_TO_PARTIAL)
    Action updateAccountToPartial(String accountId,
                                  String tokenBaseUrl,
                                  Map<String, String> tokens,
                                  AuthAccountProfile profile,
                                  AuthAccountType authAccountType,
                                  AuthEnvironment environment
    );

    @ActionCreator.Action(SET_ACCOUNT_SIGN_IN_STATE_TO_ERROR)
    Action setAccountSignInStateToError(String accountId, AuthError error);

    @ActionCreator.Action(SET_ACCOUNT_SITE_STATE_TO_REFRESHING)
    Action setAccountSiteStateToRefreshing(String accountId);

    /**
     * ADD_SITE and REMOVE_SITE take the same three arguments in the same order, so the two actions
     * differ only in their type string.
     */
    @ActionCreator.Action(ADD_SITE)
    Action addSite(String accountId, List<String> licenseProducts, AuthSite site);

    @ActionCreator.Action(REMOVE_SITE)
    Action removeSite(String accountId, List<String> licenseProducts, AuthSite site);

    @ActionCreator.Action(UPDATE_SITE_STATUS)
    Action updateSiteStatus(String accountId, AuthSite site, AuthSite.SiteStatus status);

    /**
     * The int notification id becomes a boxed Integer in the payload, so a reducer reads it back
     * as an object rather than a primitive.
     */
    @ActionCreator.Action(UPDATE_SITE_LOCAL_NOTIFICATION_ID)
    Action updateSiteLocalNotificationId(String accountId, AuthSite site, int localNotificationId);
}
