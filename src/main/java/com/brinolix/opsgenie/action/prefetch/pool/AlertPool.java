/*
 * Keeps one shared Alert instance per alert id in a static map and merges incoming copies into it.
 * When a known alert arrives, its acknowledged, seen and status state is compared before and after
 * the merge, and one transition is chosen. Each transition moves the instance among the list pools
 * held by Pools and notifies every registered IAlertPoolListener. All state is static, so every
 * AlertPool instance shares the same map and listener lists.
 */
package com.brinolix.opsgenie.action.prefetch.pool;

import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.alert.Alert;
import com.brinolix.opsgenie.util.ErrorUtil;
import com.brinolix.opsgenie.view.dashboard.DashboardDataRefreshObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * store single instance of every alert and notification
 */
public class AlertPool {
    /**
     * Sent to the dashboard counts refresh after ack, unack and close transitions; seen and plain
     * updates trigger no refresh.
     */
    private static final String ACTION_SOURCE_ALERT_ACTION = "alertActionPerformed";
    private static final String TAG = "AlertPool";
    private static final ArrayList<AlertDeletionListener> ALERT_DELETION_LISTENERS = new ArrayList<AlertDeletionListener>();
    /**
     * Each value is the instance that list pools and listeners hold, so changes are applied to it
     * in place with update() rather than by putting a new entry.
     */
    private static final HashMap<String, Alert> ALERTS_HASH_MAP = new HashMap<String, Alert>();

    /**
     * Notified in registration order, after the list pools have been adjusted.
     */
    private static final List<IAlertPoolListener> listeners = new ArrayList<IAlertPoolListener>();


    public synchronized void addListener(IAlertPoolListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(IAlertPoolListener listener) {
        listeners.remove(listener);
    }

    /**
     * The argument must be non-null. An alert seen for the first time is stored as given, after
     * its short and long created-at values are computed. A known id instead merges the new data
     * into the stored instance, and the caller gets that stored instance back, not the argument.
     */
    public Alert addOrUpdateAlert(Alert newAlertInstance) {
        Alert alertInstance = ALERTS_HASH_MAP.get(newAlertInstance.getId());
        if (alertInstance == null) {
            alertInstance = newAlertInstance;
            alertInstance.updateShortAndLongCreatedAts();
            ALERTS_HASH_MAP.put(alertInstance.getId(), newAlertInstance);
        } else {
            alertInstance = updateExistingAlert(alertInstance, newAlertInstance);
        }
        return alertInstance;
    }

    /**
     * A known id leaves the stored instance untouched and fires no transition; the argument is
     * discarded in that case.
     */
    public Alert addAlertIfNotExists(Alert newAlertInstance) {
        Alert alertInstance = ALERTS_HASH_MAP.get(newAlertInstance.getId());
        if (alertInstance == null) {
            alertInstance = newAlertInstance;
            alertInstance.updateShortAndLongCreatedAts();
            ALERTS_HASH_MAP.put(alertInstance.getId(), newAlertInstance);
        }
        return alertInstance;
    }

    private Alert updateExistingAlert(Alert alertInstance, Alert newAlertInstance) {
        // The old state is captured before update() overwrites it, so the new state can be
        // compared against it; a null status counts as open.
        boolean isUnacked = !alertInstance.isAcknowledged();
        boolean isAcked = alertInstance.isAcknowledged();
        boolean isOpen = alertInstance.getStatus() == null || alertInstance.getStatus() == Alert.Status.open;
        boolean isNotSeen = !alertInstance.isSeen();
        alertInstance.update(newAlertInstance);
        // Only the first matching branch runs, so closing wins. An open, unacked alert that
        // arrives closed and acknowledged fires only alertClosed, which also takes it out of the
        // unacked and not-seen pools.
        if (isOpen && alertInstance.getStatus() == Alert.Status.closed) {
            alertClosed(alertInstance);
        } else if (isUnacked && newAlertInstance.isAcknowledged()) {
            alertAcked(alertInstance);
        } else if (isAcked && newAlertInstance.isAcknowledged() == false) {
            alertUnacked(alertInstance);
        } else if (isNotSeen && newAlertInstance.isSeen()) {
            alertSeen(alertInstance);
        } else {
            alertUpdated(alertInstance);
        }
        return alertInstance;
    }

    private Alert alertAcked(Alert alertInstance) {
        Pools.getUnackedAlertsPool().removeAlert(alertInstance);
        Pools.getNotseenAlertsPool().removeAlert(alertInstance);
        for (IAlertPoolListener listener : listeners) {
            listener.alertAcked(alertInstance);
        }

        DashboardDataRefreshObserver.getInstance().refreshDashboardCountsData(ACTION_SOURCE_ALERT_ACTION);
        return alertInstance;
    }

    /**
     * insertAlert places the alert before the first entry with an older insertedAt, which keeps
     * the unacked list newest first.
     */
    private Alert alertUnacked(Alert alertInstance) {
        Pools.getUnackedAlertsPool().insertAlert(alertInstance);
        Pools.getNotseenAlertsPool().removeAlert(alertInstance);
        for (IAlertPoolListener listener : listeners) {
            listener.alertUnacked(alertInstance);
        }

        DashboardDataRefreshObserver.getInstance().refreshDashboardCountsData(ACTION_SOURCE_ALERT_ACTION);
        return alertInstance;
    }

    /**
     * List pools remove by reference, so they only find the alert when they hold this pooled
     * instance.
     */
    private Alert alertClosed(Alert alertInstance) {
        Pools.getUnackedAlertsPool().removeAlert(alertInstance);
        Pools.getNotseenAlertsPool().removeAlert(alertInstance);
        Pools.getOpenAlertsPool().removeAlert(alertInstance);
        Pools.getClosedAlertsPool().insertAlert(alertInstance);
        for (IAlertPoolListener listener : listeners) {
            listener.alertClosed(alertInstance);
        }

        DashboardDataRefreshObserver.getInstance().refreshDashboardCountsData(ACTION_SOURCE_ALERT_ACTION);
        return alertInstance;
    }

    /**
     * The alert only leaves the not-seen pool, and no dashboard refresh follows.
     */
    private Alert alertSeen(Alert alertInstance) {
        Pools.getNotseenAlertsPool().removeAlert(alertInstance);
        for (IAlertPoolListener listener : listeners) {
            listener.alertSeen(alertInstance);
        }
        return alertInstance;
    }

    private Alert alertUpdated(Alert alertInstance) {
        for (IAlertPoolListener listener : listeners) {
            listener.alertUpdated(alertInstance);
        }
        return alertInstance;
    }

    /**
     * update alert data with the IAlert object
     *
     * @param newAlertInstance alert holding the new data
     * @return the pooled alert if one exists, otherwise the given alert
     */
    public Alert updateAlert(Alert newAlertInstance) {
        // Null or unknown alerts are returned as given and are not stored, so only alerts already
        // in the pool are refreshed.
        if (newAlertInstance != null) {
            Alert alertInstance = ALERTS_HASH_MAP.get(newAlertInstance.getId());
            if (alertInstance != null) {
                newAlertInstance = updateExistingAlert(alertInstance, newAlertInstance);
            }
        }

        return newAlertInstance;
    }

    public Alert getAlert(IAlertIdentifier alertIdentifier) {
        Alert result = null;
        if (alertIdentifier == null) {
            ErrorUtil.logException("AlertPool", "AlertPool.getAlert alertIdentifier parameter should not be null, the caller might be in an inconsistent state, returning null alert");
            return null;
        }

        // A non-empty id takes precedence. The tiny id is used only when the id is null or empty;
        // with both missing, the result is null.
        if (alertIdentifier.getId() != null && alertIdentifier.getId().length() > 0) {
            result = ALERTS_HASH_MAP.get(alertIdentifier.getId());
        } else if (alertIdentifier.getTinyId() != null && alertIdentifier.getTinyId().length() > 0) {
            // Tiny ids are not keys, so every pooled alert is scanned, and the first match in the
            // map's unspecified iteration order wins.
            Iterator<Map.Entry<String, Alert>> iter = ALERTS_HASH_MAP.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, Alert> entry = iter.next();
                if (alertIdentifier.getTinyId().equals(entry.getValue().getTinyId())) {
                    result = entry.getValue();
                    break;
                }
            }
        }
        return result;
    }

    public void listenForDeletion(AlertDeletionListener alertDeletionListener) {
        ALERT_DELETION_LISTENERS.add(alertDeletionListener);
    }

    /**
     * Only the alert map is emptied; the listeners and the list pools keep their contents.
     */
    public void clear() {
        ALERTS_HASH_MAP.clear();
    }

    public interface AlertDeletionListener {
        public void alertDeleted(Alert alert);
    }

    public Alert addOrUpdateAlertDetails(Alert newAlertInstance) {
        Alert alertInstance = addOrUpdateAlert(newAlertInstance);
        // The flag is set on the pooled instance, so getAlertDetails finds it for this id
        // afterwards.
        alertInstance.setAlertDetailsFetched(true);

        return alertInstance;
    }

    /**
     * Returns alert instance with this identifier only if it has details
     * @param alertIdentifier identifier of the alert
     * @return the alert with details, or null
     */
    public Alert getAlertDetails(IAlertIdentifier alertIdentifier) {
        Alert existingAlert = ALERTS_HASH_MAP.get(alertIdentifier.getId());
        if (existingAlert == null || !existingAlert.isAlertDetailsFetched()) {
            existingAlert = null;
        }
        return existingAlert;

    }

}
