/*
 * Lists notification destinations and rules without naming a contact, using a different URL
 * builder from the contact-specific handler. It has no input, passes null as requestedWith, and
 * parses the reply as DestinationAndRules.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.schedule.DestinationAndRules;

public class GetDestinationAndRulesWithoutContactIdHandler extends AbstractActionHandler<GetDestinationAndRulesWithoutContactIdHandler, Void, DestinationAndRules> {

    public GetDestinationAndRulesWithoutContactIdHandler() {
        super(null);
        setErrorMessageId(R.string.preferences_notification_rules_request_fail);
    }


    @Override
    protected void doExecute() {
        withRequest(DestinationAndRules.class)
                .withUrl(ParameterHelper.createListDestinationsAndRulesWithoutContactIdParameters());
    }
}
