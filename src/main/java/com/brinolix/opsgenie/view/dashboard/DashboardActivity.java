/*
 * Drives the dashboard screen: three cards show unacknowledged and open alert counts and the
 * user's on-call state, and three buttons acknowledge all, close all, or toggle mute. Each data
 * request is an action handler built with addListeners and withActionSource and then executed.
 * Inner listener classes receive its before-load, success, error and after-load callbacks and
 * update the views. doOnCreate binds the views and registers with the shared refresh observer,
 * onResume and onRefresh fire the requests, and onDestroy unregisters and drops the click
 * listeners. The nullable isUserMuted field is shared by the mute listeners and
 * changeMuteButtonState, which rebuilds the mute button from it.
 */
package com.brinolix.opsgenie.view.dashboard;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.alert.AlertAllActionAskConfirmationHandler;
import com.brinolix.opsgenie.action.handler.alert.AlertAllActionHandler;
import com.brinolix.opsgenie.action.handler.alert.IActionListener;
import com.brinolix.opsgenie.action.handler.schedule.GetDashboardOnCallHandler;
import com.brinolix.opsgenie.action.handler.user.GetDashboardCountHandler;
import com.brinolix.opsgenie.action.handler.user.GetUserRightsHandler;
import com.brinolix.opsgenie.action.handler.user.IsUserMutedHandler;
import com.brinolix.opsgenie.action.handler.user.MuteHandler;
import com.brinolix.opsgenie.action.handler.user.RefreshDashboardCountsHandler;
import com.brinolix.opsgenie.action.handler.user.RefreshDashboardOnCallHandler;
import com.brinolix.opsgenie.action.handler.user.UnmuteHandler;
import com.brinolix.opsgenie.action.prefetch.PrefetchUtil;
import com.brinolix.opsgenie.beans.schedule.DashboardOnCall;
import com.brinolix.opsgenie.beans.user.DashboardCounts;
import com.brinolix.opsgenie.beans.user.IsUserMutedAlertsResponse;
import com.brinolix.opsgenie.beans.user.MuteAlertsResponse;
import com.brinolix.opsgenie.error.OpsGenieRequestError;
import com.brinolix.opsgenie.util.IntentUtil;
import com.brinolix.opsgenie.util.OpsGenieAlertDialogBuilder;
import com.brinolix.opsgenie.util.Preferences;
import com.brinolix.opsgenie.util.ResourceUtil;
import com.brinolix.opsgenie.view.OpsGenieBaseActivity;
import com.brinolix.opsgenie.view.widget.OpsGenieProgressBar;

import java.util.Map;

public class DashboardActivity extends OpsGenieBaseActivity implements DashboardDataRefreshObserver.IDashboardRefreshListener {
    /**
     * Filled by assignAllChildren from the layout chosen in doOnCreate; every listener below
     * reaches the views through these fields.
     */
    private DashboardCard unackedCard;
    private DashboardCard onCallCard;
    private DashboardCard openAlertsCard;
    private DashboardButton ackAllButton;
    private DashboardButton closeAllButton;
    private DashboardButton muteButton;
    /**
     * Three states: null until the first resume, then false or true as the latest mute response or
     * toggle says; changeMuteButtonState does nothing while it is null.
     */
    private Boolean isUserMuted;

    /**
     * The layout id is set before super.doOnCreate runs, and setButtonListeners dereferences the
     * fields that assignAllChildren fills, so those two calls must keep their order.
     */
    public void doOnCreate(Bundle savedInstanceState) {
        Log.i(TAG,"onCreate");
        // Short or square screens get the compact dashboard layout and every other screen the
        // regular one, the same two checks DashboardButton uses to pick its own layout.
        if (OpsGenieApplication.isSmallScreenHeightDevice() || OpsGenieApplication.isSquareScreenDevice()) {
            contentViewResId = R.layout.dashboard_square;
        }
        else {
            contentViewResId = R.layout.dashboard;
        }

        super.doOnCreate(savedInstanceState);
        assignAllChildren();
        setButtonListeners();
        OpsGenieProgressBar onCallCardProgressBar = (OpsGenieProgressBar) onCallCard.findViewById(R.id.dashboard_card_progress_bar);
        onCallCardProgressBar.setIndeterminateColor(ResourceUtil.getColor(R.color.dashboard_schedule_progress_bar));

        // Undone in onDestroy by removeListener on the same singleton.
        DashboardDataRefreshObserver dashboardDataRefreshObserver = DashboardDataRefreshObserver.getInstance();
        dashboardDataRefreshObserver.setListener(this);

        //Notification Access handling
        final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // The prompt appears only on API 23 and above, only when the volume-overwrite preference
        // is on and policy access is not yet granted, and only once, because the asked flag is
        // stored before the dialog is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Preferences.hasAskedNotificationAccessPermission() &&
                Preferences.getIsOverwriteVolumeEnabled() && !notificationManager.isNotificationPolicyAccessGranted()) {
            Preferences.setHasAskedNotificationAccessPermission(true);
            final AlertDialog.Builder ok = new AlertDialog.Builder(this, R.style.OpsGenieDialogTheme);
            // Follow-up dialog shown when the user picks Cancel in the first one, telling them
            // access is still not granted; its OK button only dismisses it.
            final AlertDialog.Builder explanation = new AlertDialog.Builder(this, R.style.OpsGenieDialogTheme)
                    .setCancelable(true)
                    .setPositiveButton("OK", null)
                    .setTitle(R.string.notification_permission_access_not_granted_title)
                    .setMessage(getString(R.string.notification_permission_access_not_granted_msg));


            final AlertDialog alertDialog = ok.setTitle(R.string.notification_permission_access_title)
                    .setMessage(R.string.notification_permission_access_msg)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            explanation.create().show();
                        }
                    })
                    .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // Clearing the asked flag before opening settings lets the prompt
                                // appear again on a later create if the user comes back without
                                // granting access.
                                Preferences.setHasAskedNotificationAccessPermission(false);
                                Intent i = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                                IntentUtil.startActivityForAction(DashboardActivity.this, i, "Notification access settings page not found in your device");
                            }
                        }
                    }).create();
            alertDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads counts, on-call state and user rights under the "_onResume" source
        // suffix.
        refreshDashboardData(ACTION_SOURCE + "_onResume");
        IsUserMutedListener listener = new IsUserMutedListener();
        // On the first resume the mute state is unknown, so the button is drawn as unmuted while
        // the check runs; later resumes keep the last known state until the new response arrives.
        if (isUserMuted == null) {
            isUserMuted = false;
            changeMuteButtonState();
            listener.withProgressBarShown();
        }
        new IsUserMutedHandler().addListeners(listener).withActionSource(ACTION_SOURCE + "_resume").execute();
    }

    public void onNavigateToDifferentActivity(Class toActivity) {

    }

    protected boolean doOnBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        }
        return super.doOnBackPressed();
    }

    /**
     * Rebinds the mute button's label, icon and click action from isUserMuted: a muted user gets
     * an action that runs UnmuteHandler, an unmuted user one that runs MuteHandler. The
     * MuteButtonListener callbacks call this after each request, so the button follows the latest
     * state.
     */
    protected void changeMuteButtonState() {
        if (isUserMuted != null) {
            if (isUserMuted) {
                muteButton.setMuted();
                muteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new UnmuteHandler().addListeners(new UnmuteListener()).withActionSource(DashboardActivity.this.ACTION_SOURCE).execute();
                    }
                });
            } else {
                muteButton.setUnmuted();
                muteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MuteHandler("5").addListeners(new MuteListener()).withActionSource(DashboardActivity.this.ACTION_SOURCE).execute();
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG,"onDestroy");
        super.onDestroy();

        DashboardDataRefreshObserver dashboardDataRefreshObserver = DashboardDataRefreshObserver.getInstance();
        dashboardDataRefreshObserver.removeListener();

        // Null checks cover a destroy that happens before assignAllChildren has filled these
        // fields.
        if (unackedCard != null) unackedCard.setOnClickListener(null);
        if (onCallCard != null) onCallCard.setOnClickListener(null);
        if (openAlertsCard != null) openAlertsCard.setOnClickListener(null);

        if (closeAllButton != null) closeAllButton.setOnClickListener(null);
        if (ackAllButton != null) ackAllButton.setOnClickListener(null);
        if (muteButton != null) muteButton.setOnClickListener(null);
    }

    /**
     * Pull-to-refresh stops the swipe spinner at once; progress then shows on the cards through
     * the listeners' beforeRemoteDataLoad callbacks. Unlike refreshDashboardData it uses the
     * Refresh* count and on-call handlers, also refreshes the "All" alert list and rechecks the
     * mute status, all under the "_refresh" suffix.
     */
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(false);

        PrefetchUtil.refreshAlertList("All", ACTION_SOURCE, "");
        new RefreshDashboardCountsHandler().addListeners(new GetDashboardCountsListener()).withActionSource(ACTION_SOURCE + "_refresh").execute();
        new RefreshDashboardOnCallHandler().addListeners(new GetDashboardOnCallListener()).withActionSource(ACTION_SOURCE + "_refresh").execute();
        new GetUserRightsHandler().addListeners(new GetUserRightsListener()).withActionSource(ACTION_SOURCE + "_refresh").execute();
        new IsUserMutedHandler().addListeners(new IsUserMutedListener()).withActionSource(ACTION_SOURCE + "_refresh").execute();
    }

    private void assignAllChildren() {
        unackedCard = (DashboardCard) findViewById(R.id.dashboard_unacked_alerts_card);
        onCallCard = (DashboardCard) findViewById(R.id.dashboard_oncall_card);
        openAlertsCard = (DashboardCard) findViewById(R.id.dashboard_open_alerts_card);
        ackAllButton = (DashboardButton) findViewById(R.id.dashboard_ack_all_button);
        closeAllButton = (DashboardButton) findViewById(R.id.dashboard_close_all_button);
        muteButton = (DashboardButton) findViewById(R.id.dashboard_mute_button);
    }

    /**
     * The ack-all and close-all listeners set here are the enabled defaults; GetUserRightsListener
     * may later replace them with a no-op and dim the button. The mute button gets its listener
     * only from changeMuteButtonState.
     */
    private void setButtonListeners() {
        unackedCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startAlertListActivity(DashboardActivity.this, "unacked");
            }
        });
        onCallCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startOnCallScheduleActivity(DashboardActivity.this);
            }
        });
        openAlertsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startAlertListActivity(DashboardActivity.this, "open");
            }
        });
        ackAllButton.setOnClickListener(new AckAllClickListener());
        closeAllButton.setOnClickListener(new CloseAllClickListener());
    }

    /**
     * Called from onResume; it uses the Get* handlers for counts and on-call, where onRefresh uses
     * the Refresh* ones.
     */
    public void refreshDashboardData(String actionSource) {
        new GetDashboardCountHandler().addListeners(new GetDashboardCountsListener()).withActionSource(actionSource).execute();
        new GetDashboardOnCallHandler().addListeners(new GetDashboardOnCallListener()).withActionSource(actionSource).execute();
        new GetUserRightsHandler().addListeners(new GetUserRightsListener()).withActionSource(actionSource).execute();
    }

    /**
     * Both all-action buttons first run the confirmation handler; only the OK button of the dialog
     * in AskConfirmationForAllActionListener starts the actual action.
     */
    private class CloseAllClickListener implements View.OnClickListener {
        public void onClick(View v) {
            new AlertAllActionAskConfirmationHandler().withCloseAll().addListeners(new AskConfirmationForAllActionListener()).withActionSource(ACTION_SOURCE).execute();
        }
    }

    private class AckAllClickListener implements View.OnClickListener {
        public void onClick(View v) {
            new AlertAllActionAskConfirmationHandler().withAckAll().addListeners(new AskConfirmationForAllActionListener()).withActionSource(ACTION_SOURCE).execute();
        }
    }

    /**
     * Swallows clicks; GetUserRightsListener installs it on a button the user has no right to use.
     */
    private class VoidListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Each right is checked on its own: a key that is missing or true gives the button full
     * opacity and its real listener, while a false key dims it to 0.2 alpha and swallows clicks.
     * For example {"acknowledgeAll": false} dims ack-all and leaves close-all enabled, because its
     * key is absent.
     */
    private class GetUserRightsListener implements IActionListener<Void, Map<String, Boolean>> {

        public void onSuccess(Void requestedWith, Map<String, Boolean> response) {
            if (response.containsKey("acknowledgeAll") && !response.get("acknowledgeAll")) {
                ackAllButton.setOnClickListener(new VoidListener());
                ResourceUtil.setAlpha(ackAllButton, 0.2f);
            } else if (!response.containsKey("acknowledgeAll") || (response.containsKey("acknowledgeAll") && response.get("acknowledgeAll"))) {
                ResourceUtil.setAlpha(ackAllButton, 1f);
                ackAllButton.setOnClickListener(new AckAllClickListener());
            }

            if (response.containsKey("closeAll") && !response.get("closeAll")) {
                closeAllButton.setOnClickListener(new VoidListener());
                ResourceUtil.setAlpha(closeAllButton, 0.2f);
            } else if (!response.containsKey("closeAll") || (response.containsKey("closeAll") && response.get("closeAll"))) {
                ResourceUtil.setAlpha(closeAllButton, 1f);
                closeAllButton.setOnClickListener(new CloseAllClickListener());
            }
        }

        public void onRequestError(OpsGenieRequestError error) {
        }

        public void beforeRemoteDataLoad() {
        }

        public void afterRemoteDataLoad() {
        }
    }

    /**
     * Every callback is guarded by isCreated, so the on-call card is touched only while that flag
     * is set.
     */
    private class GetDashboardOnCallListener implements IActionListener<Void, DashboardOnCall> {

        public void onSuccess(Void requestedWith, DashboardOnCall response) {
            if (isCreated) {
                // finishedLoading receives the headline, "You're" or "You're NOT", and the branch
                // below sets the matching icon, color, caption and margin.
                onCallCard.finishedLoading(response.isOnCall() ? "You're" : "You're NOT");
                if (response.isOnCall()) {
                    onCallCard.changeIconAndBackgroundColor(R.drawable.ic_oncall, ResourceUtil.getColor(R.color.dashboard_on_call_enabled));
                    onCallCard.getTextView().setText(ResourceUtil.getString(R.string.dashboard_on_call));
                    onCallCard.decreaseMargin();
                } else {
                    onCallCard.changeIconAndBackgroundColor(R.drawable.ic_oncall_disabled, ResourceUtil.getColor(R.color.dashboard_on_call_disabled));
                    onCallCard.getTextView().setText(ResourceUtil.getString(R.string.dashboard_on_call_disabled));
                    onCallCard.increaseMargin();
                }
                // Schedule names are joined with ", " and the trailing separator is cut off, so
                // ["Primary", "Backup"] becomes "Primary, Backup".
                StringBuilder scheduleText = new StringBuilder();
                for (String schedule : response.getSchedules()) {
                    scheduleText.append(schedule).append(", ");
                }
                if (response.getSchedules().size() > 0) {
                    scheduleText.delete(scheduleText.length() - 2, scheduleText.length());
                }
                if (response.getSchedules().size() > 0) {
                    TextView onCallSchedulesText = (TextView) onCallCard.findViewById(R.id.dashboard_schedules_text);
                    onCallSchedulesText.setVisibility(View.VISIBLE);
                    // Text over 25 characters is cut to 25 plus "...": "Infrastructure,
                    // Networking" (26 chars) shows as "Infrastructure, Networkin...".
                    onCallSchedulesText.setText(scheduleText.length() > 25 ? scheduleText.substring(0, 25) + "..." : scheduleText.toString());
                } else {
                    // With no schedules the line is hidden and its text cleared, so the names from
                    // an earlier response cannot remain.
                    TextView onCallSchedulesText = (TextView) onCallCard.findViewById(R.id.dashboard_schedules_text);
                    onCallSchedulesText.setVisibility(View.GONE);
                    onCallSchedulesText.setText("");
                }
            }
        }

        public void onRequestError(OpsGenieRequestError error) {
            if (isCreated) {
                // On error the card only leaves its loading state, with no headline text.
                onCallCard.finishedLoading();
            }

        }

        public void beforeRemoteDataLoad() {
            if (isCreated) {
                onCallCard.startedLoading();
            }
        }

        public void afterRemoteDataLoad() {
        }
    }

    /**
     * Both count cards enter and leave their loading state together; an error changes no text, so
     * the last counts stay visible.
     */
    private class GetDashboardCountsListener implements IActionListener<Void, DashboardCounts> {
        public void onSuccess(Void requestedWith, DashboardCounts response) {
            if (isCreated) {
                unackedCard.setTextAreas(response.getUnackedAlertsStr());
                openAlertsCard.setTextAreas(response.getOpenAlertsStr());
            }
        }

        public void onRequestError(OpsGenieRequestError error) {
        }

        public void beforeRemoteDataLoad() {
            if (isCreated) {
                unackedCard.startedLoading();
                openAlertsCard.startedLoading();
            }
        }

        public void afterRemoteDataLoad() {
            if (isCreated) {
                unackedCard.finishedLoading();
                openAlertsCard.finishedLoading();
            }

        }
    }

    /**
     * Shared behaviour for the mute, unmute and mute-status requests. Before loading, the click
     * listener is removed and the spinner shown, so another tap cannot start a second request.
     * After loading, the spinner is hidden and changeMuteButtonState rebuilds label and action
     * from isUserMuted, which the subclasses set in onSuccess. An error leaves isUserMuted
     * unchanged, so the button returns to its previous state.
     */
    private abstract class MuteButtonListener<T, K> implements IActionListener<T, K> {

        public void beforeRemoteDataLoad() {
            muteButton.setOnClickListener(null);
            muteButton.enableProgressBar();
        }

        public void afterRemoteDataLoad() {
            muteButton.disableProgressBar();
            changeMuteButtonState();
        }

        public void onSuccess(T requestedWith, K response) {
        }

        public void onRequestError(OpsGenieRequestError error) {
        }
    }

    private class UnmuteListener extends MuteButtonListener<Void, String> {

        public void onSuccess(Void requestedWith, String response) {
            isUserMuted = false;
            super.onSuccess(requestedWith, response);
        }
    }

    private class MuteListener extends MuteButtonListener<String, MuteAlertsResponse> {

        public void beforeRemoteDataLoad() {
            super.beforeRemoteDataLoad();
        }

        public void onSuccess(String requestedWith, MuteAlertsResponse response) {
            isUserMuted = true;
            super.onSuccess(requestedWith, response);
        }
    }

    private class IsUserMutedListener extends MuteButtonListener<Void, IsUserMutedAlertsResponse> {
        private boolean progressBarShown = false;

        IsUserMutedListener withProgressBarShown() {
            this.progressBarShown = true;
            return this;
        }

        /**
         * The server's answer replaces whatever state the button showed, including the provisional
         * false set on the first resume.
         */
        public void onSuccess(Void requestedWith, IsUserMutedAlertsResponse response) {
            isUserMuted = response.isMuted();
            super.onSuccess(requestedWith, response);
        }
    }

    private class AllActionListener extends RefreshableListener<String, String> {
    }

    /**
     * Receives the confirmation text from AlertAllActionAskConfirmationHandler and shows it in a
     * dialog. OK runs AlertAllActionHandler with the same requestedWith value, so the action
     * carried out is the one that was confirmed; Cancel does nothing.
     */
    private class AskConfirmationForAllActionListener extends OpsGenieBaseActivity.RefreshableListener<String, String> {
        @Override
        public void doOnSuccess(final String requestedWith, String response) {
            OpsGenieAlertDialogBuilder.init(DashboardActivity.this)
                    .setMessage(response)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            new AlertAllActionHandler(requestedWith).addListeners(new AllActionListener()).withActionSource(ACTION_SOURCE).execute();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .create()
                    .show();
        }
    }
}
