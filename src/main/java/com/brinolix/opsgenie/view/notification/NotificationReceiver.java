/*
 * Handles taps on app notifications and their action buttons. It reads the intent's extras and
 * picks a branch by what the bundle carries (an alert, a schedule or a mass notification) and by
 * its action string. It logs the choice, hands the work to ExternalActionHandler, and then
 * dismisses the notification whose id the bundle holds. An intent without extras is ignored
 * entirely.
 */
package com.brinolix.opsgenie.view.notification;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.brinolix.opsgenie.action.handler.ExternalActionHandler;
import com.brinolix.opsgenie.util.BundleUtil;
import com.brinolix.opsgenie.util.CrashlyticsUtil;
import com.brinolix.opsgenie.util.ErrorUtil;

public class NotificationReceiver extends BroadcastReceiver {

    private static final String TAG = "NotificationReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        if (bundle != null) {
            Log.i(TAG, "User notification action has received. Counter:[" + BundleUtil.getNotificationId(bundle) + "] alertId[:" + BundleUtil.getAlertId(bundle) + "], action[" + BundleUtil.getAction(bundle) + "]");
            // The branches are exclusive and checked in this order, so a bundle that contains an
            // alert is never treated as a schedule or mass notification.
            if (BundleUtil.containsAlert(bundle)) {
                String action = BundleUtil.getAction(bundle);
                // A missing action still reaches the cancel below, so the notification is
                // dismissed with nothing run.
                if (action == null) {
                    // no action to execute
                } else if ("ackAlert".equals(action)) {
                    CrashlyticsUtil.log(Log.INFO, TAG, "ack action executed on alert "+ BundleUtil.getAlertId(bundle) + " from notification ");
                    ExternalActionHandler.ackAlert(BundleUtil.getAlertIdentifier(bundle));
                } else if ("muteNotifications".equals(action)) {
                    CrashlyticsUtil.log(Log.INFO, TAG, "mute action executed on alert "+ BundleUtil.getAlertId(bundle) + " from notification ");
                    // Mute takes no alert identifier; the alert id here only appears in the log
                    // line.
                    ExternalActionHandler.muteAlerts();
                } else if ("closeAlert".equals(action)) {
                    CrashlyticsUtil.log(Log.INFO, TAG, "close action executed on alert "+ BundleUtil.getAlertId(bundle) + " from notification ");
                    ExternalActionHandler.closeAlert(BundleUtil.getAlertIdentifier(bundle));
                } else if ("alertDetails".equals(action)) {
                    CrashlyticsUtil.log(Log.INFO, TAG, "open alert details action executed on alert "+ BundleUtil.getAlertId(bundle) + " from notification ");
                    ExternalActionHandler.alertDetails(BundleUtil.getAlertIdentifier(bundle));
                } else {
                    // An unrecognised alert action is logged as an exception, yet the notification
                    // is still cancelled.
                    ErrorUtil.logException(TAG, "received an alert notification with unknown action " + action);
                }
            } else if (BundleUtil.containsSchedule(bundle)) {
                String action = BundleUtil.getAction(bundle);
                // Schedule and mass bundles each act on only their own single action; any other
                // action string is skipped without a log.
                if ("onCallSchedules".equals(action)) {
                    CrashlyticsUtil.log(Log.INFO, TAG, "executed tap action on schedule notification");
                    ExternalActionHandler.onCallSchedules();
                }
            } else if (BundleUtil.containsMass(bundle)) {
                String action = BundleUtil.getAction(bundle);
                if ("actionMass".equals(action)) {
                    CrashlyticsUtil.log(Log.INFO, TAG, "executed tap action on mass notification");
                    ExternalActionHandler.onMass();
                }
            }
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Runs after every branch, including unknown or missing actions, so any intent with
            // extras removes its notification.
            notificationManager.cancel(BundleUtil.getNotificationId(bundle));
        }
    }
}
