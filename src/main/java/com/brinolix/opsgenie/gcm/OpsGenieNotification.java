/*
 * Builds and posts one Android notification for an alert, an on-call schedule event or a mass
 * message through a chain of calls: createNotification, then one of withAlert, withSchedule or
 * withMass, optionally withSound, and finally show. The with methods only store the source object
 * and attach the tap intent. Title, message, type, action buttons and sound are all worked out
 * together in buildNotification when show runs. Every PendingIntent goes to NotificationReceiver
 * and carries this notification's id and an action name, and the Android version decides which
 * visual features are used.
 */
package com.brinolix.opsgenie.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.mass.MassNotification;
import com.brinolix.opsgenie.beans.schedule.ScheduleNotification;
import com.brinolix.opsgenie.util.BundleUtil;
import com.brinolix.opsgenie.util.NotificationSoundManager;
import com.brinolix.opsgenie.util.ResourceUtil;
import com.brinolix.opsgenie.view.notification.NotificationReceiver;

import java.util.Random;

public class OpsGenieNotification {
    private static final String TAG = "OpsGenieNotification";
    public static final String CLOSE_ACTION = "Close";
    public static final String ACK_ACTION = "Ack";
    public static final String MUTE_ACTION = "Mute";
    public static final String EMPTY_STRING = "";
    /**
     * Action buttons, BigTextStyle and the swipe hint are used only on API 16 and above.
     */
    public static final boolean NOTIFICATION_ACTIONS_ENABLED = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    /**
     * On API 21 and above the hint title is left out of the collapsed view (see addSmallView).
     */
    public static final boolean NOTIFICATION_HEADS_UP_ENABLED = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    /**
     * Seeded once per process and shared by all instances; it only supplies notification ids.
     */
    private static Random random = new Random(System.currentTimeMillis());
    private Context context;
    private NotificationCompat.Builder notificationBuilder;
    private IAlertIdentifier alertIdentifier;
    private ScheduleNotification scheduleNotification;
    private MassNotification massNotification;
    private String title;
    private String message;
    private String notificationType = "";
    /**
     * Taken from Math.abs of a random int and fixed for the life of this object. Used both as the
     * NotificationManager id and as the base PendingIntent request code.
     */
    private int notificationId = 0;
    /**
     * Set when the alert id starts with "SS_" and passed to NotificationSoundManager.
     */
    private boolean isStatusNotification;
    /**
     * Null unless withSound was called; it is passed unchanged to NotificationSoundManager.
     */
    private String sound;

    /**
     * Private, so instances come only from createNotification. With auto-cancel off, tapping the
     * notification does not dismiss it.
     */
    private OpsGenieNotification(Context context) {
        this.context = context;
        this.notificationId = Math.abs(random.nextInt());
        notificationBuilder = new NotificationCompat.Builder(this.context)
                .setSmallIcon(R.drawable.ic_stat_opsgenie)
                .setAutoCancel(false)
                .setPriority(NotificationCompat.PRIORITY_MAX);
    }

    public static OpsGenieNotification createNotification(Context context) {
        return new OpsGenieNotification(context);
    }

    /**
     * Calling show again re-posts under the same id, which replaces the earlier notification.
     * Title and message are rebuilt from scratch on each call.
     */
    public OpsGenieNotification show() {
        Notification notification = buildNotification();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, notification);
        return this;
    }

    /**
     * Tapping the body sends action "alertDetails" with request code notificationId + 0. Button
     * intents use offsets 1 to 3, so they do not overwrite this one.
     */
    public OpsGenieNotification withAlert(IAlertIdentifier alertIdentifier) {
        this.alertIdentifier = alertIdentifier;
        notificationBuilder.setContentIntent(createNotificationReceiverIntent(context, alertIdentifier, "alertDetails", 0));
        Log.i(TAG, "Generating notification for counter:[" + notificationId + "] alertId:[" + alertIdentifier.getId() + "] message:[" + alertIdentifier.getMessage() + "]");
        return this;
    }

    /**
     * Tapping sends action "onCallSchedules" with the schedule notification in the extras.
     */
    public OpsGenieNotification withSchedule(ScheduleNotification scheduleNotification) {
        this.scheduleNotification = scheduleNotification;
        notificationBuilder.setContentIntent(createScheduleNotificationReceiverIntent(context, scheduleNotification, "onCallSchedules"));
        Log.i(TAG, "Generating notification for counter:[" + notificationId + "] message:[" + message + "]");
        return this;
    }

    /**
     * Tapping sends action "actionMass" with the mass notification in the extras.
     */
    public OpsGenieNotification withMass(MassNotification massNotification) {
        this.massNotification = massNotification;
        notificationBuilder.setContentIntent(createMassNotificationReceiverIntent(context, massNotification, "actionMass"));
        Log.i(TAG, "Generating notification for counter:[" + notificationId + "] message:[" + message + "]");
        return this;
    }

    public OpsGenieNotification withSound(String sound) {
        this.sound = sound;
        return this;
    }

    /**
     * Order matters here. ensureTitleAndMessage fills message and isStatusNotification, which the
     * type lookup, the views and the sound setting read, and the type must be known before
     * addActions picks buttons.
     */
    private Notification buildNotification() {
        ensureTitleAndMessage();
        findAndSetNotificationType();
        addSmallView();
        addBigTextView();
        addActions();
        NotificationSoundManager.setNotificationSound(context, notificationBuilder, isStatusNotification, sound);
        return notificationBuilder.build();
    }

    /**
     * An alert's type comes from the message prefix: for example, "Acked: db down" gives
     * ackedAlertNotificationKey, and an unprefixed message gives newAlertNotificationKey. Alerts
     * take precedence over schedules. A schedule with any other reason keeps the previous type,
     * initially empty, and a mass message or no source gets notificationSound.
     */
    private void findAndSetNotificationType() {
        if (alertIdentifier != null) {
            if (message.startsWith("Acked: ")) {
                this.notificationType = "ackedAlertNotificationKey";
            } else if (message.startsWith("Closed: ")) {
                this.notificationType = "closedAlertNotificationKey";
            } else if (message.startsWith("Assigned: ")) {
                this.notificationType = "assignAlertNotificationKey";
            } else if (message.startsWith("Renotification: ")) {
                this.notificationType = "reNotificationAlertNotificationKey";
            } else if (message.startsWith("Note Added: ")) {
                this.notificationType = "addNoteNotificationKey";
            } else {
                this.notificationType = "newAlertNotificationKey";
            }
        } else if (scheduleNotification != null) {
            if ("scheduleStart".equals(scheduleNotification.getReason())) {
                this.notificationType = "scheduleStartNotificationKey";
            } else if ("scheduleEnd".equals(scheduleNotification.getReason())) {
                this.notificationType = "scheduleEndNotificationKey";
            }
        } else {
            this.notificationType = "notificationSound";
        }
        if (this.notificationType == null) {
            this.notificationType = EMPTY_STRING;
        }
    }

    /**
     * Resets title and message on every build so that repeated show calls do not stack appended
     * text. Sources are checked in the order alert, schedule, mass; if none is set, both stay
     * empty.
     */
    private void ensureTitleAndMessage() {
        title = EMPTY_STRING;
        message = EMPTY_STRING;
        if (alertIdentifier != null) {
            // An alert id beginning with "SS_" marks a status notification, whose title is the
            // status-siren string instead of the swipe hint.
            if (alertIdentifier.getId() != null && alertIdentifier.getId().indexOf("SS_") == 0) {
                isStatusNotification = true;
                title += ResourceUtil.getString(R.string.status_siren);
            } else {
                setTitle();
            }
            message = alertIdentifier.getMessage();
        } else if (scheduleNotification != null) {
            setTitle();
            message = scheduleNotification.getMessage();
        } else if (massNotification != null) {
            setTitle();
            message = massNotification.getMessage();
        }
    }

    /**
     * Appends the swipe-down hint only on API 16 and above and only when the device is not
     * BlackBerry QNX; otherwise the title is left unchanged.
     */
    private void setTitle() {
        if (NOTIFICATION_ACTIONS_ENABLED) {
            if (!OpsGenieApplication.isBlackberryQnxOsDevice()) {
                title += ResourceUtil.getString(R.string.swipe_down_to_expand);
            }
        }
    }

    /**
     * New, renotified and assigned alerts get Ack, Close and Mute, while other alert types get
     * only Mute. Schedule and mass notifications get no buttons, and neither does anything below
     * API 16.
     */
    private void addActions() {
        if (NOTIFICATION_ACTIONS_ENABLED) {
            if ("newAlertNotificationKey".equals(notificationType) ||
                    "reNotificationAlertNotificationKey".equals(notificationType) ||
                    "assignAlertNotificationKey".equals(notificationType)
            ) {
                withAllActions();
            } else {
                if (alertIdentifier != null) {
                    withMuteAction();
                }
            }
        }
    }

    private void withMuteAction() {
        addActionToNotification(MUTE_ACTION, "muteNotifications", 3);
    }

    /**
     * Buttons appear in the order they are added: Ack, Close, Mute. Request-code offsets 2, 1 and
     * 3 keep each PendingIntent separate from the others and from the body intent at offset 0.
     */
    private void withAllActions() {
        addActionToNotification(ACK_ACTION, "ackAlert", 2);
        addActionToNotification(CLOSE_ACTION, "closeAlert", 1);
        withMuteAction();
    }

    /**
     * The message is the collapsed title. The hint title becomes the body text only on API 16 to
     * 20.
     */
    private void addSmallView() {
        notificationBuilder.setContentTitle(message);
        if (NOTIFICATION_ACTIONS_ENABLED && !NOTIFICATION_HEADS_UP_ENABLED) {
            notificationBuilder.setContentText(title);
        }
    }

    /**
     * The expanded view shows the whole message under the fixed heading "OpsGenie".
     */
    private void addBigTextView() {
        if (NOTIFICATION_ACTIONS_ENABLED) {
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message).setBigContentTitle("OpsGenie"));
        }
    }

    /**
     * Reached only through addActions for alert notifications, so alertIdentifier is set here.
     */
    private void addActionToNotification(String actionName, String bundleActionParameter, int actionIndex) {
        notificationBuilder.addAction(R.drawable.ic_invisible, actionName, createNotificationReceiverIntent(context, alertIdentifier, bundleActionParameter, actionIndex));
    }

    /**
     * The request code is notificationId plus actionIndex because Android treats PendingIntents
     * that differ only in extras as the same one, and FLAG_UPDATE_CURRENT would then overwrite the
     * earlier extras. For example, id 500 gives 500 for the body, 501 for Close, 502 for Ack and
     * 503 for Mute. A null alert leaves only the id and action in the extras.
     */
    private PendingIntent createNotificationReceiverIntent(Context context, IAlertIdentifier alertIdentifier, String action, int actionIndex) {
        Intent notificationReceiver = new Intent(context, NotificationReceiver.class);
        if (alertIdentifier != null) {
            BundleUtil.setAlertIdentifier(notificationReceiver, alertIdentifier);
        }
        BundleUtil.setNotificationId(notificationReceiver, notificationId);
        BundleUtil.setAction(notificationReceiver, action);
        return PendingIntent.getBroadcast(context, notificationId + actionIndex, notificationReceiver, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Same shape as the alert intent but carries the schedule notification. The request code has
     * no offset because schedules get no buttons.
     */
    private PendingIntent createScheduleNotificationReceiverIntent(Context context, ScheduleNotification scheduleNotification, String action) {
        Intent notificationReceiver = new Intent(context, NotificationReceiver.class);
        BundleUtil.setScheduleNotification(notificationReceiver, scheduleNotification);
        BundleUtil.setNotificationId(notificationReceiver, notificationId);
        BundleUtil.setAction(notificationReceiver, action);
        return PendingIntent.getBroadcast(context, notificationId, notificationReceiver, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Same shape as the schedule intent but carries the mass notification, again with no
     * request-code offset.
     */
    private PendingIntent createMassNotificationReceiverIntent(Context context, MassNotification massNotification, String action) {
        Intent notificationReceiver = new Intent(context, NotificationReceiver.class);
        BundleUtil.setMassNotification(notificationReceiver, massNotification);
        BundleUtil.setNotificationId(notificationReceiver, notificationId);
        BundleUtil.setAction(notificationReceiver, action);
        return PendingIntent.getBroadcast(context, notificationId, notificationReceiver, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
