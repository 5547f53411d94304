/*
 * Enables or disables one notification preference and reads the reply as plain text. The
 * preference and flag are held in fields because requestedWith is Void; the flag sets the URL
 * value and selects the enable or disable failure message, which is filled with the preference
 * name.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.action.request.volley.StringResponseParser;
import com.brinolix.opsgenie.beans.schedule.DestinationAndRules;

public class EnablePreferenceHandler extends AbstractUserActionHandler<EnablePreferenceHandler, Void, String> {

    private boolean enabled;

    private DestinationAndRules.Preference preference;

    public EnablePreferenceHandler(DestinationAndRules.Preference preference, boolean enabled) {
        this.enabled = enabled;
        this.preference = preference;
        if (enabled) {
            setErrorMessageId(R.string.preferences_enable_preference_fail);
        } else {
            setErrorMessageId(R.string.preferences_disable_preference_fail);
        }
    }


    @Override
    protected void doExecute() {
        // Only the preference id and the flag reach the server.
        withRequest(new StringResponseParser())
                .withUrl(ParameterHelper.createEnablePreferenceParameters(preference.getId() ,enabled));
    }


    @Override
    protected String getErrorMessageArgument() {
        return preference.getName();
    }
}
