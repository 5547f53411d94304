/*
 * Sets the notification sound of one rule within a preference for a contact with a POST request,
 * parsing the reply into a DestinationAndRules.Preference. The preference and rule are held in
 * fields; their ids go into the URL, and the preference name fills in the error message.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.android.volley.Request;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.schedule.DestinationAndRules;

public class UpdateRuleNotificationSoundHandler extends AbstractActionHandler<UpdateRuleNotificationSoundHandler, Void, DestinationAndRules.Preference> {
    /**
     * Set only in the constructor; rule and preference must be non-null by execute time since
     * getId is called on both.
     */
    DestinationAndRules.Rule rule;
    DestinationAndRules.Preference preference;
    String contactId;
    String notificationSound;

    public UpdateRuleNotificationSoundHandler(DestinationAndRules.Preference preference, DestinationAndRules.Rule rule, String contactId, String notificationSound) {
        // No request value is used; every input is kept in the fields.
        super(null);

        setErrorMessageId(R.string.preferences_rule_notification_sound_request_fail);
        this.rule = rule;
        this.preference = preference;
        this.contactId = contactId;
        this.notificationSound = notificationSound;
    }

    @Override
    protected int getMethod() {
        // Replaces the base handler's method choice so the update goes out as POST.
        return Request.Method.POST;
    }

    @Override
    protected void doExecute() {
        withRequest(DestinationAndRules.Preference.class)
                .withUrl(ParameterHelper.createUpdateRuleNotificationSoundParameters(rule.getId(), preference.getId(), contactId, notificationSound));
    }

    @Override
    protected String getErrorMessageArgument() {
        // The preference's name fills in the failure message, so preference must be non-null here
        // as well.
        return preference.getName();
    }
}
