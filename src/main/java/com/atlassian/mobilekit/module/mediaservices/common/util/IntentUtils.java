/*
 * Launches external screens from any Context: a viewer for a Uri, or this app's details page in
 * the system settings. Both paths build an intent and pass it to start, which logs a failure
 * instead of throwing when no activity matches.
 */
package com.atlassian.mobilekit.module.mediaservices.common.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.atlassian.mobilekit.infrastructure.logging.Sawyer;

public class IntentUtils {
    private static final String TAG = "IntentUtils";

    public static void openBrowser(Context context, Uri uri) {
        start(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    public static void openApplicationSettings(Context context) {
        // The package: uri is built from this context's package name, so the settings screen opens
        // on this app.
        start(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }

    /**
     * A context that is not an activity needs a new task; with no app to handle the intent,
     * nothing happens.
     */
    private static void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Sawyer.safe.e(TAG, e, "No activity for %s", intent.getAction());
        }
    }
}
