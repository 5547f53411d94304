/*
 * Start screen that picks a layout and then routes the user. A user who is already logged in goes
 * straight to the dashboard, saved credentials trigger an automatic login, and anyone else gets
 * the login screen. After creation it stores the display density as a Crashlytics key and passes
 * it to the application. It also captures the logo's vertical window position once layout has run,
 * so that a failed auto-login can hand that position to the login screen. When the launch intent's
 * action is detailNotification, no layout is chosen here, and with no saved credentials the
 * activity finishes after opening the login screen.
 */
package com.brinolix.opsgenie;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.brinolix.opsgenie.action.handler.user.LoginHandler;
import com.brinolix.opsgenie.beans.user.LoginCredentials;
import com.brinolix.opsgenie.beans.user.LoginResponse;
import com.brinolix.opsgenie.error.OpsGenieRequestError;
import com.brinolix.opsgenie.util.AppStateUtil;
import com.brinolix.opsgenie.util.BundleUtil;
import com.brinolix.opsgenie.util.CrashlyticsUtil;
import com.brinolix.opsgenie.util.IntentUtil;
import com.brinolix.opsgenie.util.Preferences;
import com.brinolix.opsgenie.util.UserNotifier;
import com.brinolix.opsgenie.view.OpsGenieBaseActivity;
import com.brinolix.opsgenie.view.login.LoginActivity;

public class OpsGenieMainActivity extends OpsGenieBaseActivity
{

    public static final String DPI = "dpi";
    View opsgenieLogo;
    View progressBar;
    /**
     * Static, so it keeps the last captured value across instances; it is 0 until some instance
     * has captured a position.
     */
    private static int logoYPosition;

    @Override
    public void doOnCreate(Bundle savedInstanceState)
    {
        Bundle extras = getIntent().getExtras();
        // Notification launches skip choosing a layout, so contentViewResId keeps whatever value
        // it already had.
        boolean isNotificationAction = BundleUtil.actionNameEquals(extras, "detailNotification");
        if (!isNotificationAction)
        {
            Log.i(TAG, "isNotNotificationAction");
            // Small-height or square screens get the square start layout; every other screen gets
            // the regular one.
            if (OpsGenieApplication.isSmallScreenHeightDevice()||OpsGenieApplication.isSquareScreenDevice())
            {
                contentViewResId = R.layout.start_screen_square;
            } else
            {
                contentViewResId = R.layout.start_screen;
            }
        }

        // Both fields are set before super.doOnCreate so that it sees them. The views looked up
        // below come from whatever layout was set, and findViewById returns null when a view is
        // absent, hence the null checks later.
        baseViewEnabled = false;
        super.doOnCreate(savedInstanceState);
        Log.i(TAG,"onCreate");
        progressBar=findViewById(R.id.progressBar);
        opsgenieLogo = findViewById(R.id.opsgenie_logo);
        startLoginProcess(isNotificationAction);

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        Log.i(TAG, "onPostCreate");
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
       int density=dm.densityDpi;

       // Maps the density value to the label stored under the dpi key in Crashlytics; any value
       // not listed is stored as unknown.
       switch (density)
       {
           case DisplayMetrics.DENSITY_LOW:
               CrashlyticsUtil.setString(DPI, "ldpi");
               break;
           case DisplayMetrics.DENSITY_MEDIUM:
               CrashlyticsUtil.setString(DPI, "mdpi");
               break;
           case 240:
               CrashlyticsUtil.setString(DPI, "hdpi");
               break;
           case 320:
               CrashlyticsUtil.setString(DPI, "xhdpi");
               break;
           case 480:
               CrashlyticsUtil.setString(DPI, "xxhdpi");
               break;
           case 640:
               CrashlyticsUtil.setString(DPI, "xxxhdpi");
               break;
           default:
               CrashlyticsUtil.setString(DPI, "unknown");
               break;
       }
        OpsGenieApplication.setScreenDensity(dm.densityDpi);
        // Posting to the decor view defers the read until queued work, including layout, has run,
        // so the logo's position reflects where it was laid out.
        getWindow().getDecorView().post(new Runnable()
        {
            @Override
            public void run()
            {
                if(opsgenieLogo!=null)
                {
                    int[] originalPos = new int[2];
                    opsgenieLogo.getLocationInWindow(originalPos);
                    // Index 1 of the location array is the y coordinate in window pixels.
                    logoYPosition = originalPos[1];
                }
            }
        });
    }

    @Override
    protected boolean onlyVisibleWhenUserLoggedIn()
    {
        return false;
    }

    /**
     * Credentials are read once and captured by the delayed runnable. An existing session takes
     * priority over saved credentials, and saved credentials take priority over showing the login
     * screen.
     */
    private void startLoginProcess(boolean isNotificationAction)
    {
        final LoginCredentials savedCredentials = Preferences.getSavedCredentials();

        if (OpsGenieApplication.isLoggedIn())
        {
            IntentUtil.startDashboardActivity(this);
        } else if (savedCredentials != null)
        {
          if(opsgenieLogo!=null)
          {
              // With a logo present, the login request is queued on the logo view to run after
              // 1000 ms; without a logo it is sent at once.
              int animationDelay=1000;
              opsgenieLogo.postDelayed(new Runnable()
              {
                  @Override
                  public void run()
                  {
                      sendLoginRequest(savedCredentials);
                  }
              }, animationDelay);
          }
          else
          {
              sendLoginRequest(savedCredentials);
          }

        } else
        {
            // Only the notification path calls finish after starting the login screen; the normal
            // path leaves this activity alone.
            if (isNotificationAction)
            {
                IntentUtil.startLoginActivityFromNotification(this);
                finish();
            } else
            {
                IntentUtil.startLoginActivity(this);
            }
        }
    }

    private void sendLoginRequest(final LoginCredentials savedCredentials)
    {
        new LoginHandler(savedCredentials).addListeners(new LoginListener()).withActionSource(ACTION_SOURCE).execute();
    }

    /**
     * Handles the auto-login outcome: success opens the dashboard, and a request error opens the
     * login screen with the captured logo position. Either way the progress bar is hidden if it
     * exists.
     */
    private class LoginListener extends NonRefreshableListener<LoginCredentials, LoginResponse>
    {
        @Override
        public void doOnSuccess(LoginCredentials requestedWith, LoginResponse response)
        {
            IntentUtil.startDashboardActivity(OpsGenieMainActivity.this);
            if(progressBar!=null)
            {
                progressBar.setVisibility(View.GONE);
            }

        }

        @Override
        public void doOnRequestError(final OpsGenieRequestError error)
        {
            // Registers a one-shot listener so the error toast appears on the next LoginActivity
            // that is created rather than on this screen. Other activities created in the meantime
            // are ignored, and the listener stays registered until a LoginActivity appears.
            AppStateUtil.addListener(new AppStateUtil.IAppStateUtilListener()
            {
                @Override
                public void onCreate(Activity activity)
                {
                   if(activity instanceof LoginActivity)
                   {
                       UserNotifier.notifyError(activity, error, R.string.login_connection_error_toast);
                       AppStateUtil.removeListener(this);
                   }
                }
            });
            if(progressBar!=null)
            {
                progressBar.setVisibility(View.GONE);
            }
            // Passes the y position captured in onPostCreate, or 0 if none was ever captured.
            IntentUtil.startLoginActivityWithLogoPosition(OpsGenieMainActivity.this, OpsGenieMainActivity.logoYPosition);
        }
    }
}
