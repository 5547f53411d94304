/*
 * Lists the notification destinations and rules for one contact; the contact id sits in its own
 * field while requestedWith is null. The reply is parsed as DestinationAndRules, and a failure
 * toast is set.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.schedule.DestinationAndRules;

public class GetDestinationAndRulesHandler extends AbstractActionHandler<GetDestinationAndRulesHandler, Void, DestinationAndRules> {

    String contactId;

    public GetDestinationAndRulesHandler(String contactId) {
        super(null);
        setErrorMessageId(R.string.preferences_notification_rules_request_fail);
        this.contactId = contactId;
    }


    @Override
    protected void doExecute() {
        withRequest(DestinationAndRules.class)
                .withUrl(ParameterHelper.
                        createListDestinationsAndRulesParameters(contactId));
    }
}
