package com.brinolix.opsgenie.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brinolix.opsgenie.R;

/**
 * <b>OpsGenieAlertDialogBuilder</b> class for style settings for OpsGenie alert dialogs.
 */

public class OpsGenieAlertDialogBuilder extends AlertDialog.Builder
{

    public final static String TAG = "OpsGenieAlertDialogBuilder";

    /**
     * Constructors are private, so instances come only from init().
     */
    private OpsGenieAlertDialogBuilder(Context context)
    {
        super(context);
    }

    private OpsGenieAlertDialogBuilder(Context context, int themeId)
    {
        super(context, themeId);
    }

    public static OpsGenieAlertDialogBuilder init(Context context)
    {
        return new OpsGenieAlertDialogBuilder(context);
    }

    /**
     * create() delegates to show(), so creating a dialog through this class always displays it
     * too.
     */
    @Override
    @NonNull
    public AlertDialog create()
    {
        return show();
    }

    @NonNull
    @Override
    public AlertDialog show()
    {
        // The base create() is called here because this class's own create() calls show(), and
        // that would recurse.
        final AlertDialog dialog = super.create();
        try
        {
            dialog.show();
            // Colours are changed only after show(), because the title and divider views exist
            // only once the dialog content is installed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            {
                changeTitleColor(dialog, ResourceUtil.getColor(android.R.color.black));
                changeTitleDividerColor(dialog, ResourceUtil.getColor(R.color.opsgenie_orange));
            }
        }
        catch (WindowManager.BadTokenException e)
        {
            // The window token is gone, for example when the activity has finished. The unshown
            // dialog is still returned, so callers never get null.
            ErrorUtil.logException(TAG, "Error dialog doesn't shown. This can happen when activity is invalid. There can be a fix where we can implement OpsGenieActivity to manage all activities.");
        }

        return dialog;
    }

    /**
     * Change title color of the title text view in alert dialog
     *
     * @param alertDialog The specific alert dialog of which title text view's color will be changed
     * @param color       The color to set
     */
    @SuppressLint("NewApi")
    private void changeTitleColor(AlertDialog alertDialog, int color)
    {
        // The fully qualified name needs no type or package arguments. If the title view is not
        // found, its colour is left as it is.
        int titleId = ResourceUtil.getIdentifier("android:id/alertTitle", null, null);
        TextView alertTitle = (TextView) alertDialog.findViewById(titleId);
        if (alertTitle != null)
        {
            alertTitle.setTextColor(color);
        }
    }

    /**
     * Change its divider color of alert dialog
     *
     * @param alertDialog The specific alert dialog of which own divider color will be changed
     * @param color       The color to set
     */
    @SuppressLint("NewApi")
    private void changeTitleDividerColor(AlertDialog alertDialog, int color)
    {
        // Not every platform dialog layout has this divider. When it is missing, nothing is
        // changed.
        int dividerId = ResourceUtil.getIdentifier("titleDivider", "id", "android");
        View divider = (View) alertDialog.findViewById(dividerId);
        if (divider != null)
        {
            divider.setBackgroundColor(color);
        }
    }
}
