/*
 * Shows a single Skype name as one row. There are no popup options, so a tap skips the dialog and
 * opens a skype: URI through a view intent.
 */
package com.brinolix.opsgenie.view.commonIntentProvider;

import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.view.OpsGenieBaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SkypeIntentProvider extends CommonIntentProvider<String> {

    public SkypeIntentProvider(OpsGenieBaseActivity activity, String items, LinearLayout container) {
        super(activity, items, container);
    }

    @Override
    protected boolean isEmpty() {
        // String.isEmpty means "" also counts as empty, so no row is added for it.
        return items == null || items.isEmpty();
    }

    @Override
    protected String getOpenErrorMessage() {
        return "Skype is not present";
    }

    @Override
    protected int getIcon() {
        return R.drawable.ic_directory_skype;
    }

    @Override
    protected Intent getOpenIntentForAction(String action, String value) {
        // For example, the value "user1" becomes the URI skype:user1, and the action is ignored.
        return new Intent(Intent.ACTION_VIEW, Uri.fromParts("skype", value, null));
    }

    @Override
    protected List<String> getPopupOptions() {
        return Collections.emptyList();
    }

    @Override
    protected List<String> getItemsAsList() {
        // Wraps the single string in a one-element list so the base loop creates exactly one row.
        return new ArrayList<String>(Collections.singletonList(items));
    }
}
