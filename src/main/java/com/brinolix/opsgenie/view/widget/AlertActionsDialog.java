/*
 * Shows a chooser dialog listing the actions the given alert currently allows and hands the user's
 * choice to a Callback. show feeds the single alert to AlertActionsCalculator, lists the returned
 * labels, and in the click handler matches the clicked label by prefix against localized action
 * names, passing anything unmatched on as a custom action. The shown dialog is kept in a field so
 * the click handler can read its list back. Every way the dialog closes ends in Callback.dismiss.
 */
package com.brinolix.opsgenie.view.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.Toast;

import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.beans.alert.Alert;
import com.brinolix.opsgenie.util.AlertActionsCalculator;
import com.brinolix.opsgenie.util.ErrorUtil;
import com.brinolix.opsgenie.util.OpsGenieAlertDialogBuilder;
import com.brinolix.opsgenie.util.OpsGenieToast;
import com.brinolix.opsgenie.util.ResourceUtil;

import java.util.Set;

public class AlertActionsDialog {

    public static final String TAG = "AlertActionsDialog";

    /**
     * Assigned by show once the dialog is displayed; the click handler reads its list, which works
     * because no click can arrive before show has assigned it.
     */
    private AlertDialog alertDialog;

    /**
     * Returns false and shows only a toast when the alert is null or allows no actions; returns
     * true once the dialog is on screen.
     */
    public boolean show(final Context context, final Alert alert, final Callback callback) {
        if(alert == null) {
            // Uses the application context for the toast rather than the passed context, so it
            // does not depend on the caller's context.
            OpsGenieToast.show(OpsGenieApplication.getContext(), ResourceUtil.getString(R.string.alert_not_found), Toast.LENGTH_SHORT);
            ErrorUtil.logException(TAG, "AlertActionsDialog.show alert parameter is null, the caller might be inconsistent, error toast showed to user");
            return false;
        } else {
            final OpsGenieAlertDialogBuilder builder = OpsGenieAlertDialogBuilder.init(context);

            final AlertActionsCalculator actionsHelper = new AlertActionsCalculator();
            actionsHelper.addAlert(alert);
            // An empty set means nothing can be done on this alert, so no dialog is shown at all.
            final Set<String> availableActions = actionsHelper.getAvailableActions();

            if(availableActions.isEmpty()) {
                OpsGenieToast.show(OpsGenieApplication.getContext(), ResourceUtil.getString(R.string.no_actions_present), Toast.LENGTH_SHORT);
                return false;
            }

            final String select_actions = ResourceUtil.getString(R.string.select_actions);
            builder
                .setTitle(select_actions)
                .setItems(availableActions.toArray(new String[availableActions.size()]), new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int which) {
                          ListView lv = alertDialog.getListView();
                          // The label is read back from the dialog's own list at the clicked
                          // position, so it is the same string that was displayed.
                          String clickedItemKey = (String) lv.getItemAtPosition(which);
                          // Labels are matched with startsWith, so the first branch whose
                          // localized name is a prefix of the label wins; the order of these
                          // checks matters if one name is a prefix of another.
                          if(clickedItemKey.startsWith(ResourceUtil.getString(R.string.ack))) {
                              callback.ack(alert);
                          } else if(clickedItemKey.startsWith(ResourceUtil.getString(R.string.unack))) {
                              callback.unack(alert);
                          } else if(clickedItemKey.startsWith(ResourceUtil.getString(R.string.close))) {
                              callback.close(alert);
                          } else if(clickedItemKey.startsWith(ResourceUtil.getString(R.string.snooze))) {
                              callback.snooze(alert);
                          } else if(clickedItemKey.startsWith(ResourceUtil.getString(R.string.assign))) {
                              callback.assign(alert);
                          } else if(clickedItemKey.startsWith(ResourceUtil.getString(R.string.escalate_to_next))) {
                              callback.escalateToNext(alert);
                          } else if(clickedItemKey.startsWith(ResourceUtil.getString(R.string.take_ownership))) {
                              callback.takeOwnership(alert);
                          } else if(clickedItemKey.startsWith(ResourceUtil.getString(R.string.add_recipient))) {
                              callback.addRecipient(alert);
                          } else if(clickedItemKey.startsWith(ResourceUtil.getString(R.string.add_note))) {
                              callback.addNote(alert);
                          } else {
                              // Any label that matches none of the built-in names is passed
                              // through unchanged as the custom action's name.
                              callback.customAction(alert, clickedItemKey);
                          }
                          // Dismissing here also fires the dismiss listener set below, so the
                          // callback receives the chosen action first and dismiss right after.
                          dialog.dismiss();
                     }
                });

            alertDialog = builder.show();
            // An outside touch cancels the dialog, and a cancel also dismisses it, so
            // callback.dismiss still runs with no action called.
            alertDialog.setCanceledOnTouchOutside(true);
            // Fires after every close (a chosen action, the back key or an outside touch), so the
            // caller always gets exactly one dismiss per shown dialog.
            alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    callback.dismiss();
                }
            });
            return true;
        }
    }

    /**
     * Receives the user's choice: at most one action method per shown dialog, then dismiss.
     */
    public interface Callback {
        void ack(Alert alert);
        void unack(Alert alert);
        void snooze(Alert alert);
        void close(Alert alert);
        void takeOwnership(Alert alert);
        void assign(Alert alert);
        void addRecipient(Alert alert);
        void escalateToNext(Alert alert);
        void addNote(Alert alert);
        void customAction(Alert alert, String actionName);
        void dismiss();
    }


}
