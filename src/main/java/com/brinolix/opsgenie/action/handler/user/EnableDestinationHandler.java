/*
 * Enables or disables one notification destination and parses the updated destination from the
 * reply. The destination and flag live in the handler's own fields rather than in requestedWith,
 * and the flag picks both the URL value and which failure message is shown.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.schedule.DestinationAndRules;

public class EnableDestinationHandler extends AbstractUserActionHandler<EnableDestinationHandler, Void, DestinationAndRules.Destination> {

    private boolean enabled;

    private DestinationAndRules.Destination destination;

    public EnableDestinationHandler(DestinationAndRules.Destination destination, boolean enabled) {
        this.enabled = enabled;
        this.destination = destination;
        if (enabled) {
            setErrorMessageId(R.string.preferences_enable_preference_fail);
        } else {
            setErrorMessageId(R.string.preferences_disable_preference_fail);
        }
    }


    @Override
    protected void doExecute() {
        withRequest(DestinationAndRules.Destination.class)
                .withUrl(ParameterHelper.createEnableDestinationParameters(destination.getId() ,enabled));
    }


    @Override
    protected String getErrorMessageArgument() {
        // Fills the failure message with the destination's getTo value.
        return destination.getTo();
    }
}
