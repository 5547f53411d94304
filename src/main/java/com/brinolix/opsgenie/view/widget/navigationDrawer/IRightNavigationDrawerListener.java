/*
 * Callbacks for the right-hand menu entries. NavigationDrawer calls at most one of them per tap,
 * after the drawer finishes closing, and passes its host activity so the implementer can start
 * screens or show dialogs from it.
 */
package com.brinolix.opsgenie.view.widget.navigationDrawer;

import com.brinolix.opsgenie.view.OpsGenieBaseActivity;

public interface IRightNavigationDrawerListener {

    void onDashboardButtonClick(OpsGenieBaseActivity activity);

    void onAlertListButtonClick(OpsGenieBaseActivity activity);

    void onWhoIsOnCallButtonClick(OpsGenieBaseActivity activity);

    void onNotificationRulesClick(OpsGenieBaseActivity activity);

    void onForwardingsClick(OpsGenieBaseActivity activity);

    void onSchedulesClick(OpsGenieBaseActivity activity);

    void onQuietHoursClick(OpsGenieBaseActivity activity);

    void onDirectorySelection(OpsGenieBaseActivity activity);

    void onLogoutButtonClick(OpsGenieBaseActivity activity);
}
