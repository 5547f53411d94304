/*
 * Enables or disables one notification rule under a preference and parses the updated rule from
 * the reply. The preference id, rule and flag are kept in fields; the URL needs both ids and the
 * flag, and the flag also chooses the failure message.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.schedule.DestinationAndRules;

public class EnableRuleHandler extends AbstractUserActionHandler<EnableRuleHandler, Void, DestinationAndRules.Rule> {

    private boolean enabled;

    private DestinationAndRules.Rule rule;
    private String preferenceId;

    public EnableRuleHandler(String preferenceId, DestinationAndRules.Rule rule, boolean enabled) {
        this.enabled = enabled;
        this.preferenceId = preferenceId;
        this.rule = rule;
        if (enabled) {
            setErrorMessageId(R.string.preferences_enable_rule_fail);
        } else {
            setErrorMessageId(R.string.preferences_disable_rule_fail);
        }
    }


    @Override
    protected void doExecute() {
        withRequest(DestinationAndRules.Rule.class)
                .withUrl(ParameterHelper.createEnableRuleParameters(preferenceId,rule.getId() ,enabled));
    }


    @Override
    protected String getErrorMessageArgument() {
        // The failure message is filled with the rule's getTo value.
        return rule.getTo();
    }
}
