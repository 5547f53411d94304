/*
 * Hosts the login fragments in one container and chooses which one to show. A data URI with host
 * "login" leads to the token fragment. Otherwise the username or password fragment is recreated by
 * its current name. The username is kept across fragment swaps, taken first from stored
 * preferences and then from saved state. The password typed before going back is also kept.
 * Fragment callbacks open a browser, move to the password step, or, after a successful login,
 * start the dashboard and finish. The entrance animation plays once, on the first resume, using a
 * logo position passed in the intent extras.
 */
package com.brinolix.opsgenie.view.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.request.volley.OpsGenieRequest;
import com.brinolix.opsgenie.beans.MobileLoginMethod;
import com.brinolix.opsgenie.beans.user.LoginCredentials;
import com.brinolix.opsgenie.util.BundleUtil;
import com.brinolix.opsgenie.util.IntentUtil;
import com.brinolix.opsgenie.util.Preferences;
import com.brinolix.opsgenie.view.OpsGenieBaseFragmentActivity;

public class LoginActivity extends OpsGenieBaseFragmentActivity implements LoginFragmentListener
{

    public static final java.lang.String LOGO_POSITION_KEY = "logoPosition";
    public static final String USERNAME = "username";

    /**
     * Taken from the stored user email at construction; saved instance state may replace it in
     * doOnCreate.
     */
    private String username = Preferences.getUserEmail();
    private String password = "";
    /**
     * Cleared after the first resume that finds a visible fragment, so the entrance animation
     * plays only once.
     */
    private boolean playAnimation = true;
    private int animationStartPosition = 0;

    public LoginActivity()
    {
        super(R.id.login_fragment_container);
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState)
    {
        contentViewResId = R.layout.login_activity;
        baseViewEnabled = false;
        super.doOnCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        if (savedInstanceState != null)
        {
            String _username = savedInstanceState.getString(USERNAME);
            Log.i(TAG, "username" + _username);
            // Assigned even when the key is missing, which yields null.
            username = _username;
        }
        Intent intent = getIntent();
        if (intent != null)
        {
            Bundle extras = intent.getExtras();
            if (extras != null)
            {
                // Bundle.getInt returns 0 for a missing key. A 0 makes getStartPosition fall back
                // to the field's position.
                animationStartPosition = extras.getInt(LOGO_POSITION_KEY);
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        ILoginFragment fragment = getVisibleFragment();
        if (playAnimation && fragment != null)
        {
            fragment.playAnimation(animationStartPosition);
            playAnimation = false;
        }


        // When opened from a notification detail, the keyguard is dismissed and system dialogs are
        // closed. The dismiss flag is cleared 1000 ms later through the fragment's postDelayed, so
        // if no fragment is showing the flag stays set. Any failure while clearing the flag is
        // swallowed.
        if ("detailNotification".equals(BundleUtil.getAction(getIntent().getExtras()))) {
            final Window window = getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
                Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                sendBroadcast(it);
                if (fragment != null) {

                    fragment.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                window.clearFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
                            } catch (Throwable ex) {
                            }
                        }
                    }, 1000);
                }

            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        ILoginFragment fragment = getVisibleFragment();
        if (fragment != null)
        {
            // Saves whatever the visible fragment reports as its username; the base fragment
            // reports an empty string.
            outState.putString(USERNAME, fragment.getUsername());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void handleFragmentOpen(Bundle savedInstanceState)
    {
        // A token URI shows the token fragment only when the user is not logged in and no login
        // request is pending. Otherwise the activity finishes only if some other activity is in
        // the foreground.
        String temporaryToken = retrieveToken();
        if (temporaryToken != null)
        {
            if (!OpsGenieApplication.isLoggedIn() && !OpsGenieRequest.hasLoginRequest()) {
                replaceFragment(LoginTokenFragment.newInstance(username, temporaryToken));
            } else if (!(OpsGenieApplication.getLatestForegroundActivity() instanceof LoginActivity)) {
                // Only finish when another activity is in the foreground
                finish();
            }
        } else if (getFragmentName(LoginUsernameFragment.class).equals(currentFragmentName))
        {
            replaceFragment(LoginUsernameFragment.newInstance(username));
        } else if (getFragmentName(LoginPasswordFragment.class).equals(currentFragmentName))
        {
            replaceFragment(LoginPasswordFragment.newInstance(username, password));
        }
    }

    @Override
    protected String getInitialFragmentName()
    {
        return getFragmentName(LoginUsernameFragment.class);
    }

    /**
     * For intent data whose host is login and whose path is /a/b, this returns b. For any other
     * host, or for no data, it returns null.
     */
    private String retrieveToken()
    {
        Intent intent = getIntent();
        if (intent != null)
        {
            Uri intentData = intent.getData();
            if (intentData != null && "login".equals(intentData.getHost()))
            {
                return intentData.getLastPathSegment();
            }
        }
        return null;
    }

    @Override
    public void onGetLoginMethodSuccess(String _username, MobileLoginMethod response) {
        // The username is stored in the field and in preferences before the isCreated check, so it
        // is kept even when no screen change follows.
        this.username = _username;
        Preferences.saveUserEmail(this.username);
        if (isCreated)
        {
            // A browser login opens the returned URL externally. A password login shows the
            // password step, prefilled with any password kept from an earlier visit.
            if (response.isBrowserLogin())
            {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.getUrl()));
                IntentUtil.startActivityForAction(this, browserIntent, "Browser not found for opening sso provider login page");
            }
            else if (response.isPasswordLogin())
            {
                replaceFragment(LoginPasswordFragment.newInstance(_username, password));
            }
        }
    }

    @Override
    public void onLoginSuccess(LoginCredentials credentials)
    {
        // Navigation happens only while the activity is created; otherwise the success is dropped.
        if (isCreated)
        {
            closeKeyboard();
            IntentUtil.startDashboardActivity(LoginActivity.this);
            finish();
        }
    }

    @Override
    public void onTokenLoginFail()
    {
        if (isCreated)
        {
            replaceFragment(LoginUsernameFragment.newInstance(username));
        }
    }

    @Override
    public boolean doOnBackPressed()
    {
        if (isCreated)
        {
            ILoginFragment fragment = getVisibleFragment();
            // Going back from the password step keeps the typed password for a later return, shows
            // the username step and consumes the back press. Every other case returns false.
            if (fragment instanceof LoginPasswordFragment)
            {
                LoginPasswordFragment passwordFragment = (LoginPasswordFragment) fragment;
                password = passwordFragment.getPassword();
                replaceFragment(LoginUsernameFragment.newInstance(username));
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onlyVisibleWhenUserLoggedIn() {
        return false;
    }

    @Override
    public void openKeyboard(TextView textView)
    {
        // The soft keyboard is forced visible only when the field actually takes focus.
        if (isCreated && textView.requestFocus())
        {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private ILoginFragment getVisibleFragment()
    {
        // The fragment in the container must implement ILoginFragment; an empty container gives
        // null.
        return (ILoginFragment)getSupportFragmentManager().findFragmentById(R.id.login_fragment_container);
    }
}
