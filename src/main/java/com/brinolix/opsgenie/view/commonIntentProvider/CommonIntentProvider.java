/*
 * Builds one tappable row for each contact value in a layout and turns a tap into an Android
 * intent. addAllItemsToContainer asks the subclass for the values and icon and creates a
 * DirectoryItemView for each value. A tap calls showActionsDialog, which goes straight to
 * onPopupResult when the subclass offers no options, or otherwise shows a list dialog of those
 * options. onPopupResult asks the subclass for the intent that matches the chosen option and
 * passes it to IntentUtil along with the subclass's error message. The activity and container are
 * set once at construction and shared by all rows.
 */
package com.brinolix.opsgenie.view.commonIntentProvider;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import com.brinolix.opsgenie.util.IntentUtil;
import com.brinolix.opsgenie.util.OpsGenieAlertDialogBuilder;
import com.brinolix.opsgenie.view.OpsGenieBaseActivity;
import com.brinolix.opsgenie.view.widget.DirectoryItemView;

import java.util.List;

public abstract class CommonIntentProvider<T> {

    protected T items;
    private LinearLayout container;
    private OpsGenieBaseActivity activity;

    public CommonIntentProvider(OpsGenieBaseActivity activity, T items, LinearLayout container){
        this.activity = activity;
        this.items = items;
        this.container = container;
    }
    public void addAllItemsToContainer(){
        // The emptiness check comes first because subclasses treat null items as empty, and a null
        // list from getItemsAsList would make the loop fail.
        if(!isEmpty()){
            for(final String item: getItemsAsList()){
                 final DirectoryItemView directoryItemView = new DirectoryItemView(activity)
                         .withText(item)
                         .withIcon(getIcon());
                directoryItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each listener captures its own final item, so a tap reports the value of
                        // the row that was tapped.
                        showActionsDialog(activity,CommonIntentProvider.this,item);
                    }
                });

                // Rows are appended in list order and nothing is cleared first, so calling this
                // twice adds every row twice.
                container.addView(directoryItemView);
            }
        }
    }

    protected abstract boolean isEmpty();

    protected abstract String getOpenErrorMessage();

    protected abstract int getIcon();

    protected abstract Intent getOpenIntentForAction(String action,String value);

    protected abstract List<String> getPopupOptions();

    protected abstract List<String> getItemsAsList();

    /**
     * The action string is the chosen option label, or "" when the subclass offers no options.
     */
    protected void onPopupResult(String action, String value) {
        Intent intent = getOpenIntentForAction(action,value);
        IntentUtil.startActivityForAction(activity, intent, getOpenErrorMessage());
    }

    /**
     * Returns true only when a dialog was shown; with an empty option list the item is dispatched
     * at once with action "".
     */
    public boolean showActionsDialog(Context context, final CommonIntentProvider provider, final String item) {
        final List<String> actions = provider.getPopupOptions();
        boolean displayedActionsDialog = false;
        if (actions.isEmpty()) {
            provider.onPopupResult("",item);
        } else {

            OpsGenieAlertDialogBuilder builder = OpsGenieAlertDialogBuilder.init(context);
            builder.setTitle(item)
                    .setItems(actions.toArray(new String[actions.size()]), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // which is an index into the array built from actions, so it maps back
                            // to the same label.
                            String action = actions.get(which);
                            provider.onPopupResult(action, item);
                            dialog.dismiss();
                        }
                    });
            AlertDialog dialog = builder.show();
            // Tapping outside the dialog closes it without calling onPopupResult.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialog.dismiss();
                }
            });
            displayedActionsDialog = true;
        }
        return displayedActionsDialog;
    }
}
