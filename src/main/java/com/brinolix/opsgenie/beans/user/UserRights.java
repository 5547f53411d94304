/*
 * Answers permission checks against a per-user map from right names to flags. hasRight looks up a
 * right name directly. hasAlertActionRight first translates an AlertActionsCalculator action key
 * through the static actionsMap into a right name, then looks that name up. A right missing from
 * the user map counts as not granted in both checks.
 */
package com.brinolix.opsgenie.beans.user;

import com.brinolix.opsgenie.util.AlertActionsCalculator;

import java.util.HashMap;
import java.util.Map;

public class UserRights {

    public static final String ACKNOWLEDGE = "Acknowledge";
    public static final String UN_ACKNOWLEDGE = "UnAcknowledge";
    public static final String CLOSE = "Close";
    public static final String SNOOZE = "Snooze";

    public static final String ASSIGN_OWNERSHIP = "AssignOwnership";
    public static final String TAKE_OWNERSHIP = "TakeOwnership";
    public static final String ADD_RECIPIENT = "AddRecipient";
    public static final String ADD_NOTE = "AddNote";

    public static final String EDIT_TAGS = "editTags";
    public static final String ADD_TAGS = "AddTags";
    public static final String CUSTOM_ACTION = "CustomAction";
    public static final String ESCALATE_TO_NEXT = "EscalateToNext";

    public static final String CLOSE_ALL = "closeAll";
    public static final String ACK_ALL = "acknowledgeAll";

    public  static final String EDIT_QUIET_HOURS = "editQuietHours";
    public static final String EDIT_NOTIFICATION_PREFERENCES = "editNotificationPreferences";


    /**
     * Maps alert action keys to right names. Only these nine actions can pass hasAlertActionRight;
     * right names such as CLOSE_ALL or EDIT_QUIET_HOURS can only be checked through hasRight.
     */
    private static final Map<String, String> actionsMap = new HashMap<String, String>();
    static {
        actionsMap.put(AlertActionsCalculator.ACK, ACKNOWLEDGE);
        actionsMap.put(AlertActionsCalculator.UNACK, UN_ACKNOWLEDGE);
        actionsMap.put(AlertActionsCalculator.CLOSE, CLOSE);
        actionsMap.put(AlertActionsCalculator.SNOOZE, SNOOZE);
        actionsMap.put(AlertActionsCalculator.ASSIGN, ASSIGN_OWNERSHIP);
        actionsMap.put(AlertActionsCalculator.TAKE_OWNERSHIP, TAKE_OWNERSHIP);
        actionsMap.put(AlertActionsCalculator.ADD_RECIPIENT, ADD_RECIPIENT);
        actionsMap.put(AlertActionsCalculator.ADD_NOTE, ADD_NOTE);
        actionsMap.put(AlertActionsCalculator.ESCALATE_TO_NEXT, ESCALATE_TO_NEXT);
    }

    private Map<String, Boolean> userRightMap = new HashMap<String, Boolean>();

    /**
     * The caller's map replaces the default empty map and is kept by reference, so later changes
     * to that map change the answers.
     */
    public UserRights(Map<String, Boolean> userRightMap){
        this.userRightMap = userRightMap;
    }

    protected boolean hasRight(String action){
        return userRightMap.containsKey(action) ? userRightMap.get(action) : false;
    }

    protected boolean hasAlertActionRight(String action){
        // For example, AlertActionsCalculator.CLOSE translates to Close, so the result is true
        // only if userRightMap maps Close to true. An action key absent from actionsMap gives
        // false without reading userRightMap.
        return actionsMap.containsKey(action) && userRightMap.containsKey(actionsMap.get(action)) && userRightMap.get(actionsMap.get(action));
    }

    public Map<String, Boolean> getUserRightMap() {
        return userRightMap;
    }

}
