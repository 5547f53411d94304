/*
 * Works out which alert actions to offer for one or more selected alerts. Each alert gets its own
 * action set from its status, acknowledgement, escalations, owner and custom actions.
 * getAvailableActions merges these sets in insertion order and then removes any action the user
 * has no right to run. addAlert and removeAlert edit the alert list and return this, so calls can
 * be chained.
 */
package com.brinolix.opsgenie.util;

import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.beans.alert.Alert;
import com.brinolix.opsgenie.beans.user.UserRightsService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AlertActionsCalculator {
    /**
     * These labels are read from string resources when the class loads, so actions are compared as
     * localized text; a custom action is recognised only because its text is not in ALL_ACTIONS.
     */
    public static final String ACK = ResourceUtil.getString(R.string.ack);
    public static final String UNACK = ResourceUtil.getString(R.string.unack);
    public static final String CLOSE = ResourceUtil.getString(R.string.close);
    public static final String SNOOZE = ResourceUtil.getString(R.string.snooze);
    public static final String ASSIGN = ResourceUtil.getString(R.string.assign);
    public static final String TAKE_OWNERSHIP = ResourceUtil.getString(R.string.take_ownership);
    public static final String ADD_RECIPIENT = ResourceUtil.getString(R.string.add_recipient);
    public static final String ADD_NOTE = ResourceUtil.getString(R.string.add_note);
    public static final String ESCALATE_TO_NEXT = ResourceUtil.getString(R.string.escalate_to_next);

    /**
     * The order of this list sets the order of built-in actions in every result, because
     * LinkedHashSet keeps insertion order.
     */
    protected static final List<String> ALL_ACTIONS = Arrays.asList(ACK, UNACK, CLOSE, SNOOZE, ASSIGN, ESCALATE_TO_NEXT,
            TAKE_OWNERSHIP, ADD_RECIPIENT, ADD_NOTE);
    protected List<Alert> alerts = new ArrayList<Alert>();

    private Set<String> getActionsOfAlert(Alert alert) {
        Set<String> actions;
        if (alert.getStatus() == Alert.Status.open) {
            // For an open, unacknowledged alert with no escalations that the current user owns,
            // the result is ACK, CLOSE, SNOOZE, ASSIGN, ADD_RECIPIENT, ADD_NOTE.
            actions = new LinkedHashSet<String>(ALL_ACTIONS);
            if (alert.isAcknowledged()) {
                actions.remove(ACK);
            } else {
                actions.remove(UNACK);
            }
            if (alert.getEscalationIds() == null || alert.getEscalationIds().isEmpty()) {
                actions.remove(ESCALATE_TO_NEXT);
            }
            if (OpsGenieApplication.getUserEmail().equals(alert.get_owner())) {
                actions.remove(TAKE_OWNERSHIP);
            }
        } else {
            // An alert that is not open offers only ADD_NOTE as a built-in action.
            actions = new LinkedHashSet<String>();
            actions.add(ADD_NOTE);
        }
        if (alert.getActions() != null) {
            // Custom actions come after the built-in ones and are still filtered by rights in
            // getAvailableActions.
            actions.addAll(alert.getActions());
        }
        return actions;
    }

    public Set<String> getAvailableActions() {
        Set<String> actions = new LinkedHashSet<String>();
        for (Alert alert : alerts) {
            // This is a union, not an intersection: one acknowledged and one unacknowledged alert
            // together offer both ACK and UNACK. An empty alert list gives an empty set.
            actions.addAll(getActionsOfAlert(alert));
        }
        actions.removeAll(getNotAllowedActions(actions));
        return actions;
    }

    private Set<String> getNotAllowedActions(Collection<String> actions) {
        final Set<String> notAllowedActions = new HashSet<String>();
        // The custom-action right is read once and applies to every custom action in the set.
        boolean hasRightToExecuteCustomAction = UserRightsService.hasRight("CustomAction");
        for (final String action : actions) {
            final boolean isCustomAction = !AlertActionsCalculator.ALL_ACTIONS.contains(action);
            if (isCustomAction) {
                if (!hasRightToExecuteCustomAction) {
                    notAllowedActions.add(action);
                }
            } else if (!UserRightsService.hasAlertActionRight(action)) {
                notAllowedActions.add(action);
            }
        }
        return notAllowedActions;
    }

    public AlertActionsCalculator addAlert(Alert alert) {

        // The list accepts duplicates, and removeAlert removes only one occurrence.
        alerts.add(alert);
        return this;
    }

    public AlertActionsCalculator removeAlert(Alert alert) {
        alerts.remove(alert);
        return this;
    }


}
