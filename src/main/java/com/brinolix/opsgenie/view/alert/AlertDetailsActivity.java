/*
 * Shows one alert across four tabs (details, recipients, notes and logs) by swapping a fresh
 * fragment into the container on each tab selection, while the data for each tab is cached in this
 * activity's fields. The public *TabLoaded methods either redraw the current fragment from that
 * cache or start an async handler. Each handler's listener stores the response, sets the matching
 * loaded flag and pushes the data to whichever fragment is on screen. Notes and logs are paged by
 * last key and grow on scroll end until a short page sets the ended flag. Alert actions all share
 * one listener, which redraws the details and splices the newest log, note or recipient into the
 * caches.
 */
package com.brinolix.opsgenie.view.alert;

import android.Manifest;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.alert.AlertAckHandler;
import com.brinolix.opsgenie.action.handler.alert.AlertAddNoteHandler;
import com.brinolix.opsgenie.action.handler.alert.AlertAddRecipientHandler;
import com.brinolix.opsgenie.action.handler.alert.AlertAddTagsHandler;
import com.brinolix.opsgenie.action.handler.alert.AlertAssignHandler;
import com.brinolix.opsgenie.action.handler.alert.AlertCloseHandler;
import com.brinolix.opsgenie.action.handler.alert.AlertCustomActionHandler;
import com.brinolix.opsgenie.action.handler.alert.AlertGetHandler;
import com.brinolix.opsgenie.action.handler.alert.AlertGetLogsHandler;
import com.brinolix.opsgenie.action.handler.alert.AlertGetNotesHandler;
import com.brinolix.opsgenie.action.handler.alert.AlertGetRecipientsHandler;
import com.brinolix.opsgenie.action.handler.alert.AlertRefreshHandler;
import com.brinolix.opsgenie.action.handler.alert.AlertSnoozeHandler;
import com.brinolix.opsgenie.action.handler.alert.AlertTakeOwnershipHandler;
import com.brinolix.opsgenie.action.handler.alert.AlertUnackHandler;
import com.brinolix.opsgenie.action.prefetch.pool.Pools;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.IAutoCompleteItem;
import com.brinolix.opsgenie.beans.alert.Alert;
import com.brinolix.opsgenie.beans.alert.AlertActionResponse;
import com.brinolix.opsgenie.beans.alert.AlertIdentifier;
import com.brinolix.opsgenie.beans.alert.AlertLogsResponse;
import com.brinolix.opsgenie.beans.alert.AlertNotesResponse;
import com.brinolix.opsgenie.beans.user.Recipients;
import com.brinolix.opsgenie.beans.user.Time;
import com.brinolix.opsgenie.beans.user.User;
import com.brinolix.opsgenie.util.AppStateUtil;
import com.brinolix.opsgenie.util.BundleUtil;
import com.brinolix.opsgenie.util.CollectionUtil;
import com.brinolix.opsgenie.util.CrashlyticsUtil;
import com.brinolix.opsgenie.util.ErrorUtil;
import com.brinolix.opsgenie.util.IntentUtil;
import com.brinolix.opsgenie.util.OpsGenieAlertDialogBuilder;
import com.brinolix.opsgenie.util.OpsGenieToast;
import com.brinolix.opsgenie.util.PermissionUtil;
import com.brinolix.opsgenie.util.ResourceUtil;
import com.brinolix.opsgenie.view.OpsGenieActivityWithFragmentSupport;
import com.brinolix.opsgenie.view.OpsGenieBaseFragment;
import com.brinolix.opsgenie.view.actions.EscalateToNextUIAction;
import com.brinolix.opsgenie.view.dashboard.DashboardActivity;
import com.brinolix.opsgenie.view.widget.AlertActionsDialog;
import com.brinolix.opsgenie.view.widget.ScrollViewExt;
import com.brinolix.opsgenie.view.widget.popup.AddNotePopup;
import com.brinolix.opsgenie.view.widget.popup.AddRecipientPopup;
import com.brinolix.opsgenie.view.widget.popup.AddTagsPopup;
import com.brinolix.opsgenie.view.widget.popup.AssignPopup;
import com.brinolix.opsgenie.view.widget.popup.ItemSelectorPopup;
import com.brinolix.opsgenie.view.widget.popup.SnoozePopup;

import java.util.List;

/**
 * Serves as the callback for AlertActionsDialog and the tag popup, so every action picked there
 * runs a handler from this activity against the shown alert.
 */
public class AlertDetailsActivity extends OpsGenieActivityWithFragmentSupport implements AlertActionsDialog.Callback, AddTagsPopup.AddTagsListener {
    /**
     * Each tab is created with one of these tags, and changeTab matches a selected tab's tag
     * against them to choose the fragment class.
     */
    private static final String DETAILS_FRAGMENT_TAG = "detailsFragmentTag";
    private static final String RECIPIENTS_FRAGMENT_TAG = "recipientsFragmentTag";
    private static final String NOTES_FRAGMENT_TAG = "notesFragmentTag";
    private static final String LOGS_FRAGMENT_TAG = "logsFragmentTag";
    /**
     * Each loaded flag is false before the first response and again while any new request for that
     * tab is in flight, and only its listener sets it true. The flags therefore also act as
     * in-flight guards for paging and as the gate for the actions and call menu items.
     */
    private boolean alertDetailLoaded;
    private boolean alertRecipientsLoaded;
    private boolean alertNotesLoaded;
    private boolean alertLogsLoaded;
    /**
     * Holds the last Alert returned to the details listener. Menu preparation and the conference
     * call steps read it, while fragment redraws take the alert from the pool instead.
     */
    private Alert alertDetail;
    private Recipients recipients;
    /**
     * These two fields accumulate pages; null means no page is cached yet, and their last key
     * seeds the next page request.
     */
    private AlertNotesResponse notes;
    private AlertLogsResponse logs;
    /**
     * Comes from the intent extras or is parsed from a view URL; every load method does nothing
     * while it is null.
     */
    private IAlertIdentifier alertIdentifier;
    /**
     * Becomes true once a page shorter than 30 items arrives, or when scroll end finds no cached
     * page; onRefresh clears it only after a page has loaded.
     */
    private boolean alertLogsEnded = false;
    private boolean alertNotesEnded = false;
    /**
     * The same code is checked in onRequestPermissionsResult, so that a granted result leads back
     * into startCall.
     */
    private static final int CALL_PERMISSION_REQUEST_CODE = 100; // request code for the call permission

    public AlertDetailsActivity() {
        super(R.id.fragment_container);
        CrashlyticsUtil.log(Log.INFO, TAG, "AlertDetailsActivity constructor");
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        CrashlyticsUtil.log(Log.INFO, TAG, "onCreate");
        // Must be set before super.doOnCreate, because the scroll view and tabs looked up below
        // belong to this layout.
        this.contentViewResId = R.layout.alert_details_with_tab;
        super.doOnCreate(savedInstanceState);

        ((ScrollViewExt) findViewById(R.id.alert_details_scroll_listener)).setScrollViewEndListener(new ScrollViewExt.ScrollViewEndListener() {
            @Override
            public void onScrollEnd() {
                // Only the tab on screen pages, and details or recipients ignore scroll end. When
                // nothing is cached yet, the ended flag is set instead of sending a request, and
                // it stays set until a refresh after a loaded page clears it.
                if (getLogsFragment() != null) {
                    // The page size is 30. Another page is requested until the listener receives
                    // a short page and sets the ended flag, which is what stops repeated requests.
                    // No request is sent while a page is still in flight.
                    if (logs != null) {
                        if (!alertLogsEnded && alertLogsLoaded) {
                            loadAlertLogs("_scroll");
                        }
                    } else
                        alertLogsEnded = true;
                } else if (getNotesFragment() != null) {
                    // Follows the same rule as logs, using the notes cache and flags.
                    if (notes != null) {
                        if (!alertNotesEnded && alertNotesLoaded) {
                            loadAlertNotes("_scroll");
                        }
                    } else
                        alertNotesEnded = true;
                }
            }
        });

        // Without extras the identifier stays null unless the view intent handled at the end of
        // onCreate supplies one.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            alertIdentifier = BundleUtil.getAlertIdentifier(extras);
            Log.i(TAG, "showing details of alert " + alertIdentifier);
        }
        findViewById(R.id.alert_details_scroll_listener).scrollTo(0, 0);
        final TabLayout tabs = (TabLayout) findViewById(R.id.tabs);

        // The listener is registered before any addTab call. The first tab added, which TabLayout
        // selects when it has no tabs yet, therefore runs changeTab and puts the details fragment
        // on screen.
        tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTab(tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab replaces its fragment with a new instance, which then draws
                // again from the cached fields.
                changeTab(tab.getTag());
            }

            private void changeTab(Object tag) {
                // An unmatched tag falls back to this details fragment, which is the same as the
                // details branch.
                AbstractAlertDetailsFragment fragment = new AlertDetailsFragment();
                if (DETAILS_FRAGMENT_TAG.equals(tag)) {
                    fragment = new AlertDetailsFragment();
                } else if (RECIPIENTS_FRAGMENT_TAG.equals(tag)) {
                    fragment = new AlertDetailsRecipientsFragment();
                } else if (NOTES_FRAGMENT_TAG.equals(tag)) {
                    fragment = new AlertDetailsNotesFragment();
                } else if (LOGS_FRAGMENT_TAG.equals(tag)) {
                    fragment = new AlertDetailsLogsFragment();
                }
                // A new fragment is built on every selection. The data therefore lives only in
                // this activity, and each new fragment is filled through the *TabLoaded methods.
                replaceFragment(fragment);
            }
        });

        // Details is added first, so it is the tab selected when the activity opens.
        tabs.addTab(tabs.newTab().setTag(DETAILS_FRAGMENT_TAG).setText("Details"));
        tabs.addTab(tabs.newTab().setTag(RECIPIENTS_FRAGMENT_TAG).setText("Recipients"));
        tabs.addTab(tabs.newTab().setTag(NOTES_FRAGMENT_TAG).setText("Notes"));
        tabs.addTab(tabs.newTab().setTag(LOGS_FRAGMENT_TAG).setText("Logs"));

        // Runs after the tabs exist, so a URL-opened alert loads into the current fragment.
        openDetailsRedirect(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        CrashlyticsUtil.log(Log.INFO, TAG, "onNewIntent");
        // The new intent is neither stored nor loaded, so the alert on screen does not change;
        // only an error is logged.
        ErrorUtil.logException(TAG, "New alert details activity should be created for every alert details request");
    }


    /**
     * Takes the text after the last slash as the alert's tiny id: a data string "x/y/Z9" gives
     * "Z9", and one with no slash is used whole. onRefresh then loads for whichever tab fragment
     * is current.
     */
    private void openDetailsRedirect(Intent intent) {
        String action = intent.getAction();
        String data = intent.getDataString();
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            try {
                String alertTinyId = data.substring(data.lastIndexOf("/") + 1);
                alertIdentifier = new AlertIdentifier(alertTinyId);
                onRefresh();
            } catch (StringIndexOutOfBoundsException e) {
                OpsGenieToast.show(getApplicationContext(), "External url: " + data + " is not valid", Toast.LENGTH_SHORT);
                ErrorUtil.logException(TAG, "External url: " + data + " is not valid", e);
            }
        }
    }

    @Override
    public void onNavigateToDifferentActivity(Class toActivity) {
        // Leaving for the alert list or the dashboard ends this activity, so it is not left on the
        // back stack.
        if (ListActivity.class.equals(toActivity)
                || DashboardActivity.class.equals(toActivity)) {
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        CrashlyticsUtil.log(Log.INFO, TAG, "onDestroy");
        // Clears the ended and loaded flags as the activity is destroyed; alertNotesLoaded and
        // alertLogsLoaded are not cleared here.
        alertLogsEnded = false;
        alertNotesEnded = false;
        alertDetailLoaded = false;
        alertRecipientsLoaded = false;
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        CrashlyticsUtil.log(Log.INFO, TAG, "onStart");
        super.onStart();
    }

    @Override
    protected void onPause() {
        CrashlyticsUtil.log(Log.INFO, TAG, "onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        CrashlyticsUtil.log(Log.INFO, TAG, "onStop");
        super.onStop();
    }

    @Override
    protected void onRestart() {
        CrashlyticsUtil.log(Log.INFO, TAG, "onRestart");
        super.onRestart();
    }

    @Override
    public void onRefresh() {
        Log.i(TAG, "onRefresh");
        String refreshSource = "_refresh";
        if (getDetailsFragment() != null) {
            refreshAlertDetails();
        } else if (getRecipientsFragment() != null) {
            loadAlertRecipients(refreshSource);
        } else if (getNotesFragment() != null) {
            if (alertNotesLoaded) {
                alertNotesEnded = false;
                notes = null;
            }
            loadAlertNotes(refreshSource);
        } else if (getLogsFragment() != null) {
            if (alertLogsLoaded) {
                alertLogsEnded = false;
                logs = null;
            }
            loadAlertLogs(refreshSource);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        CrashlyticsUtil.log(Log.INFO, TAG, "onCreateOptionsMenu");
        // Conference call visibility is decided later, in onPrepareOptionsMenu, once details have
        // arrived.
        getMenuInflater().inflate(R.menu.action_bar_menu_with_alert_actions, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // shows the conference call item once the alert has conference call numbers
        if (alertDetail != null && CollectionUtil.isNotEmpty(alertDetail.getConferenceCallSetupList())
                && CollectionUtil.isNotEmpty(alertDetail.getConferenceCallSetupList().get(0).getFormatedCallNumbers())) {
            // Nothing in this class hides the item again. It reappears through
            // invalidateOptionsMenu after each details response.
            MenuItem conferenceCallItem = menu.findItem(R.id.conference_call);
            conferenceCallItem.setVisible(true);
        }
        return true;
    }

    @Override
    public boolean doOnBackPressed() {
        // When the alert list is not open, for example after opening from a URL, back opens the
        // list and closes this screen. Returning false otherwise leaves back handling to the
        // caller.
        if (!AppStateUtil.isActivityOpen(AlertListActivity.class)) {
            IntentUtil.startAlertListActivity(this, "open");
            finish();
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void ack(Alert alert) {
        // Ack, unack, close and the other actions below share the one listener, which redraws
        // every cached tab on success.
        new AlertAckHandler(alert)
                .addListeners(new AlertActionListenerWithRefreshDetailsFragment())
                .withActionSource(ACTION_SOURCE).execute();
    }

    @Override
    public void unack(Alert alert) {
        new AlertUnackHandler(alert)
                .addListeners(new AlertActionListenerWithRefreshDetailsFragment())
                .withActionSource(ACTION_SOURCE).execute();
    }

    @Override
    public void close(Alert alert) {
        new AlertCloseHandler(alert)
                .addListeners(new AlertActionListenerWithRefreshDetailsFragment())
                .withActionSource(ACTION_SOURCE).execute();
    }

    @Override
    public void snooze(final Alert alert) {
        // The snooze popup receives the alert's time zone info, and the handler runs only when the
        // popup reports a chosen time.
        String timeZoneInfo = alert.getTimeZoneInfo();
        new SnoozePopup(this, timeZoneInfo).withSnoozeListener(new SnoozePopup.OnSnoozeListener() {
            @Override
            public void onSnooze(Time time) {
                new AlertSnoozeHandler(alert, time)
                        .addListeners(new AlertActionListenerWithRefreshDetailsFragment())
                        .withActionSource(ACTION_SOURCE).execute();
            }
        });
    }

    @Override
    public void assign(final Alert alert) {
        AssignPopup userSelection = new AssignPopup(this);
        userSelection.setResultListener(new ItemSelectorPopup.ResultListener<User>() {
            @Override
            public void onResult(List<User> users) {

                // A null or empty selection sends no request, and the same holds in addRecipient.
                if (users != null && users.size() > 0) {
                    new AlertAssignHandler(alert, users)
                            .addListeners(new AlertActionListenerWithRefreshDetailsFragment())
                            .withActionSource(ACTION_SOURCE).execute();
                }
            }
        });
    }

    @Override
    public void addRecipient(final Alert alert) {
        AddRecipientPopup userSelection = new AddRecipientPopup(this);
        userSelection.setResultListener(new ItemSelectorPopup.ResultListener<IAutoCompleteItem>() {
            @Override
            public void onResult(List<IAutoCompleteItem> users) {

                if (users != null && users.size() > 0) {
                    new AlertAddRecipientHandler(alert, users)
                            .addListeners(new AlertActionListenerWithRefreshDetailsFragment())
                            .withActionSource(ACTION_SOURCE).execute();
                }
            }
        });
    }

    @Override
    public void takeOwnership(Alert alert) {
        new AlertTakeOwnershipHandler(alert)
                .addListeners(new AlertActionListenerWithRefreshDetailsFragment())
                .withActionSource(ACTION_SOURCE).execute();
    }

    @Override
    public void addNote(final Alert alert) {
        final AddNotePopup addNotePopup = new AddNotePopup(this);
        addNotePopup.setResultListener(new AddNotePopup.ResultListener() {
            @Override
            public void onResult(String note) {
                // A null or empty note sends nothing.
                if (note != null && note.length() > 0) {
                    new AlertAddNoteHandler(alert, note)
                            .addListeners(new AlertActionListenerWithRefreshDetailsFragment())
                            .withActionSource(ACTION_SOURCE).execute();
                }
            }
        });
    }

    @Override
    public void customAction(Alert alert, String name) {
        new AlertCustomActionHandler(alert, name)
                .addListeners(new AlertActionListenerWithRefreshDetailsFragment())
                .withActionSource(ACTION_SOURCE).execute();
    }

    @Override
    public void dismiss() {

    }

    @Override
    public void escalateToNext(Alert alert) {
        // Escalation goes through a UI action object instead of a handler, but it still gets the
        // shared refresh listener.
        new EscalateToNextUIAction(this, alert, ACTION_SOURCE)
                .withListeners(new AlertActionListenerWithRefreshDetailsFragment())
                .execute();
    }

    /**
     * Runs after any alert action succeeds. It redraws the details fragment and puts the first log
     * or note from the response at index 0 of the cached list, so the newest entry is shown on
     * top. It also swaps in the first returned recipient, and it only touches caches whose loaded
     * flag is set.
     */
    private class AlertActionListenerWithRefreshDetailsFragment extends RefreshableListener<IAlertIdentifier, AlertActionResponse> {
        @Override
        public void doOnSuccess(IAlertIdentifier requestedWith, AlertActionResponse response) {
            CrashlyticsUtil.log(Log.INFO, TAG, "alertDetailsUpdated");
            AlertDetailsFragment alertDetailsFragment = getDetailsFragment();
            if (alertDetailsFragment != null) {
                // The response is an action result rather than an Alert, so the redraw reads the
                // alert from the pool by its identifier.
                alertDetailsFragment.refresh(Pools.getAlertPool().getAlert(alertIdentifier));
            }
            // When alertLogsLoaded is true, the logs listener has stored a page and onRefresh has
            // not nulled it since. This is why logs is not null-checked, unlike notes.
            if (alertLogsLoaded) {
                if (response.getLogs() != null && response.getLogs().size() > 0) {
                    logs.getLogs().add(0, response.getLogs().get(0));
                    AlertDetailsLogsFragment logsFragment = getLogsFragment();
                    if (logsFragment != null) {
                        logsFragment.refresh(getLogs());
                    }
                }
            }
            if (alertNotesLoaded) {
                if (notes != null) {
                    if (response.getNotes() != null && response.getNotes().size() > 0) {
                        notes.getNotes().add(0, response.getNotes().get(0));
                        AlertDetailsNotesFragment notesFragment = getNotesFragment();
                        if (notesFragment != null) {
                            notesFragment.refresh(getNotes());
                        }
                    }
                }
            }
            if (alertRecipientsLoaded) {
                if (response.getRecipients() != null && response.getRecipients().size() > 0) {
                    replaceRecipient(response.getRecipients().get(0));
                    AlertDetailsRecipientsFragment recipientsFragment = getRecipientsFragment();
                    if (recipientsFragment != null) {
                        recipientsFragment.refresh(getRecipients());
                    }
                }
            }

            super.doOnSuccess(requestedWith, response);
        }
    }

    /**
     * Matches users by full name and overwrites every match in place. A returned user whose name
     * is not in the cached list is not added.
     */
    private void replaceRecipient(final Recipients.User u) {
        if (recipients != null && recipients.getUsers() != null) {
            for (int i = 0; i < recipients.getUsers().size(); i++) {
                if (recipients.getUsers().get(i).getUserFullName().equals(u.getUserFullName())) {
                    recipients.getUsers().set(i, u);
                }
            }
        }
    }

    /**
     * Uses the get handler, while refreshAlertDetails uses the refresh handler. Both clear
     * alertDetailLoaded first, which blocks the actions and call menu items until the response
     * arrives.
     */
    public void loadAlertDetails() {
        CrashlyticsUtil.log(Log.INFO, TAG, "loadAlertDetails");
        if (alertIdentifier != null) {
            alertDetailLoaded = false;
            new AlertGetHandler(alertIdentifier)
                    .addListeners(new GetAlertListenerWithRefreshDetailsFragment())
                    .withActionSource(ACTION_SOURCE + "_DetailsTabOpen").execute();
        }

    }

    public void refreshAlertDetails() {
        CrashlyticsUtil.log(Log.INFO, TAG, "refreshAlertDetails");
        if (alertIdentifier != null) {
            alertDetailLoaded = false;
            new AlertRefreshHandler(alertIdentifier)
                    .addListeners(new GetAlertListenerWithRefreshDetailsFragment())
                    .withActionSource(ACTION_SOURCE + "_refresh").execute();
        }
    }

    public void loadAlertRecipients(final String cause) {
        CrashlyticsUtil.log(Log.INFO, TAG, "loadAlertRecipients");
        // The cause suffix, such as "_refresh" or "_RecipientTabOpen", is appended to
        // ACTION_SOURCE to mark where the request came from.
        if (alertIdentifier != null) {
            alertRecipientsLoaded = false;
            new AlertGetRecipientsHandler(alertIdentifier)
                    .addListeners(new GetAlertRecipientsListener())
                    .withActionSource(ACTION_SOURCE + cause).execute();
        }

    }

    public void loadAlertNotes(final String cause) {
        CrashlyticsUtil.log(Log.INFO, TAG, "loadAlertNotes");
        if (alertIdentifier != null) {
            // Clearing the flag before sending keeps scroll end from requesting the same page
            // twice while this one is in flight.
            alertNotesLoaded = false;

            String lastKey = "";
            // With no cached page the request is sent without a previous key; otherwise it
            // continues after the cached last key. Logs follow the same rule.
            if (notes != null) {
                lastKey = notes.getLastKey();
            }

            new AlertGetNotesHandler(alertIdentifier, lastKey)
                    .addListeners(new GetAlertNotesListener())
                    .withActionSource(ACTION_SOURCE + cause).execute();
        }
    }

    public void loadAlertLogs(final String cause) {
        CrashlyticsUtil.log(Log.INFO, TAG, "loadAlertLogs");
        if (alertIdentifier != null) {
            alertLogsLoaded = false;

            String lastKey = "";
            if (logs != null) {
                lastKey = logs.getLastKey();
            }
            new AlertGetLogsHandler(alertIdentifier, lastKey)
                    .addListeners(new GetAlertLogsListener())
                    .withActionSource(ACTION_SOURCE + cause).execute();
        }
    }

    private void recipientsUpdated() {
        CrashlyticsUtil.log(Log.INFO, TAG, "recipientsUpdated");
        AlertDetailsRecipientsFragment recipientsFragment = getRecipientsFragment();
        if (recipientsFragment != null) {
            recipientsFragment.refresh(getRecipients());
        }

    }

    /**
     * Replaces the recipient cache wholesale, with no paging, and then redraws the recipients
     * fragment if it is on screen.
     */
    private class GetAlertRecipientsListener extends RefreshableListener<IAlertIdentifier, Recipients> {
        @Override
        public void doOnSuccess(IAlertIdentifier requestedWith, Recipients response) {
            alertRecipientsLoaded = true;
            recipients = response;
            recipientsUpdated();
            super.doOnSuccess(requestedWith, response);
        }
    }

    private void notesUpdated() {
        CrashlyticsUtil.log(Log.INFO, TAG, "notesUpdated");
        AlertDetailsNotesFragment notesFragment = getNotesFragment();
        if (notesFragment != null) {
            notesFragment.refresh(getNotes());
        }

    }


    /**
     * Appends each page to the cache and moves the last key forward. For example, pages of 30 and
     * then 12 notes leave 42 cached, and the 12-item page sets ended. If the final page holds
     * exactly 30, one more request is made, and its shorter reply ends paging. The response's note
     * list must not be null.
     */
    private class GetAlertNotesListener extends RefreshableListener<IAlertIdentifier, AlertNotesResponse> {
        @Override
        public void doOnSuccess(IAlertIdentifier requestedWith, AlertNotesResponse response) {
            alertNotesLoaded = true;
            if (response.getNotes().size() < 30) {
                alertNotesEnded = true;
            }
            if (notes == null) {
                notes = response;
            } else {
                notes.getNotes().addAll(response.getNotes());
                notes.setLastKey(response.getLastKey());
            }
            notesUpdated();

            super.doOnSuccess(requestedWith, response);
        }
    }

    private void logsUpdated() {
        CrashlyticsUtil.log(Log.INFO, TAG, "logsUpdated");
        AlertDetailsLogsFragment logsFragment = getLogsFragment();
        if (logsFragment != null) {
            logsFragment.refresh(getLogs());
        }

    }


    /**
     * Handles log pages in the same way as notes: the first page becomes the cache, later pages
     * are appended with their last key, and a page under 30 entries ends paging.
     */
    private class GetAlertLogsListener extends RefreshableListener<IAlertIdentifier, AlertLogsResponse> {
        @Override
        public void doOnSuccess(IAlertIdentifier requestedWith, AlertLogsResponse response) {
            alertLogsLoaded = true;
            if (response.getLogs().size() < 30) {
                alertLogsEnded = true;
            }
            if (logs == null) {
                logs = response;
            } else {
                logs.getLogs().addAll(response.getLogs());
                logs.setLastKey(response.getLastKey());
            }
            logsUpdated();

            super.doOnSuccess(requestedWith, response);
        }
    }

    /**
     * When details are cached, it redraws from the pool copy; otherwise it starts the first load.
     * The other three tab methods follow the same cache-or-load pattern for their own data.
     */
    public void detailsTabLoaded() {
        CrashlyticsUtil.log(Log.INFO, TAG, "detailsTabLoaded");
        if (alertDetailLoaded) {
            AlertDetailsFragment alertDetailsFragment = getDetailsFragment();
            if (alertDetailsFragment != null) {
                alertDetailsFragment.refresh(Pools.getAlertPool().getAlert(alertIdentifier));
            }
        } else {
            loadAlertDetails();
        }
    }

    public void recipientsTabLoaded() {
        CrashlyticsUtil.log(Log.INFO, TAG, "recipientsTabLoaded");
        if (alertRecipientsLoaded) {
            AlertDetailsRecipientsFragment recipientsFragment = getRecipientsFragment();
            if (recipientsFragment != null) {
                recipientsFragment.refresh(getRecipients());
            }
        } else {
            loadAlertRecipients("_RecipientTabOpen");
        }

    }

    public void notesTabLoaded() {
        if (alertNotesLoaded) {
            AlertDetailsNotesFragment notesFragment = getNotesFragment();
            if (notesFragment != null) {
                notesFragment.refresh(getNotes());
            }
        } else {
            loadAlertNotes("_NotesTabOpen");
        }
    }

    public void logsTabLoaded() {
        CrashlyticsUtil.log(Log.INFO, TAG, "logsTabLoaded");
        if (alertLogsLoaded) {
            AlertDetailsLogsFragment logsFragment = getLogsFragment();
            if (logsFragment != null) {
                logsFragment.refresh(getLogs());
            }
        } else {
            loadAlertLogs("_LogsTabOpen");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashlyticsUtil.log(Log.INFO, TAG, "onOptionsItemSelected");
        if (item.getItemId() == R.id.action_bar_alert_actions) {
            // Alert actions need loaded details and take the pool's alert. Until the details
            // arrive, only a toast is shown.
            if (alertDetailLoaded) {
                final Alert alert = Pools.getAlertPool().getAlert(alertIdentifier);
                new AlertActionsDialog().show(this, alert, this);
            } else {
                OpsGenieToast.show(this, ResourceUtil.getString(R.string.alert_details_are_still_being_fetched), Toast.LENGTH_SHORT);
            }
        } else if (item.getItemId() == R.id.conference_call) {
            if (alertDetailLoaded) {
                askUserToCall();
            } else {
                OpsGenieToast.show(this, ResourceUtil.getString(R.string.alert_details_are_still_being_fetched), Toast.LENGTH_SHORT);
            }
        }

        // Control reaches super for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only the first conference setup is used. Its name and access code form the dialog message,
     * and Join starts the call.
     */
    private void askUserToCall() {
        if (CollectionUtil.isNotEmpty(alertDetail.getConferenceCallSetupList())) {
            AlertDialog.Builder build = OpsGenieAlertDialogBuilder.init(this);

            build.setTitle("" + ResourceUtil.getString(R.string.join_conference_bridge));
            build.setMessage(alertDetail.getConferenceCallSetupList().get(0).getName()
                    + "\nYour Access Code is : " + alertDetail.getConferenceCallSetupList().get(0).getAccessCode())
                    .setPositiveButton(R.string.join,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    startCall();
                                }
                            })
                    .setNegativeButton(android.R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    //Do Nothing
                                }
                            });

            // Showing the dialog can fail once the activity window is no longer valid, so both
            // cases are logged instead of crashing.
            try {
                AlertDialog alert = build.create();
                alert.show();
            } catch (WindowManager.BadTokenException e) {
                ErrorUtil.logException(TAG, "Error dialog can not be shown. This can happen when activity is invalid. There can be a fix where we can implement OpsGenieActivity to manage all activities.");
            } catch (Exception e) {
                ErrorUtil.logException(TAG, "Error dialog can not be shown.", e);
            }
        }
    }

    private void startCall() {
        // Dials the first formatted number of the first setup, passing "," as the URI fragment.
        // The call starts here only when requestPermission returns true; otherwise
        // onRequestPermissionsResult calls startCall again once permission is granted.
        if (CollectionUtil.isNotEmpty(alertDetail.getConferenceCallSetupList().get(0).getFormatedCallNumbers())) {
            String confCallNumber = alertDetail.getConferenceCallSetupList().get(0).getFormatedCallNumbers().get(0);
            if (confCallNumber != null) {
                Uri uri = Uri.fromParts("tel", confCallNumber, ",");
                Intent conferenceCallIntent = new Intent(Intent.ACTION_CALL, uri);

                if (PermissionUtil.requestPermission(this, Manifest.permission.CALL_PHONE, R.string.call_permission_request,
                        CALL_PERMISSION_REQUEST_CODE)) {
                    startActivity(conferenceCallIntent);
                }

            }
        }
    }

    /**
     * These getters return the cached objects themselves, which stay null until their first
     * response.
     */
    public Recipients getRecipients() {
        return recipients;
    }

    public AlertLogsResponse getLogs() {
        return logs;
    }

    public AlertNotesResponse getNotes() {
        return notes;
    }

    public boolean isAlertDetailLoaded() {
        return alertDetailLoaded;
    }


    /**
     * Stores the fetched alert and unlocks the actions menu. It then re-runs menu preparation, so
     * the conference call item can appear, and redraws the details fragment from the pool copy.
     */
    private class GetAlertListenerWithRefreshDetailsFragment extends RefreshableListener<IAlertIdentifier, Alert> {
        @Override
        public void doOnSuccess(IAlertIdentifier requestedWith, Alert response) {

            alertDetailLoaded = true;
            alertDetail = response;
            // building menu is lazily loaded,
            // because Alert detail is still not being fetched before onCreateOptionsMenu being called
            invalidateOptionsMenu();

            AlertDetailsFragment alertDetailsFragment = getDetailsFragment();
            if (alertDetailsFragment != null) {
                alertDetailsFragment.refresh(Pools.getAlertPool().getAlert(alertIdentifier));
            }
            super.doOnSuccess(requestedWith, response);
        }
    }


    /**
     * Each of these getters returns the current fragment only when it has that exact tab type, and
     * null otherwise. Callers use the non-null result to tell which tab is on screen.
     */
    private AlertDetailsFragment getDetailsFragment() {
        OpsGenieBaseFragment currentFragment = getOpsGenieBaseFragment();
        if (currentFragment instanceof AlertDetailsFragment) {
            currentFragment = (AlertDetailsFragment) currentFragment;
        } else {
            currentFragment = null;
        }
        return (AlertDetailsFragment) currentFragment;
    }

    private AlertDetailsRecipientsFragment getRecipientsFragment() {
        OpsGenieBaseFragment currentFragment = getOpsGenieBaseFragment();
        if (currentFragment instanceof AlertDetailsRecipientsFragment) {
            currentFragment = (AlertDetailsRecipientsFragment) currentFragment;
        } else {
            currentFragment = null;
        }
        return (AlertDetailsRecipientsFragment) currentFragment;
    }

    private AlertDetailsNotesFragment getNotesFragment() {
        OpsGenieBaseFragment currentFragment = getOpsGenieBaseFragment();
        if (currentFragment instanceof AlertDetailsNotesFragment) {
            currentFragment = (AlertDetailsNotesFragment) currentFragment;
        } else {
            currentFragment = null;
        }
        return (AlertDetailsNotesFragment) currentFragment;
    }

    private AlertDetailsLogsFragment getLogsFragment() {
        OpsGenieBaseFragment currentFragment = getOpsGenieBaseFragment();
        if (currentFragment instanceof AlertDetailsLogsFragment) {
            currentFragment = (AlertDetailsLogsFragment) currentFragment;
        } else {
            currentFragment = null;
        }
        return (AlertDetailsLogsFragment) currentFragment;
    }

    @Override
    public void onAddTagsClicked(IAlertIdentifier alert, String newTags) {
        // Added tags use the shared action listener, so the details and other cached tabs refresh
        // just as they do for the other actions.
        new AlertAddTagsHandler(alert, newTags)
                .addListeners(new AlertActionListenerWithRefreshDetailsFragment())
                .withActionSource(ACTION_SOURCE).execute();
    }

    @Override
    protected boolean resetRefreshingOnFragmentChange() {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == CALL_PERMISSION_REQUEST_CODE) {
            // Exactly one granted result retries the call. Anything else, including an empty
            // result array, shows the denied message on the base view.
            if (grantResults.length != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Log.i(TAG, "Storage permission was NOT granted.");
                Snackbar.make(opsGenieBaseView, R.string.call_permission_denied,
                        Snackbar.LENGTH_SHORT).show();
            } else {
                Log.i(TAG, "Call permission has now been granted.");
                startCall();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
