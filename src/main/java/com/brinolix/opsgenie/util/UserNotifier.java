/*
 * Reports request outcomes to the user. Success messages become short toasts, while errors become
 * a dialog for connection errors raised from an Activity context and a long toast otherwise. When
 * the dialog cannot be shown, the same text falls back to a toast.
 */
package com.brinolix.opsgenie.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.WindowManager;
import android.widget.Toast;

import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.error.OpsGenieRequestConnectionError;
import com.brinolix.opsgenie.error.OpsGenieRequestError;

public class UserNotifier
{
    private final static String TAG = "UserNotifier";

    public static void notifySuccess(int successMessageId, Object... arguments)
    {
        // A negative id means no message, so nothing is shown.
        if (successMessageId > -1)
        {
            OpsGenieToast.show(OpsGenieApplication.getContext(), ResourceUtil.getString(successMessageId, arguments), Toast.LENGTH_SHORT);
        }
    }

    public static void notifyError(final Context context, OpsGenieRequestError error, int errorMessageId, Object... arguments)
    {
        if (error != null)
        {
            String title = "Error";
            // With a message id the title becomes "Error:" followed by the formatted text; without
            // one it stays "Error".
            if (errorMessageId > -1)
            {
                title = title + ":" + ResourceUtil.getString(errorMessageId, arguments);
            }
            String message = error.getShortMessage();

            // A dialog needs an Activity window, so other contexts always get a toast.
            if(context instanceof Activity && error instanceof OpsGenieRequestConnectionError)
            {
                showWarningDialog(context, title, message);
            }
            else
            {
                showToast(title, message);
            }
        }
        else
        {
            // A null error shows nothing to the user; it is only logged.
            ErrorUtil.logException(TAG, "ErrorSuccessHandler.handleFailure error is null");
        }
    }

    public static void showWarningDialog(Context context, String title, String message)
    {
        AlertDialog alertDialog = OpsGenieAlertDialogBuilder.init(context).setTitle(title).setMessage(message).
                setPositiveButton(ResourceUtil.getString(R.string.ok), new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        dialog.dismiss();
                    }
                }).create();
        try
        {
            alertDialog.show();
        }
        catch(WindowManager.BadTokenException e)
        {
            ErrorUtil.logException(TAG, "Error dialog can not be shown. This can happen when activity is invalid. There can be a fix where we can implement OpsGenieActivity to manage all activities.");
            showToast(title, message);
        }
        catch(Exception e)
        {
            ErrorUtil.logException(TAG, "Error dialog can not be shown." , e);
            showToast(title, message);
        }
    }

    public static void showToast(String title, String message)
    {
        // Title and message go on separate lines of one long toast, shown on the application
        // context so it does not depend on any Activity.
        StringBuilder sb = new StringBuilder();
        sb.append(title).append("\n");
        sb.append(message);
        OpsGenieToast.show(OpsGenieApplication.getContext(), sb.toString(), Toast.LENGTH_LONG);
    }
}
