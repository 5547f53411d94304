/*
 * A progress dialog that records whether it was cancelled. Passing a cancel listener makes it
 * cancellable by a back press, an outside touch or a negative Cancel button, whose text is tinted
 * when the dialog shows. Each of those paths sets the flag that wasCancelled reports. Without a
 * listener the dialog is not made cancellable, but a back press still sets the flag.
 */
package com.atlassian.mobilekit.module.mediaservices.common.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.Button;

import com.atlassian.mobilekit.infrastructure.logging.Sawyer;
import com.atlassian.mobilekit.module.mediaservices.common.R;

public class ProgressDialog extends android.app.ProgressDialog {

    private static final String TAG = ProgressDialog.class.getSimpleName();

    /**
     * Set by cancelEvent and never reset in this class, so a dialog that is shown again still
     * reports an earlier cancel.
     */
    private boolean cancelled = false;
    private boolean isCancelable = false;

    public ProgressDialog(Context context, DialogInterface.OnCancelListener onCancelListener) {
        super(context);
        if (onCancelListener != null) {
            this.isCancelable = true;
            makeCancellable(onCancelListener);
            onShowWhenCancelable();
        }
    }

    private void onShowWhenCancelable() {
        setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                // The negative button exists only once the dialog has been created, so it is
                // looked up in the show listener.
                Button cancelButton = ProgressDialog.this.getButton(AlertDialog.BUTTON_NEGATIVE);
                cancelButton.setTextColor(getContext().getColor(R.color.colorPrimary));
            }
        });
    }

    @Override
    public void cancel() {
        // The Cancel button and framework-handled outside touches both go through cancel(), so
        // this covers them.
        super.cancel();
        cancelEvent();
    }

    private void makeCancellable(DialogInterface.OnCancelListener onCancelListener) {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setOnCancelListener(onCancelListener);
        setButton(BUTTON_NEGATIVE, getContext().getString(R.string.mediaservices_common_action_cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                cancel();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The flag is set before super.onBackPressed, whether or not the dialog is cancellable.
        cancelEvent();
        Sawyer.safe.d(TAG, "Dialog back pressed");
        super.onBackPressed();
    }

    public boolean wasCancelled() {
        return cancelled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch outside the window's hit rectangle counts as a cancel. super.onTouchEvent may
        // then cancel the dialog as well, since outside-touch cancelling was turned on.
        if (isCancelable) {
            Rect dialogBounds = new Rect();
            getWindow().getDecorView().getHitRect(dialogBounds);

            if (!dialogBounds.contains((int) event.getX(), (int) event.getY())) {
                cancelEvent();
            }
        }
        return super.onTouchEvent(event);
    }

    private void cancelEvent() {
        Sawyer.safe.d(TAG, "Cancel ProgressDialog");
        cancelled = true;
    }
}
