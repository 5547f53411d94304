/*
 * Default handling for the right-menu entries. Each entry starts its screen through IntentUtil
 * from the passed activity. Logout first asks for confirmation in a dialog. On OK it starts the
 * logout handler, finishes this activity and the ones below it in the task that share its
 * affinity, suppresses the transition animation, and opens the login screen.
 */
package com.brinolix.opsgenie.view.widget.navigationDrawer;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.WindowManager;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.user.LogoutHandler;
import com.brinolix.opsgenie.util.ErrorUtil;
import com.brinolix.opsgenie.util.IntentUtil;
import com.brinolix.opsgenie.util.OpsGenieAlertDialogBuilder;
import com.brinolix.opsgenie.util.ResourceUtil;
import com.brinolix.opsgenie.view.OpsGenieBaseActivity;
import com.brinolix.opsgenie.view.OpsGenieBaseFragment;
import com.brinolix.opsgenie.view.settings.ForwardingFragment;

public class RightNavigationDrawerListener implements IRightNavigationDrawerListener {

    private static final String TAG = "RightNavigationDrawerListener";

    @Override
    public void onAlertListButtonClick(OpsGenieBaseActivity activity) {
        // The alert list is started with the string "open" as IntentUtil's second argument.
        IntentUtil.startAlertListActivity(activity, "open");
    }

    @Override
    public void onDashboardButtonClick(OpsGenieBaseActivity activity) {
        IntentUtil.startDashboardActivity(activity);
    }

    @Override
    public void onWhoIsOnCallButtonClick(OpsGenieBaseActivity activity) {
        IntentUtil.startWhoIsOnCallActivity(activity);
    }

    @Override
    public void onNotificationRulesClick(OpsGenieBaseActivity activity) {
        IntentUtil.startNotificationRulesActivity(activity);
    }

    @Override
    public void onForwardingsClick(OpsGenieBaseActivity activity) {
        // Forwardings has no dedicated starter here. It goes through the settings activity, which
        // is given ForwardingFragment's name as the fragment to show.
        IntentUtil.startSettingsActivity(activity, OpsGenieBaseFragment.getFragmentName(ForwardingFragment.class));
    }

    @Override
    public void onSchedulesClick(OpsGenieBaseActivity activity) {
        IntentUtil.startOnCallScheduleActivity(activity);
    }

    @Override
    public void onQuietHoursClick(OpsGenieBaseActivity activity) {
        IntentUtil.startQuietHoursActivity(activity);
    }

    @Override
    public void onDirectorySelection(OpsGenieBaseActivity activity) {
        IntentUtil.startTeamDirectoryActivity(activity);
    }

    @Override
    public void onLogoutButtonClick(final OpsGenieBaseActivity activity) {
        AlertDialog.Builder builder = OpsGenieAlertDialogBuilder.init(activity);
        builder.setMessage("" + ResourceUtil.getString(R.string.alert_want_logout))
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {
                                // The logout handler is started before the activity stack is torn
                                // down. The login activity is then started from the finishing
                                // activity, which still serves as the Context for the launch.
                                new LogoutHandler().withActionSource("rightMenu").execute();
                                ActivityCompat.finishAffinity(activity);
                                // Zero enter and exit animations make the switch to the login
                                // screen immediate instead of animated.
                                activity.overridePendingTransition(0, 0);
                                IntentUtil.startLoginActivity(activity);
                            }
                        }
                )
                .setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {

                            // Cancel adds nothing beyond the dialog's own dismissal.
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }
                );
        // Showing throws BadTokenException when the activity's window is no longer valid, for
        // example while it is finishing. That case and any other failure are logged, so the tap
        // does not crash the app.
        try {
            builder.create().show();
        } catch (WindowManager.BadTokenException ex) {
            ErrorUtil.logException(TAG, "Error dialog can not be shown. This can happen when activity is invalid. There can be a fix where we can implement OpsGenieActivity to manage all activities.");
        } catch (Exception ex) {
            ErrorUtil.logException(TAG, "Error dialog can not be shown.", ex);
        }
    }
}
