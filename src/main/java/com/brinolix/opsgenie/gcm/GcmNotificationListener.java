/*
 * Turns incoming push messages into local notifications. A message with an alert identifier shows
 * an alert notification and is passed to the static listener, if one is set. Otherwise, a reason
 * of massFiredEvent shows a mass notification, and any other reason is treated as a schedule. Null
 * data is only logged, and payloads that BundleUtil cannot parse show nothing.
 */
package com.brinolix.opsgenie.gcm;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.mass.MassNotification;
import com.brinolix.opsgenie.beans.schedule.ScheduleNotification;
import com.brinolix.opsgenie.util.BundleUtil;
import com.brinolix.opsgenie.util.CrashlyticsUtil;

public class GcmNotificationListener extends GcmListenerService {

    private static final String TAG = "GcmNotificationListener";
    private static AlertNotificationListener alertNotificationListener;

    @Override
    public void onMessageReceived(String from, Bundle data) {
        // The log names the alert id for alert messages and says schedule for every other message,
        // mass ones included.
        CrashlyticsUtil.log(Log.INFO, TAG, "Received push message :" + (data != null && BundleUtil.containsAlert(data) ? BundleUtil.getAlertId(data) : "schedule"));

        if(data != null) {
            IAlertIdentifier alertIdentifier = BundleUtil.getAlertIdentifier(data);
            String sound = BundleUtil.getNotificationSound(data);
            if (alertIdentifier != null) {
                OpsGenieNotification.createNotification(this).withAlert(alertIdentifier).withSound(sound).show();
                notifyAlertListener(alertIdentifier);
            }
            else {
                // A missing reason gives null. That falls to the schedule branch, because equals
                // is called on the constant rather than on the reason.
                String reason = (String)data.get("reason");
                if("massFiredEvent".equals(reason)){
                    MassNotification massNotification = BundleUtil.getMassNotification(data);
                    if(massNotification != null) {
                        OpsGenieNotification.createNotification(this).withMass(massNotification).withSound(sound).show();
                    }
                }
                else {
                    ScheduleNotification scheduleNotification = BundleUtil.getScheduleNotification(data);
                    if(scheduleNotification != null) {
                        OpsGenieNotification.createNotification(this).withSchedule(scheduleNotification).withSound(sound).show();
                    }
                }

            }
        }

    }

    private void notifyAlertListener(IAlertIdentifier alertIdentifier) {
        // Reads the static field once into a local, so a listener cleared by another thread
        // between the check and the call cannot cause a null dereference.
        AlertNotificationListener listener = alertNotificationListener;
        if(listener != null){
            listener.onAlertNotification(alertIdentifier);
        }
    }

    /**
     * Holds one listener for the whole process. Setting a new one replaces the old, and passing
     * null stops alert callbacks.
     */
    public static void setAlertNotificationListener(AlertNotificationListener alertNotificationListener) {
        GcmNotificationListener.alertNotificationListener = alertNotificationListener;
    }


    public interface AlertNotificationListener {
        void onAlertNotification(IAlertIdentifier alertId);
    }
}
