/*
 * Null-tolerant helpers for showing, hiding and updating Android dialogs, plus factories for the
 * module's own ProgressDialog. Each updater returns silently on a null dialog, so callers can pass
 * a dialog that was never created. enableIndeterminate and disableIndeterminate switch one
 * ProgressDialog between an indeterminate mode and a 0–100 percent mode, and each undoes the
 * other's changes, including the 180-degree turn of the inner progress bar.
 */
package com.atlassian.mobilekit.module.mediaservices.common.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.atlassian.mobilekit.infrastructure.logging.Sawyer;

import java.text.NumberFormat;

public class DialogUtils {

    private static final String TAG = "DialogUtils";

    /**
     * Checking isShowing first means a repeated call does not show the same dialog twice.
     */
    public static void showDialog(final Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * An IllegalArgumentException from dismiss is caught and logged, so hiding never passes that
     * error to the caller.
     */
    public static void hideDialog(final Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (final IllegalArgumentException e) {
                DebugUtils.printExceptionStackTrace(e);
                Sawyer.unsafe.e(TAG, "Error dismissing dialog: %s", e.getMessage());
            }
        }
    }

    public static void setProgress(final ProgressDialog dialog, final int progress) {
        if (dialog != null) {
            dialog.setProgress(progress);
        }
    }

    public static void enableIndeterminate(final ProgressDialog dialog) {
        if (dialog != null) {
            dialog.setIndeterminate(true);
            dialog.setProgress(0);
            // Clearing both formats hides the count and percent labels, which have no meaning
            // without a known total.
            dialog.setProgressNumberFormat(null);
            dialog.setProgressPercentFormat(null);
            final ProgressBar progressBar = getProgressBar(dialog);
            if (progressBar != null) {
                // Turning the bar 180 degrees flips it visually, and disableIndeterminate checks
                // for this exact value so it can turn it back.
                progressBar.setRotation(180);
            }
        }
    }

    private static ProgressBar getProgressBar(final ProgressDialog dialog) {
        // Finds the platform's stock progress view inside the dialog; the lookup gives null if the
        // layout has no such view, and both callers check for that.
        return (ProgressBar) dialog.findViewById(android.R.id.progress);
    }

    public static void disableIndeterminate(final ProgressDialog dialog) {
        if (dialog != null) {
            dialog.setIndeterminate(false);
            // Restores a 0–100 range with a percent label: for example, setProgress(45) then shows
            // 45%.
            dialog.setMax(100);
            dialog.setProgressNumberFormat(null);
            dialog.setProgressPercentFormat(NumberFormat.getPercentInstance());
            final ProgressBar progressBar = getProgressBar(dialog);
            if (progressBar != null && progressBar.getRotation() == 180) {
                progressBar.setRotation(0);
            }
        }
    }

    public static void setMessage(final ProgressDialog dialog, final String message) {
        if (dialog != null) {
            dialog.setMessage(message);
        }
    }

    /**
     * Builds the module's ProgressDialog with the cancel listener in indeterminate mode; it is
     * returned unshown, so pair it with showDialog.
     */
    public static com.atlassian.mobilekit.module.mediaservices.common.view.ProgressDialog indeterminateDialog(final
                                                                               Context context,
                                                                               final DialogInterface.OnCancelListener onDialogCancel) {
        final com.atlassian.mobilekit.module.mediaservices.common.view.ProgressDialog dialog
                = new com.atlassian.mobilekit.module.mediaservices.common.view.ProgressDialog(context, onDialogCancel);
        dialog.setIndeterminate(true);
        return dialog;
    }

    /**
     * Sets up a horizontal bar with max 100 and no count label, so callers pass percentages to
     * setProgress; it is returned unshown.
     */
    public static com.atlassian.mobilekit.module.mediaservices.common.view.ProgressDialog determinateDialog(final Context context,
                                                                             final DialogInterface.OnCancelListener onDialogCancel) {
        final com.atlassian.mobilekit.module.mediaservices.common.view.ProgressDialog dialog
                = new com.atlassian.mobilekit.module.mediaservices.common.view.ProgressDialog(context, onDialogCancel);
        dialog.setIndeterminate(false);
        dialog.setMax(100);
        dialog.setProgressNumberFormat(null);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        return dialog;
    }

    /**
     * Builds, without showing it, a list dialog whose listener receives the index of the tapped
     * entry in items.
     */
    public static AlertDialog listDialog(final Context context, final String[] items,
                                         final DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context).setItems(items, listener).create();
    }
}
