/*
 * Callbacks that login fragments make to their host activity: a keyboard request and the outcomes
 * of the login-method lookup, token login and password login.
 */
package com.brinolix.opsgenie.view.login;

import android.widget.TextView;

import com.brinolix.opsgenie.beans.MobileLoginMethod;
import com.brinolix.opsgenie.beans.user.LoginCredentials;

public interface LoginFragmentListener
{
    void openKeyboard(TextView textView);
    void onGetLoginMethodSuccess(String username, MobileLoginMethod response);
    void onTokenLoginFail();
    void onLoginSuccess(LoginCredentials credentials);
}
