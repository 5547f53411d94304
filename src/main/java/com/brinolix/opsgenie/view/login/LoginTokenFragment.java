/*
 * Logs in with a username and temporary token passed in as arguments, showing only a start-screen
 * layout while the request runs. newInstance packs both values into the arguments, and onCreate
 * reads them and sends one login request. LoginListener reports the outcome to the host activity
 * through fragmentListener, which onAttachToContext assigns. The credential getters required by
 * ILoginFragment return empty strings here.
 */
package com.brinolix.opsgenie.view.login;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.user.LoginHandler;
import com.brinolix.opsgenie.beans.user.LoginCredentials;
import com.brinolix.opsgenie.beans.user.LoginResponse;
import com.brinolix.opsgenie.error.OpsGenieRequestError;
import com.brinolix.opsgenie.view.OpsGenieBaseFragment;

public class LoginTokenFragment extends OpsGenieBaseFragment implements ILoginFragment {

    private static final String USERNAME = "username";
    private static final String TEMPORARY_TOKEN = "temporaryToken";
    /**
     * Host callback assigned in onAttachToContext; LoginListener uses it to report either a
     * successful login or a failed token login.
     */
    protected LoginFragmentListener fragmentListener;
    /**
     * Inflated layout kept so postDelayed has a view to post to; it stays null until onCreateView
     * runs.
     */
    View view = null;
    private String temporaryToken;
    private String username;

    public static LoginTokenFragment newInstance(String username, String temporaryToken) {
        LoginTokenFragment fragment = new LoginTokenFragment();
        Bundle args = new Bundle();
        args.putString(USERNAME, username);
        args.putString(TEMPORARY_TOKEN, temporaryToken);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttachToContext(Context context) {
        super.onAttachToContext(context);
        // The host context must be a LoginActivity; any other context makes this cast throw
        // ClassCastException.
        fragmentListener = (LoginFragmentListener) ((LoginActivity) context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            temporaryToken = getArguments().getString(TEMPORARY_TOKEN);
            username = getArguments().getString(USERNAME);
        }

        // This runs only on the first onCreate, not when the fragment is recreated. If there are no
        // arguments, username and token stay null and are still sent.
        if (savedInstanceState == null) {
            // The outcome is not returned here; it reaches LoginListener, which forwards it to the
            // host.
            new LoginHandler(new LoginCredentials(username, temporaryToken, true))
                    .addListeners(new LoginListener())
                    .withActionSource(ACTION_SOURCE + "_onCreate")
                    .execute();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Devices with a small screen height or a square screen get the compact start-screen
        // layout; all others get the regular one.
        if (OpsGenieApplication.isSmallScreenHeightDevice() || OpsGenieApplication.isSquareScreenDevice()) {
            view = inflater.inflate(R.layout.start_screen_square, container, false);
        } else {
            view = inflater.inflate(R.layout.start_screen, container, false);
        }
        return view;
    }

    protected class LoginListener extends NonRefreshableListener<LoginCredentials, LoginResponse> {

        @Override
        public void doOnSuccess(LoginCredentials requestedWith, LoginResponse response) {
            // Reports the credentials the request was sent with; nothing from the response is
            // passed on.
            fragmentListener.onLoginSuccess(requestedWith);
        }

        @Override
        public void doOnRequestError(OpsGenieRequestError error) {
            // Every request error becomes a token login failure, and no error detail reaches the
            // host.
            fragmentListener.onTokenLoginFail();
        }
    }

    @Override
    public String getUsername() {
        // Returns an empty string; the stored username is used only to build the login request in
        // onCreate.
        return "";
    }

    @Override
    public String getPassword() {
        return "";
    }

    @Override
    public void playAnimation(int oldLogoPosition) {

    }

    @Override
    public void postDelayed(Runnable runnable, long l) {
        // Posts through the inflated layout, so onCreateView must have run before this is called.
        view.postDelayed(runnable, l);
    }
}
