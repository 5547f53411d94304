/*
 * Collects an email address, checks it, and requests the mobile login method for it. The base
 * class supplies the text field, the submit button, the text value and the listener plumbing. This
 * subclass seeds the initial text from the arguments, sets the field up for email input and
 * validates on submit. A successful lookup is forwarded to the host through
 * onGetLoginMethodSuccess.
 */
package com.brinolix.opsgenie.view.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.user.GetMobileLoginMethodHandler;
import com.brinolix.opsgenie.beans.MobileLoginMethod;
import com.brinolix.opsgenie.util.OpsGenieToast;
import com.brinolix.opsgenie.util.ResourceUtil;

public class LoginUsernameFragment extends BaseLoginFragment {

    public static final String USERNAME = "username";

    public static LoginUsernameFragment newInstance(String username) {
        LoginUsernameFragment fragment = new LoginUsernameFragment();
        Bundle args = new Bundle();
        args.putString(USERNAME, username);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Seeds text, a base-class field, with the username given to newInstance.
            text = getArguments().getString(USERNAME);
        } else {
            Log.i(TAG, "savedInstanceState is null");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        textView.setHint(R.string.login_email);
        submitButton.setText(R.string.login_submit);
        // Email variation with suggestions turned off, so the keyboard suits addresses and offers
        // no word completions.
        textView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        return view;
    }

    @Override
    public String getUsername() {
        // Reads the live field contents, trimmed, rather than the initial argument value.
        return textView.getText().toString().trim();
    }

    @Override
    protected void handleSubmit(String editTextString) {
        String userNameTrimmed = editTextString.trim();
        if ("".equals(userNameTrimmed)) {
            OpsGenieToast.show(OpsGenieApplication.getContext(), ResourceUtil.getString(R.string.login_blank_email_toast), Toast.LENGTH_SHORT);
        } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(userNameTrimmed).matches()) {
            OpsGenieToast.show(OpsGenieApplication.getContext(), ResourceUtil.getString(R.string.login_invalid_email_toast), Toast.LENGTH_SHORT);
        } else {
            // Sends the trimmed address, and CheckUsernameListener receives the result.
            new GetMobileLoginMethodHandler(userNameTrimmed).addListeners(new CheckUsernameListener())
                    .withActionSource(ACTION_SOURCE)
                    .execute();
        }
    }

    private class CheckUsernameListener extends BaseLoginListener<String, MobileLoginMethod> {
        @Override
        protected void navigate(String username, MobileLoginMethod response) {
            // Forwards the looked-up method together with the username the request carried.
            fragmentListener.onGetLoginMethodSuccess(username, response);
        }
    }
}
