/*
 * Fetches the list of saved alert searches: the constructor sets a failure toast id, and doExecute
 * sets up a request whose response type is SavedSearch.SavedSearchWrapper at the
 * list-saved-searches URL.
 */
package com.brinolix.opsgenie.action.handler.alert;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.alert.SavedSearch;

public class AlertGetSavedSearchListHandler extends AbstractActionHandler<AlertGetSavedSearchListHandler, Void, SavedSearch.SavedSearchWrapper> {
    
    public AlertGetSavedSearchListHandler() {
        // The subject type is Void, so null is the only value that fits here.
        super(null);
        setErrorMessageId(R.string.saved_search_fail_toast);
    }

    @Override
    protected void doExecute() {
        withRequest(SavedSearch.SavedSearchWrapper.class).withUrl(ParameterHelper.createListSavedSearchesParameters());
    }
}
