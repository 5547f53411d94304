/*
 * Lists phone numbers as rows. A tap opens a dialog offering Call and SMS, and the chosen label
 * selects the intent.
 */
package com.brinolix.opsgenie.view.commonIntentProvider;

import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.view.OpsGenieBaseActivity;

import java.util.Arrays;
import java.util.List;

public class PhoneIntentProvider extends CommonIntentProvider<List<String>> {

    /**
     * These labels are shown in the dialog and then compared in getOpenIntentForAction, so
     * changing one changes both the display and the matching.
     */
    public static final String CALL = "Call";
    public static final String SMS = "SMS";

    public PhoneIntentProvider(OpsGenieBaseActivity activity, List<String> items, LinearLayout container) {
        super(activity, items, container);
    }

    @Override
    protected boolean isEmpty() {
        return items == null || items.isEmpty();

    }

    @Override
    protected String getOpenErrorMessage() {
        return "No app to call the number";
    }

    @Override
    protected int getIcon() {
        return R.drawable.ic_directory_phone;
    }

    @Override
    protected Intent getOpenIntentForAction(String action, String value) {
        if (CALL.equals(action)) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call;
            // fromParts sets the number as the scheme-specific part of a tel URI.
            return new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", value, null));
        } else if (SMS.equals(action)) {
            return new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", value, null));
        }
        // Any other action yields null; the dialog offers only the two labels above.
        return null;
    }

    @Override
    protected List<String> getItemsAsList() {
        return (List<String>) items;
    }

    @Override
    protected List<String> getPopupOptions() {
        // The list order sets the dialog order: index 0 is Call and index 1 is SMS.
        return Arrays.asList(CALL, SMS);
    }

}
