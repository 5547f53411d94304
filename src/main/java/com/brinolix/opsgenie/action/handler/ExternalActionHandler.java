/*
 * Runs alert operations and screen navigation requested from outside the current screen, tagged
 * with the Notification action source, once a logged-in session exists. Each public entry wraps
 * its request in an ExternalAction and hands it to executeAction. That method runs the action at
 * once when the user is logged in; otherwise it queues the action and starts a login, either
 * through the main activity or with saved credentials. loginSuccess drains the shared static
 * queue: every queued alert action runs, but among navigation actions only the last one queued
 * runs.
 */
package com.brinolix.opsgenie.action.handler;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.action.handler.alert.AlertAckHandler;
import com.brinolix.opsgenie.action.handler.alert.AlertCloseHandler;
import com.brinolix.opsgenie.action.handler.alert.IActionListener;
import com.brinolix.opsgenie.action.handler.user.LoginHandler;
import com.brinolix.opsgenie.action.handler.user.MuteHandler;
import com.brinolix.opsgenie.action.request.constants.UrlHelper;
import com.brinolix.opsgenie.action.request.volley.OpsGenieRequest;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.alert.AlertActionResponse;
import com.brinolix.opsgenie.beans.alert.AlertIdentifier;
import com.brinolix.opsgenie.beans.user.LoginCredentials;
import com.brinolix.opsgenie.error.OpsGenieRequestError;
import com.brinolix.opsgenie.util.AppStateUtil;
import com.brinolix.opsgenie.util.CrashlyticsUtil;
import com.brinolix.opsgenie.util.IntentUtil;
import com.brinolix.opsgenie.util.OpsGenieToast;
import com.brinolix.opsgenie.util.Preferences;
import com.brinolix.opsgenie.view.alert.AlertListRefreshObserver;

import java.util.ArrayList;
import java.util.List;

public class ExternalActionHandler
{
    public static final String TAG = "ExternalActionHandler";
    public static final String ACTION_SOURCE = "Notification";

    /**
     * Shared by executeAction, addRedirect and loginSuccess, and replaced with a new list on each
     * loginSuccess.
     */
    private static List<ExternalAction> queuedActions = new ArrayList<ExternalAction>();


    public static void ackAlert(IAlertIdentifier alertIdentifier)
    {
        executeAction(new AckAlertAction(alertIdentifier));

    }

    public static void closeAlert(IAlertIdentifier alertIdentifier)
    {
        executeAction(new CloseAlertAction(alertIdentifier));

    }

    public static void muteAlerts()
    {
        executeAction(new MuteAction());
    }

    public static void onCallSchedules()
    {
        executeAction(new OnCallScheduleAction());
    }

    public static void onMass()
    {
        executeAction(new OnMassAction());
    }

    public static void alertDetails(IAlertIdentifier alertIdentifier)
    {
        executeAction(new AlertDetailsAction(alertIdentifier));
    }

    /**
     * Redirects are only queued, never run here; each counts as a navigation action on the next
     * loginSuccess.
     */
    public static void addRedirect(Intent intent)
    {
        queuedActions.add(new RedirectAlertListAction(intent));
    }

    /**
     * There are three cases. If logged in, the action runs now. If the app is open, the action is
     * queued and the main activity opened, unless a login request is pending. If the app is
     * closed, the action is queued and, unless a login is pending, a login is sent with saved
     * credentials or the main activity is opened when there are none. This method shares the class
     * lock with loginSuccess.
     */
    private synchronized static void executeAction(ExternalAction action)
    {
        if (OpsGenieApplication.isLoggedIn())
        {
            CrashlyticsUtil.log(Log.INFO, TAG, "user logged in, execute action");
            action.execute();
        } else if (AppStateUtil.isAnyActivityCreatedAfterStart())
        {
            CrashlyticsUtil.log(Log.INFO, TAG, "application open wait for login to execute action");
            queuedActions.add(action);
            // When a login request is already pending, the action simply waits in the queue.
            if (!OpsGenieRequest.hasLoginRequest())
            {
                CrashlyticsUtil.log(Log.INFO, TAG, "no login request pending, start main activity");
                openMainActivity(action);
            }
        } else
        {
            CrashlyticsUtil.log(Log.INFO, TAG, "application closed login before execution");
            queuedActions.add(action);
            if (!OpsGenieRequest.hasLoginRequest())
            {
                CrashlyticsUtil.log(Log.INFO, TAG, "application closed but has no login request pending, logging in");
                LoginCredentials savedCredentials = Preferences.getSavedCredentials();
                if (savedCredentials != null)
                {
                    // No listener is attached to this login; the queued action waits until
                    // loginSuccess is called.
                    new LoginHandler(savedCredentials).withActionSource(ACTION_SOURCE).execute();
                } else
                {
                    // Only OnMassAction skips the toast. For example, closeAlert while logged out,
                    // with the app closed and no saved credentials, shows the toast and then opens
                    // the main activity flagged as an alert action.
                    if (!(action instanceof OnMassAction))
                    {
                        OpsGenieToast.show(OpsGenieApplication.getContext(), "Action will be executed after login", Toast.LENGTH_SHORT);
                    }
                    openMainActivity(action);
                }
            }
        }
    }

    /**
     * For example, a queue of ack A, details B, close C, redirect D runs ack A and close C in that
     * order, then only redirect D; details B never runs.
     */
    public synchronized static void loginSuccess()
    {
        ExternalAction navigationAction = null;
        // alert actions run at once; only the last navigation action is run
        for (ExternalAction action : queuedActions)
        {
            if (action.isAlertAction())
            {
                action.execute();
            } else
            {
                navigationAction = action;
            }
        }

        if (navigationAction != null)
        {
            navigationAction.execute();
        }
        // The queue is replaced even when empty, so no action queued before this call runs again
        // on a later login.
        queuedActions = new ArrayList<ExternalAction>();
    }

    private static void openMainActivity(ExternalAction action)
    {
        // Passes whether the pending action is an alert action.
        IntentUtil.startOpsGenieMainActivity(OpsGenieApplication.getContext(), action.isAlertAction());
    }

    private static void refreshAlertList()
    {
        // Refreshes only when some activity has been created since start and the user is logged
        // in; otherwise it does nothing.
        if (AppStateUtil.isAnyActivityCreatedAfterStart() && OpsGenieApplication.isLoggedIn())
        {
            AlertListRefreshObserver.getInstance().refreshAlertList(ACTION_SOURCE, "");
        }
    }

    /**
     * Only success matters: it refreshes the alert list, while errors and load callbacks are
     * ignored.
     */
    private static class GetListAfterActionListener implements IActionListener<IAlertIdentifier, AlertActionResponse>
    {
        @Override
        public void onSuccess(IAlertIdentifier requestedWith, AlertActionResponse response)
        {
            refreshAlertList();
        }

        @Override
        public void onRequestError(OpsGenieRequestError error)
        {

        }

        @Override
        public void beforeRemoteDataLoad()
        {

        }

        @Override
        public void afterRemoteDataLoad()
        {

        }
    }

    /**
     * isAlertAction decides how loginSuccess treats a queued action: all alert actions run, and
     * everything else counts as navigation.
     */
    private static abstract class ExternalAction
    {

        public boolean isAlertAction()
        {
            return false;
        }

        public abstract void execute();
    }

    private static abstract class AlertAction extends ExternalAction
    {
        protected IAlertIdentifier identifier;

        public AlertAction(IAlertIdentifier identifier)
        {
            this.identifier = identifier;
        }

        @Override
        public boolean isAlertAction()
        {
            return true;
        }


    }

    private static class AckAlertAction extends AlertAction
    {


        public AckAlertAction(IAlertIdentifier identifier)
        {
            super(identifier);
        }

        public void execute()
        {

            new AlertAckHandler(identifier).addListeners(new GetListAfterActionListener()).withActionSource(ACTION_SOURCE).execute();
        }
    }

    /**
     * Public, unlike the other actions, but it is queued only through addRedirect.
     */
    public static class RedirectAlertListAction extends ExternalAction
    {
        private Intent data;

        public RedirectAlertListAction(Intent data)
        {
            this.data = data;
        }

        @Override
        public void execute()
        {
            String intentData = data.getDataString();
            // Only VIEW intents that carry data are handled; anything else does nothing.
            if (intentData != null && Intent.ACTION_VIEW.equals(data.getAction()))
            {
                // The detail check comes first, so data containing both markers opens the details
                // screen.
                if (intentData.contains(UrlHelper.SHORT_URL_ALERT_DETAIL))
                {
                    // The alert id is the text after the last slash; data ending in /abc123 gives
                    // the id abc123.
                    String alertTinyId = intentData.substring(intentData.lastIndexOf("/") + 1);
                    IntentUtil.startAlertDetailsActivityFromRedirectAction(OpsGenieApplication.getContext(), new AlertIdentifier(alertTinyId));
                } else if (intentData.contains(UrlHelper.SHORT_URL_ALERT_LIST))
                {
                    IntentUtil.startAlertListActivityFromRedirectAction(OpsGenieApplication.getContext());
                }
            }
        }
    }

    private static class CloseAlertAction extends AlertAction
    {


        public CloseAlertAction(IAlertIdentifier identifier)
        {
            super(identifier);
        }

        @Override
        public void execute()
        {

            new AlertCloseHandler(identifier).addListeners(new GetListAfterActionListener()).withActionSource(ACTION_SOURCE).execute();
        }
    }

    /**
     * Counts as an alert action, so a queued mute still runs on loginSuccess even when navigation
     * actions are queued too.
     */
    private static class MuteAction extends AlertAction
    {


        public MuteAction()
        {
            super(new AlertIdentifier("", ""));
        }

        @Override
        public void execute()
        {
            new MuteHandler("5").withActionSource(ACTION_SOURCE).execute();
        }
    }

    private static class OnCallScheduleAction extends ExternalAction
    {
        @Override
        public void execute()
        {
            IntentUtil.startOnCallSchedulesActivityFromNotification(OpsGenieApplication.getContext());
        }
    }

    private static class OnMassAction extends ExternalAction
    {
        @Override
        public void execute()
        {
            IntentUtil.startOpsGenieFromMassNotification(OpsGenieApplication.getContext());
        }
    }

    /**
     * Not an alert action, so when queued it runs only if it is the last navigation action. After
     * opening the details screen it also asks for an alert list refresh.
     */
    private static class AlertDetailsAction extends ExternalAction
    {
        protected IAlertIdentifier identifier;

        public AlertDetailsAction(IAlertIdentifier identifier)
        {
            this.identifier = identifier;
        }

        @Override
        public void execute()
        {
            IntentUtil.startAlertDetailsActivityFromNotification(OpsGenieApplication.getContext(), identifier);
            refreshAlertList();
        }
    }
}
