/*
 * Shows an error dialog built by AuthDialogViewBuilder, using a title, a message and a positive
 * button label. The host activity can receive callbacks through Listener. The setters must be
 * called before the view is created, because onCreateView reads the fields. The three values are
 * written to the saved state and read back in onCreate, so the dialog can be rebuilt after the
 * fragment is recreated. Tapping the positive button notifies the activity and then dismisses the
 * dialog. onDismiss can also notify the activity, but only when the activity is not finishing or
 * changing configuration.
 */
package com.atlassian.mobilekit.module.authentication.fragment;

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

import com.atlassian.mobilekit.module.core.AuthDialogViewBuilder;

/**
 * Fragment to display error details.
 */
public class LoginErrorDialogFragment extends DialogFragment {

    /**
     * Implemented by the host activity. Callbacks are only delivered when getActivity() is an
     * instance of this interface.
     */
    public interface Listener {
        void onPositiveErrorDialogButtonClicked();
        void onUserDismissedDialog();
    }

    public static final String TAG = "LoginErrorDialogFragment";

    private static final String TITLE_KEY = "TITLE_KEY";
    private static final String MESSAGE_KEY = "MESSAGE_KEY";
    private static final String POSITIVE_BUTTON_TEXT_KEY = "POSITIVE_BUTTON_TEXT_KEY";

    /**
     * These are not stored in the arguments. They survive recreation only through
     * onSaveInstanceState and onCreate.
     */
    private String title;
    private String positiveButtonText;
    private CharSequence message;

    public LoginErrorDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation there is no saved state, so the values set through the setters are
        // kept as they are.
        if(savedInstanceState != null){
            title = savedInstanceState.getString(TITLE_KEY);
            message = savedInstanceState.getCharSequence(MESSAGE_KEY);
            positiveButtonText = savedInstanceState.getString(POSITIVE_BUTTON_TEXT_KEY);
        }
    }

    /**
     * Each setter returns this so the calls can be chained before the dialog is shown.
     */
    public LoginErrorDialogFragment setTitleRes(String errorDialogTitle) {
        title = errorDialogTitle;
        return this;
    }

    public LoginErrorDialogFragment setMessageRes(CharSequence errorDialogMessage) {
        message = errorDialogMessage;
        return this;
    }

    public LoginErrorDialogFragment setPositiveButtonTextRes(String buttonText) {
        positiveButtonText = buttonText;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new AuthDialogViewBuilder(inflater, container, getContext()).title(title).message(message).positiveButton(positiveButtonText, v -> {
            FragmentActivity activity = getActivity();
            if (activity instanceof LoginErrorDialogFragment.Listener) {
                ((LoginErrorDialogFragment.Listener) activity).onPositiveErrorDialogButtonClicked();
            }
            // Allows the dismiss even after the activity's state has been saved, where dismiss()
            // would throw.
            dismissAllowingStateLoss();
        }).build();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // onDismiss also runs when the fragment is torn down for a rotation or while the activity
        // finishes. The guard keeps those cases from being reported as a user dismissal.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isChangingConfigurations()) {
            FragmentActivity activity = getActivity();
            if (activity instanceof LoginErrorDialogFragment.Listener) {
                ((LoginErrorDialogFragment.Listener) activity).onUserDismissedDialog();
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // requestFeature has to run before any content is set, so it happens here, before
            // onCreateView's view is attached. The custom view supplies its own title.
            dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The values are saved before super is called, and they are restored in onCreate.
        outState.putString(TITLE_KEY, title);
        outState.putCharSequence(MESSAGE_KEY,message);
        outState.putString(POSITIVE_BUTTON_TEXT_KEY,positiveButtonText);
        super.onSaveInstanceState(outState);
    }
}
