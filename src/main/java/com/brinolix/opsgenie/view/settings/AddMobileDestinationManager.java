/*
 * Keeps one process-wide record of this device's mobile notification destination and coordinates
 * the request that registers it with the server. Every member is static and shares three pieces of
 * state: the cached destination, a flag that is set while an add request is loading, and a queue
 * of listeners. When a request finishes, the result is cached and handed to every queued listener,
 * and then the queue is emptied. After a successful add, locally stored notification sounds are
 * sent to the server and removed locally once that call succeeds.
 */
package com.brinolix.opsgenie.view.settings;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.alert.IActionListener;
import com.brinolix.opsgenie.action.handler.user.AddMobileDestinationHandler;
import com.brinolix.opsgenie.action.handler.user.MigrateNotificationSoundHandler;
import com.brinolix.opsgenie.beans.user.MigrateAndroidNotificationSoundsRequest;
import com.brinolix.opsgenie.beans.user.MobileDestination;
import com.brinolix.opsgenie.error.OpsGenieRequestError;
import com.brinolix.opsgenie.gcm.GcmRegistrationService;
import com.brinolix.opsgenie.util.CrashlyticsUtil;
import com.brinolix.opsgenie.util.OpsGenieToast;
import com.brinolix.opsgenie.util.Preferences;
import com.brinolix.opsgenie.util.ResourceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddMobileDestinationManager {
    /**
     * Holds the last add result. It is null until a request succeeds and is reset to null when a
     * request fails.
     */
    public static MobileDestination deviceDestination;
    /**
     * Set and cleared only by the add request's before and after load hooks, so it is true just
     * while that request is loading.
     */
    private static boolean pendingRequest;
    /**
     * Listeners waiting for the next add result. Each one is called at most once, because the
     * queue is cleared after every notification.
     */
    private static List<AddDestinationResultListener> listeners = new ArrayList<AddDestinationResultListener>();

    private AddMobileDestinationManager() {
    }

    /**
     * Returns the cached destination right away, or returns null and delivers the result later
     * through the listener. If a request is already loading, the listener just joins the queue.
     * Otherwise a new request is started, or an exception is thrown when there is no GCM
     * registration id.
     */
    public static synchronized MobileDestination getOrAddDestination(AddDestinationResultListener listener, String actionSource) throws NoGcmRegistrationPresentException {
        MobileDestination res = null;
        if (deviceDestination != null) {
            res = deviceDestination;
        } else {
            if (pendingRequest) {
                addListener(listener);
            } else {
                // The exception is thrown before the listener is queued, so a caller that gets it
                // will never be called back.
                if (TextUtils.isEmpty(GcmRegistrationService.registrationId)) {
                    throw new NoGcmRegistrationPresentException();
                }
                Log.i("AddMobileDestinationManager", "adding destination");
                addListener(listener);
                addDestination(GcmRegistrationService.registrationId, actionSource);
            }
        }
        return res;
    }

    /**
     * Never starts a request. If nothing is cached, the listener waits for whichever add request
     * finishes next.
     */
    public static synchronized MobileDestination getDestinationOrSetListenerToAddDestinationRequest(AddDestinationResultListener listener) {
        MobileDestination res = null;
        if (deviceDestination != null) {
            res = deviceDestination;
        } else {
            addListener(listener);
        }
        return res;
    }

    public static synchronized MobileDestination getDestination() {
        return deviceDestination;
    }

    /**
     * Synchronized on the class like the other entry points. It logs the token tail first and then
     * starts the handler with the listener that updates the shared state.
     */
    public static synchronized void addDestination(String registrationId, String actionSource) {
        logAddingRegistrationId(actionSource, registrationId);
        new AddMobileDestinationHandler(registrationId).addListeners(new AddMobileDestinationListener()).withActionSource(actionSource).execute();
    }

    /**
     * Re-registers the device, for example after the GCM token changes. If a request is already
     * loading, an UpdateListener is queued to send a fresh one when it finishes. If GCM is still
     * registering, nothing is sent now. Otherwise a request goes out immediately.
     */
    public static synchronized void updateDestination(AddDestinationResultListener listener, String actionSource) {
        if (isPendingRequest()) {
            addListener(new UpdateListener());
        } else if (!GcmRegistrationService.registering) {
            addDestination(GcmRegistrationService.registrationId, actionSource);
        }
        // The caller's listener is always queued, and it comes after any UpdateListener added
        // above, so the re-send starts before the caller hears the result.
        addListener(listener);
    }

    private static synchronized void notifyListenerAndSetDestination(MobileDestination response) {
        // The cache is set before the listeners run, so a listener that calls getDestination sees
        // the new value. A null value on failure lets the next getOrAddDestination call try again.
        deviceDestination = response;
        if (listeners != null) {
            for (AddDestinationResultListener listener : listeners) {
                listener.onAddDestinationResult(response);
            }
            listeners.clear();
        }
    }

    /**
     * Reads the flag without synchronization.
     */
    public static boolean isPendingRequest() {
        return pendingRequest;
    }

    /**
     * Runs only when preferences report a default sound and a destination is cached. It sends the
     * default sound and each action's sound under the destination's id.
     */
    private static void migrateNotificationSoundsIfNecessary() {
        if (Preferences.hasDefaultSound() && deviceDestination != null) {
            MigrateAndroidNotificationSoundsRequest request = new MigrateAndroidNotificationSoundsRequest()
                    .setContactId(deviceDestination.getId())
                    .setDefaultSound(Preferences.getDefaultNotificationSound())
                    .setNewAlertSound(Preferences.getNotificationSoundForAction("newAlertNotificationKey"))
                    .setAckedAlertSound(Preferences.getNotificationSoundForAction("ackedAlertNotificationKey"))
                    .setClosedAlertSound(Preferences.getNotificationSoundForAction("closedAlertNotificationKey"))
                    .setScheduleStartSound(Preferences.getNotificationSoundForAction("scheduleStartNotificationKey"))
                    .setScheduleEndSound(Preferences.getNotificationSoundForAction("scheduleEndNotificationKey"))
                    .setAssignedAlertSound(Preferences.getNotificationSoundForAction("assignAlertNotificationKey"))
                    .setAddNoteSound(Preferences.getNotificationSoundForAction("addNoteNotificationKey"))
                    .setRenotifiedAlertSound(Preferences.getNotificationSoundForAction("reNotificationAlertNotificationKey"));
            new MigrateNotificationSoundHandler(request).addListeners(new MigrateNotificationSoundListener()).withActionSource("AddMobileDestinationComplete").execute();
        }
    }

    private static void logAddingRegistrationId(String actionSource, String registrationId) {
        String registrationIdForLog = getRegistrationIdForLog(registrationId);
        if (!TextUtils.isEmpty(registrationIdForLog)) {
            CrashlyticsUtil.log("Adding destination for token ..." + registrationIdForLog + " for GCM. " + actionSource);
        }
    }

    /**
     * Keeps only the last five characters for logging. For example, "abcdefgh" gives "defgh",
     * while an id of five characters or fewer gives "", which logAddingRegistrationId then skips.
     * The id must not be null because its length is read.
     */
    public static String getRegistrationIdForLog(String registrationId) {
        return registrationId.length() > 5 ? registrationId.substring(registrationId.length() - 5) : "";
    }

    private static void addListener(AddDestinationResultListener listener) {
        listeners.add(listener);
    }

    public interface AddDestinationResultListener {
        void onAddDestinationResult(MobileDestination destination);
    }

    /**
     * Connects the add request's lifecycle to the shared state.
     */
    private static class AddMobileDestinationListener implements IActionListener<String, MobileDestination> {
        @Override
        public void onSuccess(String requestedWith, MobileDestination response) {
            notifyListenerAndSetDestination(response);
            // The shared-device toast takes precedence, so a destination that is both new and
            // shared shows only the "already used" message.
            if (response.getIsSharedByMultipleUser()) {
                OpsGenieToast.show(OpsGenieApplication.getContext(), ResourceUtil.getString(R.string.notification_device_already_used_toast), Toast.LENGTH_LONG);
            } else if (response.getIsNew()) {
                OpsGenieToast.show(OpsGenieApplication.getContext(), ResourceUtil.getString(R.string.notification_device_registered_toast), Toast.LENGTH_LONG);
            }
            // Runs after notifyListenerAndSetDestination, so deviceDestination is already set when
            // the migration checks it.
            migrateNotificationSoundsIfNecessary();
        }

        @Override
        public void onRequestError(OpsGenieRequestError requestError) {
            // Failure still empties the queue; each waiting listener receives null.
            notifyListenerAndSetDestination(null);
        }

        @Override
        public void beforeRemoteDataLoad() {
            pendingRequest = true;
        }

        @Override
        public void afterRemoteDataLoad() {
            pendingRequest = false;
        }
    }

    private static class MigrateNotificationSoundListener implements IActionListener<MigrateAndroidNotificationSoundsRequest, String> {
        @Override
        public void onSuccess(MigrateAndroidNotificationSoundsRequest requestedWith, String response) {
            // Removes the legacy keys: "notificationSound" plus the eight per-action keys that
            // were sent in the migration request.
            Preferences.removeNotificationSoundsForActions(Arrays.asList("notificationSound",
                    "newAlertNotificationKey", "ackedAlertNotificationKey", "closedAlertNotificationKey",
                    "scheduleStartNotificationKey", "scheduleEndNotificationKey", "assignAlertNotificationKey",
                    "addNoteNotificationKey", "reNotificationAlertNotificationKey"));
        }

        /**
         * On error nothing is removed, so the migration is attempted again after the next
         * successful add as long as a default sound is still reported.
         */
        @Override
        public void onRequestError(OpsGenieRequestError requestError) {
        }

        @Override
        public void beforeRemoteDataLoad() {
        }

        @Override
        public void afterRemoteDataLoad() {
        }
    }

    // Sends a new add request once the pending one has finished
    private static class UpdateListener implements AddDestinationResultListener {
        @Override
        public void onAddDestinationResult(MobileDestination destination) {
            // The destination argument is ignored. The registration id is read again when this
            // listener fires, so the re-send uses the current token.
            addDestination(GcmRegistrationService.registrationId, "AddMobileDestinationManager_UpdateListener");
        }
    }

    /**
     * Thrown by getOrAddDestination when GcmRegistrationService.registrationId is empty.
     */
    public static class NoGcmRegistrationPresentException extends Exception {
    }
}
