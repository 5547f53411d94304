/*
 * Updates the map of authentication accounts, keyed by string, in response to a Reductor Action.
 * It picks a transition from the action's string type and passes the action's positional values to
 * the matching update method inherited from AccountReducer. Each case casts values by index, so
 * whoever dispatches must supply arguments in exactly the order read here. A value of the wrong
 * type fails with ClassCastException. The map a transition returns becomes the new state.
 */
package com.atlassian.mobilekit.module.authentication.redux.reducers;

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSiteState;
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment;
import com.yheriatovych.reductor.Action;

import java.util.List;
import java.util.Map;

class AccountReducerImpl extends AccountReducer {
    /**
     * This method only routes actions; the inherited update methods build each new state.
     */
    @Override
    public Map<String, AuthAccount> reduce(Map<String, AuthAccount> accounts, Action action) {
        // A null state, as on a first dispatch, is replaced by initialState() so no transition
        // ever receives null.
        accounts = (accounts == null) ? initialState() : accounts;
        switch (action.type) {
            case "ADD_ACCOUNT":
                return addAccount(accounts, (AuthAccount) action.getValue(0));

            case "UPDATE_ACCOUNT_PRODUCTS":
                // The raw List cast is unchecked, so element types of the products list are not
                // verified here.
                return updateAccountProducts(accounts, (String) action.getValue(0), (List) action.getValue(1));

            case "UPDATE_ACCOUNT_TO_SIGNED_IN":
                // Reads seven values, indices 0 to 6. Swapping the two leading strings would not
                // be caught, since both casts succeed.
                return updateAccountToSignedIn(accounts,
                        (String) action.getValue(0),
                        (String) action.getValue(1),
                        (Map) action.getValue(2),
                        (List) action.getValue(3),
                        (AuthAccountProfile) action.getValue(4),
                        (AuthAccountType) action.getValue(5),
                        (AuthEnvironment) action.getValue(6));

            case "ADD_SITE":
                return addSite(accounts, (String) action.getValue(0), (List) action.getValue(1), (AuthSite) action.getValue(2));

            case "UPDATE_ACCOUNT":
                return updateAccount(accounts, (String) action.getValue(0), (Map) action.getValue(1), (AuthAccountType) action.getValue(2), (AuthAccountProfile) action.getValue(3), (List) action.getValue(4));

            case "UPDATE_ACCOUNT_TOKENS":
                return updateAccountTokens(accounts, (String) action.getValue(0), (Map) action.getValue(1), (AuthAccountType) action.getValue(2));

            case "SET_ACCOUNT_SITE_STATE":
                return setAccountSiteState(accounts, (String) action.getValue(0), (AuthSiteState) action.getValue(1));

            case "UPDATE_ACCOUNT_TO_PARTIAL":
                // This has the same shape as the signed-in case without the list, so the profile
                // sits at index 3 and the later indices shift down by one.
                return updateAccountToPartial(accounts,
                        (String) action.getValue(0),
                        (String) action.getValue(1),
                        (Map) action.getValue(2),
                        (AuthAccountProfile) action.getValue(3),
                        (AuthAccountType) action.getValue(4),
                        (AuthEnvironment) action.getValue(5));

            case "UPDATE_ACCOUNT_PROFILE":
                return updateAccountProfile(accounts, (String) action.getValue(0), (AuthAccountProfile) action.getValue(1));

            case "UPDATE_ACCOUNTS_TO_SIGNED_ID_AND_DELETE_DUPLICATE_ACCOUNTS":
                // Reads eight values; the second List, at index 5, sits between the profile and
                // the account type.
                return updateAccountToSignedInAndDeleteDuplicateAccounts(accounts,
                        (String) action.getValue(0),
                        (String) action.getValue(1),
                        (Map) action.getValue(2),
                        (List) action.getValue(3),
                        (AuthAccountProfile) action.getValue(4),
                        (List) action.getValue(5),
                        (AuthAccountType) action.getValue(6),
                        (AuthEnvironment) action.getValue(7));

            case "SET_ACCOUNT_SITE_STATE_TO_REFRESHING":
                return setAccountSiteStateToRefreshing(accounts, (String) action.getValue(0));

            case "UPDATE_SITE_STATUS":
                return updateSiteStatus(accounts, (String) action.getValue(0), (AuthSite) action.getValue(1), (AuthSite.SiteStatus) action.getValue(2));

            case "UPDATE_SITE_LOCAL_NOTIFICATION_ID":
                // The notification id is cast to a boxed Integer, so a null value passes the cast.
                return updateSiteLocalNotificationId(accounts, (String) action.getValue(0), (AuthSite) action.getValue(1), (Integer) action.getValue(2));

            case "SET_ACCOUNT_SIGN_IN_STATE_TO_ERROR":
                return setAccountSignInStateToError(accounts, (String) action.getValue(0), (AuthError) action.getValue(1));

            case "REMOVE_ACCOUNT":
                return removeAccount(accounts, (String) action.getValue(0));

            case "REMOVE_SITE":
                return removeSite(accounts, (String) action.getValue(0), (List) action.getValue(1), (AuthSite) action.getValue(2));
            // Any other action type falls through here.
            default:
                break;
        }

        // The received map, or the fresh initial state, is returned as is, so an unhandled action
        // produces no new map.
        return accounts;
    }
}
