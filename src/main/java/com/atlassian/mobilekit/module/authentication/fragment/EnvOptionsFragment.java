/*
 * A dialog that lets the user pick one environment name from a list. newInstance stores the
 * options and the selected index in the fragment arguments, so they survive the fragment being
 * recreated. onCreateDialog reads them back and shows them as single-choice items. Picking an item
 * reports the chosen string to the host activity, then closes the dialog.
 */
package com.atlassian.mobilekit.module.authentication.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.atlassian.mobilekit.module.authentication.R;

import java.util.ArrayList;

public class EnvOptionsFragment extends DialogFragment {
    private static final String KEY_OPTIONS = "KEY_OPTIONS";
    private static final String KEY_SEL_POS = "KEY_SEL_POS";
    public static final String TAG = "EnvOptionsFragment";

    private ArrayList<String> options;

    public interface EnvOptionsFragmentParent {
        public void onEnvOptionSelected(String selValue);
    }

    /**
     * selIndex -1 shows the list with no item checked, and it is also the default when the key is
     * missing.
     */
    public static EnvOptionsFragment newInstance(ArrayList<String> options, int selIndex) {
        EnvOptionsFragment dialog = new EnvOptionsFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(KEY_OPTIONS, options);
        args.putInt(KEY_SEL_POS, selIndex);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Arguments are null if the fragment was created without newInstance, which makes this
        // line throw.
        this.options = args.getStringArrayList(KEY_OPTIONS);
        int selIndex = args.getInt(KEY_SEL_POS, -1);
        CharSequence[] items = options.toArray(new CharSequence[this.options.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        builder.setTitle(R.string.auth_connect_to_env)
                .setSingleChoiceItems(items, selIndex, (dialogInt, optionIndex) -> {
                    // The activity is only told about the choice if it implements
                    // EnvOptionsFragmentParent. Otherwise the dialog just closes.
                    if (getActivity() instanceof EnvOptionsFragmentParent) {
                        ((EnvOptionsFragmentParent) getActivity()).onEnvOptionSelected(options.get(optionIndex));
                    }
                    dialogInt.dismiss();
                });
        return builder.create();
    }
}
