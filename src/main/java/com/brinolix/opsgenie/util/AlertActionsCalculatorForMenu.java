/*
 * Applies the alert action calculation to an Android menu that starts with an item for every
 * built-in action. setAvailableMenuActions removes the items for built-in actions that are not
 * available and adds one plain item per custom action. A static map links each built-in label to
 * its menu item id. The addAlert and removeAlert overrides return this subclass so chained calls
 * keep the menu method in reach.
 */
package com.brinolix.opsgenie.util;

import android.view.Menu;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.beans.alert.Alert;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class AlertActionsCalculatorForMenu extends AlertActionsCalculator {

    /**
     * Has an entry for every member of ALL_ACTIONS, so the lookup in setAvailableMenuActions never
     * comes back null.
     */
    private static final Map<String, Integer> ALERT_ACTION_MENU_ID_MAP = new HashMap<String, Integer>();

    static {
        ALERT_ACTION_MENU_ID_MAP.put(ACK,               R.id.actions_menu_ack);
        ALERT_ACTION_MENU_ID_MAP.put(UNACK,             R.id.actions_menu_unack);
        ALERT_ACTION_MENU_ID_MAP.put(CLOSE,             R.id.actions_menu_close);
        ALERT_ACTION_MENU_ID_MAP.put(SNOOZE,            R.id.actions_menu_snooze);
        ALERT_ACTION_MENU_ID_MAP.put(ASSIGN,            R.id.actions_menu_assign);
        ALERT_ACTION_MENU_ID_MAP.put(TAKE_OWNERSHIP,    R.id.actions_menu_take_ownership);
        ALERT_ACTION_MENU_ID_MAP.put(ADD_RECIPIENT,     R.id.actions_menu_add_recipient);
        ALERT_ACTION_MENU_ID_MAP.put(ADD_NOTE,          R.id.actions_menu_add_note);
        ALERT_ACTION_MENU_ID_MAP.put(ESCALATE_TO_NEXT,  R.id.actions_menu_escalate_to_next);
    }

    public void setAvailableMenuActions(Menu menuWithAllActions) {
        // The built-in actions to hide are all built-ins minus the available ones. For example, if
        // only ACK and a custom "Restart" are available, every other built-in item is removed and
        // "Restart" is added.
        Set<String> actionsToRemove = new LinkedHashSet<String>(ALL_ACTIONS);
        final Set<String> availableActions = getAvailableActions();
        Set<String> actionsToAdd = new LinkedHashSet<String>(availableActions);
        actionsToRemove.removeAll(availableActions);
        // Only custom actions remain to add, because built-in items are already in the menu.
        actionsToAdd.removeAll(ALL_ACTIONS);
        for (String action : actionsToRemove) {
            menuWithAllActions.removeItem(ALERT_ACTION_MENU_ID_MAP.get(action));
        }
        for (String action : actionsToAdd) {
            // Menu.add makes a new item on every call without looking for an existing one, so the
            // menu should hold just the built-in items when this runs.
            menuWithAllActions.add(action);
        }

    }

    @Override
    public AlertActionsCalculatorForMenu addAlert(Alert alert) {

        super.addAlert(alert);
        return this;
    }

    @Override
    public AlertActionsCalculatorForMenu removeAlert(Alert alert) {
        super.removeAlert(alert);
        return this;
    }
}
