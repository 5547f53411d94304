// Stand-in for com.google.android.instantapps:instantapps (not served): only the members this project calls.
package com.google.android.instantapps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

/** Instant-app checks through the platform's PackageManager. */
public final class InstantApps {
    private InstantApps() {
    }

    /** True when this app runs as an instant app (API 26+; never before). */
    public static boolean isInstantApp(Context context) {
        return Build.VERSION.SDK_INT >= 26 && context.getPackageManager().isInstantApp();
    }

    /**
     * Opens the store page of this app so the user can install it; postInstallIntent rides along
     * as an extra. Throws ActivityNotFoundException when no store is installed.
     */
    public static void showInstallPrompt(Activity activity, Intent postInstallIntent, int requestCode, String referrer) {
        Uri uri = Uri.parse("market://details").buildUpon()
                .appendQueryParameter("id", activity.getPackageName())
                .appendQueryParameter("referrer", referrer == null ? "" : referrer)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri)
                .putExtra("postInstallIntent", postInstallIntent);
        activity.startActivityForResult(intent, requestCode);
    }
}
