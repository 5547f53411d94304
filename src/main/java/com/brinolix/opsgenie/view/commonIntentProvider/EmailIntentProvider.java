/*
 * Opens an email composer addressed to the tapped address. There are no popup options, so the base
 * class skips the dialog and passes each tap straight through with an empty action, which is
 * ignored here.
 */
package com.brinolix.opsgenie.view.commonIntentProvider;

import android.content.Intent;
import android.widget.LinearLayout;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.view.OpsGenieBaseActivity;

import java.util.Collections;
import java.util.List;

public class EmailIntentProvider extends CommonIntentProvider<List<String>> {

    public EmailIntentProvider(OpsGenieBaseActivity activity, List<String> items, LinearLayout container) {
        super(activity, items, container);
    }

    @Override
    protected boolean isEmpty() {
        return items == null || items.isEmpty();
    }

    @Override
    protected String getOpenErrorMessage() {
        return "No app present to email";
    }

    @Override
    protected int getIcon() {
        return R.drawable.ic_directory_mail;
    }

    @Override
    protected Intent getOpenIntentForAction(String action, String value) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the choice of handlers to mail-capable apps.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{value});
        return intent;
    }

    @Override
    protected List<String> getPopupOptions() {
        // Returning an empty list makes showActionsDialog skip the dialog and call onPopupResult
        // directly.
        return Collections.emptyList();
    }

    @Override
    protected List<String> getItemsAsList() {
        return (List<String>) items;
    }

}
