/*
 * Provides the password step of login. It is built with the username and the password in its
 * arguments, and it prefills the field with that password. The field is set up as masked,
 * suggestion-free input. On submit, a blank value shows a toast, while any other value starts a
 * LoginHandler request with the credentials. Success passes those credentials to the host's
 * onLoginSuccess, and request errors are shown through UserNotifier.
 */
package com.brinolix.opsgenie.view.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.user.LoginHandler;
import com.brinolix.opsgenie.beans.user.LoginCredentials;
import com.brinolix.opsgenie.beans.user.LoginResponse;
import com.brinolix.opsgenie.error.OpsGenieRequestError;
import com.brinolix.opsgenie.util.OpsGenieToast;
import com.brinolix.opsgenie.util.ResourceUtil;
import com.brinolix.opsgenie.util.UserNotifier;

public class LoginPasswordFragment extends BaseLoginFragment
{
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";

    private String username = "";

    public static LoginPasswordFragment newInstance(String username, String password)
    {
        LoginPasswordFragment fragment = new LoginPasswordFragment();
        Bundle args = new Bundle();
        args.putString(USERNAME, username);
        args.putString(PASSWORD, password);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null) {
            username = getArguments().getString(USERNAME);
            // The password goes into the base fragment's text so that onCreateView prefills the
            // field with it.
            text = getArguments().getString(PASSWORD);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The base class inflates the view and wires its listeners first, which the password
        // settings below rely on.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        textView.setHint(R.string.login_password);
        textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        textView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        submitButton.setText(R.string.login_button);
        return view;
    }

    @Override
    public String getPassword()
    {
        // Reads the live field; the activity calls this on back to keep what was typed.
        return textView.getText().toString();
    }

    @Override
    protected void handleSubmit(String text)
    {
        // An empty password is rejected locally and no request is sent.
        if ("".equals(text))
        {
            OpsGenieToast.show(OpsGenieApplication.getContext(), ResourceUtil.getString(R.string.login_blank_password_toast), Toast.LENGTH_SHORT);
        }
        else
        {
            // LoginListener shows the progress bar and disables the button while the request runs.
            new LoginHandler(new LoginCredentials(username, text, false)).addListeners(new LoginListener()).withActionSource(ACTION_SOURCE).execute();
        }
    }

    protected class LoginListener extends BaseLoginFragment.BaseLoginListener<LoginCredentials, LoginResponse> {


        @Override
        protected void navigate(LoginCredentials requestedWith, LoginResponse response)
        {
            // Passes on the credentials the request was made with, not data from the response.
            fragmentListener.onLoginSuccess(requestedWith);
        }

        @Override
        public void doOnRequestError(OpsGenieRequestError error) {
            // Replaces the base no-op so that connection and request failures reach the user.
            UserNotifier.notifyError(OpsGenieApplication.getContext(), error, R.string.login_connection_error_toast);
        }
    }

}
