/*
 * Shows a login error as a dialog built by AuthDialogViewBuilder, with its content given through
 * chained setters before the fragment creates its view. The fields are written to the saved-state
 * bundle and read back in onCreate, so a recreated fragment shows the same text. The hosting
 * activity, if it implements Listener, is told of a positive-button click and of dismissals that
 * are neither teardown nor forced.
 */
package com.atlassian.mobilekit.idcore.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Dialog shown for login errors, with a title, a message and a single positive button.
 */
public class LoginErrorDialogFragment extends DialogFragment {

    public static final String TAG = "LoginErrorDialogFragment";

    private static final String ID_KEY = "ID_KEY";
    private static final String TITLE_KEY = "TITLE_KEY";
    private static final String MESSAGE_KEY = "MESSAGE_KEY";
    private static final String POSITIVE_BUTTON_TEXT_KEY = "POSITIVE_BUTTON_TEXT_KEY";

    /**
     * Passed back unchanged to the listener so the activity can tell which dialog's button was
     * clicked.
     */
    private String dialogId;
    private String title;
    private CharSequence message;
    private String positiveButtonText;
    /**
     * Not saved in the bundle, so a recreated fragment starts with it false again.
     */
    private boolean forceRemove = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a first creation, so the values from the setters are kept.
        if (savedInstanceState != null) {
            dialogId = savedInstanceState.getString(ID_KEY);
            title = savedInstanceState.getString(TITLE_KEY);
            message = savedInstanceState.getCharSequence(MESSAGE_KEY);
            positiveButtonText = savedInstanceState.getString(POSITIVE_BUTTON_TEXT_KEY);
        }
    }

    public LoginErrorDialogFragment setTitleRes(String title) {
        this.title = title;
        return this;
    }

    public LoginErrorDialogFragment setMessageRes(CharSequence message) {
        this.message = message;
        return this;
    }

    public LoginErrorDialogFragment setPositiveButtonTextRes(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
        return this;
    }

    public LoginErrorDialogFragment setDialogId(String dialogId) {
        this.dialogId = dialogId;
        return this;
    }

    /**
     * Both arguments must be non-null or equals throws; null fields here simply give false.
     */
    public boolean isShowing(String title, CharSequence message) {
        return title.equals(this.title) && message.equals(this.message);
    }

    public void setForceRemove() {
        this.forceRemove = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The fields are read once here, so setters called after the view exists do not change
        // what is shown.
        return new AuthDialogViewBuilder(inflater, container, getContext())
                .title(title)
                .message(message)
                .positiveButton(positiveButtonText, view -> {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof Listener) {
                        ((Listener) activity).onPositiveErrorDialogButtonClicked(dialogId);
                    }
                    // Dismissing also leads to onDismiss, so the listener may get
                    // onUserDismissedDialog after the positive callback unless setForceRemove was
                    // called.
                    dismissAllowingStateLoss();
                })
                .build();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Skips the callback when there is no activity, when it is finishing or changing
        // configuration, or when removal was forced, so teardown is not reported as a user
        // dismissal.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isChangingConfigurations() && !forceRemove)  {
            FragmentActivity activity = getActivity();
            if (activity instanceof Listener) {
                // notify the listener that the dialog was dismissed
                ((Listener)activity).onUserDismissedDialog();
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        final Window window = dialog.getWindow();
        if (window != null) {
            // requestFeature only works before the dialog's content is set, which the fragment
            // does after this method returns.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString(ID_KEY, dialogId);
        outState.putString(TITLE_KEY, title);
        outState.putCharSequence(MESSAGE_KEY, message);
        outState.putString(POSITIVE_BUTTON_TEXT_KEY, positiveButtonText);
        super.onSaveInstanceState(outState);
    }

    /**
     * Implemented by the hosting activity; both callbacks are skipped when it does not implement
     * this.
     */
    public interface Listener {

        void onPositiveErrorDialogButtonClicked(String dialogId);

        void onUserDismissedDialog();
    }
}
