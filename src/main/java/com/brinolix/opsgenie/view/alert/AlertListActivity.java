/*
 * Shows a paged, filterable list of alerts and lets the user act on them one at a time (overflow
 * popup menu, swipe gestures, an all-actions dialog) or in bulk through a contextual action mode.
 * Pages are requested by fetchAndAppend, guarded by the isPending flag, and GetListResultListener
 * appends a response only if the filter, saved search id and page number still match the current
 * state, so late answers for an older filter are dropped. Every single or bulk action goes through
 * executeActionWithUndo, which hands the handler's execute call to UndoManager instead of running
 * it at once. Alert pool callbacks remove, insert or redraw rows depending on the current filter,
 * and refreshes arrive through AlertListRefreshObserver. The listeners registered in doOnCreate
 * are removed again in onDestroy.
 */
package com.brinolix.opsgenie.view.alert;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.devspark.robototextview.widget.RobotoTextView;
import com.espian.showcaseview.OnShowcaseEventListener;
import com.espian.showcaseview.ShowcaseView;
import com.espian.showcaseview.targets.Target;
import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.handler.alert.AlertAckHandler;
import com.brinolix.opsgenie.action.handler.alert.AlertAddNoteHandler;
import com.brinolix.opsgenie.action.handler.alert.AlertAddRecipientHandler;
import com.brinolix.opsgenie.action.handler.alert.AlertAssignHandler;
import com.brinolix.opsgenie.action.handler.alert.AlertCloseHandler;
import com.brinolix.opsgenie.action.handler.alert.AlertCustomActionHandler;
import com.brinolix.opsgenie.action.handler.alert.AlertGetListHandler;
import com.brinolix.opsgenie.action.handler.alert.AlertGetSavedSearchListHandler;
import com.brinolix.opsgenie.action.handler.alert.AlertSnoozeHandler;
import com.brinolix.opsgenie.action.handler.alert.AlertTakeOwnershipHandler;
import com.brinolix.opsgenie.action.handler.alert.AlertUnackHandler;
import com.brinolix.opsgenie.action.handler.alert.IActionListener;
import com.brinolix.opsgenie.action.handler.alert.bulk.AbstractAlertBulkActionHandler;
import com.brinolix.opsgenie.action.handler.alert.bulk.AlertBulkAckHandler;
import com.brinolix.opsgenie.action.handler.alert.bulk.AlertBulkAddNoteHandler;
import com.brinolix.opsgenie.action.handler.alert.bulk.AlertBulkAddRecipientHandler;
import com.brinolix.opsgenie.action.handler.alert.bulk.AlertBulkAssignHandler;
import com.brinolix.opsgenie.action.handler.alert.bulk.AlertBulkCloseHandler;
import com.brinolix.opsgenie.action.handler.alert.bulk.AlertBulkEscalateToNextHandler;
import com.brinolix.opsgenie.action.handler.alert.bulk.AlertBulkExecuteCustomActionHandler;
import com.brinolix.opsgenie.action.handler.alert.bulk.AlertBulkSnoozeHandler;
import com.brinolix.opsgenie.action.handler.alert.bulk.AlertBulkTakeOwnershipHandler;
import com.brinolix.opsgenie.action.handler.alert.bulk.AlertBulkUnackHandler;
import com.brinolix.opsgenie.action.prefetch.PrefetchUtil;
import com.brinolix.opsgenie.action.prefetch.pool.IAlertPoolListener;
import com.brinolix.opsgenie.action.prefetch.pool.Pools;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.IAutoCompleteItem;
import com.brinolix.opsgenie.beans.alert.Alert;
import com.brinolix.opsgenie.beans.alert.AlertListPageFilterTuple;
import com.brinolix.opsgenie.beans.alert.SavedSearch;
import com.brinolix.opsgenie.beans.user.Escalation;
import com.brinolix.opsgenie.beans.user.Time;
import com.brinolix.opsgenie.beans.user.User;
import com.brinolix.opsgenie.error.OpsGenieRequestError;
import com.brinolix.opsgenie.util.AlertActionsCalculatorForMenu;
import com.brinolix.opsgenie.util.AppStateUtil;
import com.brinolix.opsgenie.util.BundleUtil;
import com.brinolix.opsgenie.util.CollectionUtil;
import com.brinolix.opsgenie.util.CommonUtilities;
import com.brinolix.opsgenie.util.ErrorUtil;
import com.brinolix.opsgenie.util.IntentUtil;
import com.brinolix.opsgenie.util.ResourceUtil;
import com.brinolix.opsgenie.util.RobotoTypefaceUtil;
import com.brinolix.opsgenie.util.UndoManager;
import com.brinolix.opsgenie.view.OpsGenieBaseActivity;
import com.brinolix.opsgenie.view.actions.EscalateToNextUIAction;
import com.brinolix.opsgenie.view.alert.adapter.AlertListSelectableEndlessAdapter;
import com.brinolix.opsgenie.view.alert.swipeToDismiss.SwipeDismissTouchListener;
import com.brinolix.opsgenie.view.dashboard.DashboardActivity;
import com.brinolix.opsgenie.view.widget.AlertActionsDialog;
import com.brinolix.opsgenie.view.widget.navigationDrawer.LeftNavigationDrawerListener;
import com.brinolix.opsgenie.view.widget.navigationDrawer.NavigationDrawer;
import com.brinolix.opsgenie.view.widget.navigationDrawer.RightNavigationDrawerListener;
import com.brinolix.opsgenie.view.widget.popup.AddNotePopup;
import com.brinolix.opsgenie.view.widget.popup.AddRecipientPopup;
import com.brinolix.opsgenie.view.widget.popup.AssignPopup;
import com.brinolix.opsgenie.view.widget.popup.EscalateToNextPopup;
import com.brinolix.opsgenie.view.widget.popup.ItemSelectorPopup;
import com.brinolix.opsgenie.view.widget.popup.SavedSearchPopup;
import com.brinolix.opsgenie.view.widget.popup.SnoozePopup;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Acts as the swipe callback (row clicks, long clicks, swipe ack/close/all-actions, removal), as
 * an alert pool listener that reacts to state changes, and as the refresh listener that reloads
 * the list on request.
 */
public class AlertListActivity extends OpsGenieBaseActivity implements SwipeDismissTouchListener.SwipeDismissCallback, IAlertPoolListener, AlertListRefreshObserver.IAlertRefreshListener {

    /**
     * Request code for the create screen; onActivityResult refreshes only when this code returns
     * RESULT_OK.
     */
    static final int CREATE_ALERT_REQUEST = 1;
    private String filter;
    private ListView listView;
    private PopupMenu popupMenu;
    private TextView headerTextView;
    private SwipeDismissTouchListener swipeDismissTouchListener;
    /**
     * Action source tags tell the handlers where an action was started: a swipe, the all-actions
     * dialog or the overflow menu; the overflow tag is appended to ACTION_SOURCE without an
     * underscore.
     */
    private final String ACTION_SOURCE_SWIPE = ACTION_SOURCE + "_swipe";
    private final String ACTION_SOURCE_ALL_ACTIONS_DIALOG = ACTION_SOURCE + "_swipeAllActions";
    private final String ACTION_SOURCE_THREE_DOTS = ACTION_SOURCE + "alertList_threeDots";
    private AlertListSelectableEndlessAdapter alertAdapter;
    /**
     * True while a page request is in flight. fetchAndAppend claims it with getAndSet; it is
     * cleared by a matching success, by any request error, or forcibly when paging restarts from
     * page 1.
     */
    private final AtomicBoolean isPending = new AtomicBoolean(false);
    /**
     * Turns false once a page returns fewer than 10 alerts, which stops the scroll listener from
     * asking for more pages until the next restart.
     */
    private final AtomicBoolean keepOnAppending = new AtomicBoolean(true);
    /**
     * Number of the last page appended; 0 before anything is loaded, and the next request always
     * asks for lastPage + 1.
     */
    private int lastPage;
    /**
     * Non-null exactly while bulk selection mode is active: set in onCreateActionMode and cleared
     * in onDestroyActionMode. onClick and onLongClick test it to decide between selecting and
     * navigating.
     */
    private ActionMode bulkActionMode;
    private MultiChoiceModeListener multiChoiceModeListener;
    private ShowcaseView showcaseView;
    private AnimationRunnable animationRunnable;
    /**
     * Starts as null and becomes the empty string whenever a plain filter is chosen. It is sent
     * with every page request and compared with TextUtils.equals, which tolerates null.
     */
    private String savedSearchId;
    private List<SavedSearch> savedSearches;
    /**
     * Keeps the saved-search entry from being added to the navigation drawer more than once.
     */
    private boolean isAddedSavedSearchToMenu = false;

    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate ");
        contentViewResId = R.layout.alert_list;
        super.doOnCreate(savedInstanceState);
        getSavedAlertList();
        listView = (ListView)findViewById(android.R.id.list);
        listView.setFooterDividersEnabled(false);
        // The filter comes from the launching intent's extras. It must be non-empty here, because
        // capitalize reads its first character for the title.
        filter = BundleUtil.getFilter(getIntent().getExtras());
        Log.i(TAG, "onCreate found filter from intent " + filter);
        setTitle(convertFilterToPresentableString(filter, true) + " Alerts");
        AlertListRefreshObserver.getInstance().setListener(this);
        Pools.getAlertPool().addListener(this);
        createHeaderView();
        createEndlessAdapter();
        // While the drawer is open, swipe handling is fully paused; it resumes when the drawer
        // closes.
        navigationDrawer.setNavigationDrawerOpenCloseListener(new NavigationDrawer.NavigationDrawerOpenCloseListener()
        {
            @Override
            public void onOpen()
            {
                swipeDismissTouchListener.fullPause();
            }
            @Override
            public void onClose()
            {
                swipeDismissTouchListener.fullResume();
            }
        });
        AbsListView.OnScrollListener swipeOnScrollListener = createSwipeToDismiss();
        createOnScrollListener(swipeOnScrollListener);
    }

    /**
     * Takes a View so it can serve as a click handler, and opens the create screen for a result
     * under CREATE_ALERT_REQUEST.
     */
    public void goAlertCreateActivity(View view) {
        IntentUtil.startAlertCreateActivity(this, CREATE_ALERT_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any other request code or result is ignored, so cancelling the create screen does not
        // reload anything.
        if (requestCode == CREATE_ALERT_REQUEST && resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    /**
     * Requests the saved searches. The result goes to GetSavedSearchResultListener, which passes
     * it to setSavedSearchList. This runs once on create and again on every onRefresh.
     */
    private void getSavedAlertList() {
        new AlertGetSavedSearchListHandler()
                .addListeners(new GetSavedSearchResultListener())
                .withActionSource(ACTION_SOURCE + "_getSavedSearchList")
                .execute();
    }

    /**
     * Only onSuccess does anything; a null response and request errors leave the cached saved
     * searches unchanged.
     */
    private class GetSavedSearchResultListener implements IActionListener<Void, SavedSearch.SavedSearchWrapper>
    {
        @Override
        public void beforeRemoteDataLoad()
        {
        }

        @Override
        public void afterRemoteDataLoad()
        {
        }

        @Override
        public void onSuccess(Void requestedWith, SavedSearch.SavedSearchWrapper response)
        {
            if(response != null) {
                setSavedSearchList(response.getList());
            }
        }

        @Override
        public void onRequestError(OpsGenieRequestError error)
        {

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onRefresh();
    }

    @Override
    protected void onCreateNavigationDrawer() {
        navigationDrawer = new NavigationDrawer(this, new LeftNavigationDrawerActionListener(), new RightNavigationDrawerListener(), true);
    }

    @Override
    public void onNavigateToDifferentActivity(Class toActivity) {
        if (DashboardActivity.class.equals(toActivity)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy");
        AlertListRefreshObserver.getInstance().removeListener();
        Pools.getAlertPool().removeListener(this);
        if(listView != null) {
            listView.setOnTouchListener(null);
            listView.setOnScrollListener(null);
        }
        if(alertAdapter != null) {
            alertAdapter.setOverflowButtonListener(null);
        }
        if(animationRunnable != null) {
            animationRunnable.setCancelAnimation(true);
        }
        animationRunnable = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        Log.i(TAG, "onResume");
        notifyDataSetChanged();
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        BundleUtil.setFilter(bundle, filter);
        Log.i(TAG, "onSaveInstanceState with bundle" + bundle);
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.i(TAG, "onRestoreInstanceState with bundle" + savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
        changeFilter(BundleUtil.getFilter(savedInstanceState), "_onRestoreInstanceState");
    }

    /**
     * A ListView holds a single scroll listener, so this one wraps the swipe listener's and
     * forwards both callbacks to it first. It also drives endless paging: once the last visible
     * position comes within 2 of the total, the next page is fetched. For example, with
     * totalItemCount 21, firstVisibleItem 12 and visibleItemCount 7, 19 >= 19 triggers a fetch.
     */
    private void createOnScrollListener(final AbsListView.OnScrollListener swipeScrollListener) {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Latch that allows one fetch per visit to the bottom zone; it is reset only when the
            // scroll position leaves that zone.
            private boolean isAlreadyStartedFetchingWithScroll = false;
            // The first onScroll call is skipped for paging, so the initial layout pass cannot
            // start a fetch.
            private boolean isfFirstExecution = true;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                swipeScrollListener.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                swipeScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                // 0 when there are no children. It is negative when the first row is partly
                // scrolled above the list's top edge.
                int topRowVerticalPosition =
                        (listView == null || listView.getChildCount() == 0) ?
                                0 : listView.getChildAt(0).getTop();

                // Swipe-to-dismiss and pull-to-refresh are enabled only when the list is scrolled
                // fully to the top: position 0 is first and its top is not above the edge.
                swipeDismissTouchListener.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
                swipeRefreshLayout.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
                System.out.println(swipeRefreshLayout.isEnabled());
                if (!isfFirstExecution && firstVisibleItem + visibleItemCount >= totalItemCount - 2) { // when scroll to last 2 elements
                    // Fetches only while more pages are expected and no request is pending;
                    // fetchAndAppend repeats the pending check atomically.
                    if (keepOnAppending.get() && !isPending.get()) {
                        if (!isAlreadyStartedFetchingWithScroll) {
                            fetchAndAppend("_scroll");
                            isAlreadyStartedFetchingWithScroll = true;
                        }
                    }
                } else {
                    isAlreadyStartedFetchingWithScroll = false;
                }
                isfFirstExecution = false;
            }
        });
    }

    /**
     * The swipe listener receives this activity as its callback and the refresh layout it must
     * coordinate with. It becomes the list's touch listener, and its scroll listener is returned
     * so createOnScrollListener can chain it.
     */
    private AbsListView.OnScrollListener createSwipeToDismiss() {
        swipeDismissTouchListener = new SwipeDismissTouchListener(
                listView,
                AlertListActivity.this);
        swipeDismissTouchListener.setSwipeRefreshLayout(swipeRefreshLayout);
        listView.setOnTouchListener(swipeDismissTouchListener);
        AbsListView.OnScrollListener swipeOnScrollListener = swipeDismissTouchListener.makeScrollListener();
        return swipeOnScrollListener;
    }

    @Override
    public void onRefresh() { // refresh all alert pools
        AlertListRefreshObserver.getInstance().refreshAlertList(ACTION_SOURCE, savedSearchId);
        getSavedAlertList();
    }

    @Override
    public void refreshAlertList() { // only refresh self
        getAlertListFromStart("_refresh");
    }

    @Override
    public String getFilter() {
        return filter;
    }

    /**
     * Restarts paging. lastPage 0 makes the next request ask for page 1. isPending is forced false
     * so a request still in flight cannot block the new one, and that request's late reply fails
     * the page check: an old page 3 arrives with lastPage 0, 0 + 1 != 3, so it is ignored. The
     * adapter is not cleared here; the old rows stay visible until page 1 arrives.
     */
    private void getAlertListFromStart(String cause) {
        headerTextView.setText(ResourceUtil.getString(R.string.loading));
        headerTextView.setVisibility(View.VISIBLE);
        lastPage = 0;
        keepOnAppending.set(true);
        isPending.set(false);
        fetchAndAppend(cause);
    }

    /**
     * Builds the list's header row: a centred status text used for the loading, empty and failure
     * messages. Because it is added as a header, it takes list position 0 ahead of all alerts.
     */
    private void createHeaderView() {
        LinearLayout wrapper = new LinearLayout(this);
        AbsListView.LayoutParams listParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wrapper.setLayoutParams(listParams);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.setGravity(Gravity.CENTER_HORIZONTAL);

        headerTextView = new RobotoTextView(this);
        int fourDpPadding = CommonUtilities.convertDpToPx(8);
        headerTextView.setPadding(fourDpPadding, fourDpPadding, fourDpPadding, fourDpPadding);
        RobotoTypefaceUtil.setRobotoLight(headerTextView);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerTextView.setLayoutParams(params);
        wrapper.addView(headerTextView);
        headerTextView.setText(ResourceUtil.getString(R.string.loading));
        headerTextView.setVisibility(View.VISIBLE);
        listView.addHeaderView(wrapper);
    }

    /**
     * The overflow button listener is attached in a post to the list's message queue, after the
     * adapter has been set. A tap on a row's overflow button opens showPopupMenu for that row's
     * alert.
     */
    private void createEndlessAdapter() {
        alertAdapter = new AlertListSelectableEndlessAdapter(this,
                R.layout.alert_list_item);

        listView.setAdapter(alertAdapter);
        listView.post(new Runnable() {
            @Override
            public void run() {
                alertAdapter.setOverflowButtonListener(new AlertListSelectableEndlessAdapter.OverflowButtonListener() {
                    @Override
                    public void onClick(View v, final Alert alert) {
                        showPopupMenu(v, alert);
                    }
                });
            }
        });
    }

    /**
     * Only one popup exists at a time: while popupMenu is non-null, further overflow taps are
     * ignored, and dismissing the popup clears the field. The inflated menu is trimmed by
     * AlertActionsCalculatorForMenu to the actions valid for this alert. Built-in items call the
     * single-alert helpers, after a popup has collected input where one is needed. Any other item
     * is treated as a custom action named by its title.
     */
    private void showPopupMenu(View v, final Alert alert) {
        if(popupMenu == null) {
            popupMenu = new PopupMenu(this, v);
            popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
                @Override
                public void onDismiss(PopupMenu menu) {
                    popupMenu = null;
                }
            });
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.actions_menu_ack) {
                        ack(alert, ACTION_SOURCE_THREE_DOTS);
                    } else if (item.getItemId() == R.id.actions_menu_unack) {
                        unack(alert, ACTION_SOURCE_THREE_DOTS);
                    } else if (item.getItemId() == R.id.actions_menu_snooze) {
                        new SnoozePopup(AlertListActivity.this, OpsGenieApplication.getTimeZoneInfo()).withSnoozeListener(new SnoozePopup.OnSnoozeListener() {
                            @Override
                            public void onSnooze(Time snoozeUntilTime) {
                                snooze(alert, snoozeUntilTime, ACTION_SOURCE_THREE_DOTS);
                            }
                        });
                    } else if (item.getItemId() == R.id.actions_menu_assign) {
                        final AssignPopup userSelection = new AssignPopup(AlertListActivity.this);
                        userSelection.setResultListener(new ItemSelectorPopup.ResultListener<User>() {
                            @Override
                            public void onResult(List<User> users) {
                                // A null or empty user selection starts no action.
                                if (users != null && users.size() > 0) {
                                    assign(alert, users, ACTION_SOURCE_THREE_DOTS);
                                }
                            }
                        });
                    } else if (item.getItemId() == R.id.actions_menu_escalate_to_next) {
                        new EscalateToNextUIAction(AlertListActivity.this, alert, ACTION_SOURCE_THREE_DOTS).withUndo().execute();
                    } else if (item.getItemId() == R.id.actions_menu_add_recipient) {
                        final AddRecipientPopup userSelection = new AddRecipientPopup(AlertListActivity.this);
                        userSelection.setResultListener(new ItemSelectorPopup.ResultListener<IAutoCompleteItem>() {
                            @Override
                            public void onResult(List<IAutoCompleteItem> users) {
                                // As with assign, nothing is sent unless at least one recipient
                                // was picked.
                                if (users != null && users.size() > 0) {
                                    addRecipient(alert, users, ACTION_SOURCE_THREE_DOTS);
                                }
                            }
                        });
                    } else if (item.getItemId() == R.id.actions_menu_close) {
                        close(alert, ACTION_SOURCE_THREE_DOTS);
                    } else if (item.getItemId() == R.id.actions_menu_take_ownership) {
                        takeOwnership(alert, ACTION_SOURCE_THREE_DOTS);
                    } else if (item.getItemId() == R.id.actions_menu_add_note) {
                        final AddNotePopup addNotePopup = new AddNotePopup(AlertListActivity.this);
                        addNotePopup.setResultListener(new AddNotePopup.ResultListener() {
                            @Override
                            public void onResult(String noteString) {
                                // A null or empty note is ignored.
                                if (noteString != null && noteString.length() > 0) {
                                    addNote(alert, noteString, ACTION_SOURCE_THREE_DOTS);
                                }
                            }
                        });
                    } else {
                        // Custom actions have no fixed id, so the menu item's visible title is
                        // passed as the action name to AlertCustomActionHandler.
                        executeAction(alert, item.getTitle().toString(), ACTION_SOURCE_THREE_DOTS);
                    }
                    Log.i(TAG, "menu item action " + alert);
                    return false;
                }
            });
            popupMenu.getMenuInflater().inflate(R.menu.actions_menu, popupMenu.getMenu());
            new AlertActionsCalculatorForMenu().addAlert(alert).setAvailableMenuActions(popupMenu.getMenu());
            popupMenu.show();
        }
    }

    /**
     * Uses the default "_changeFilter" action source.
     */
    private void changeFilter(String newFilter) {
        changeFilter(newFilter, "_changeFilter");
    }

    /**
     * The saved-search value always reloads, even when it is already current, because several
     * saved searches share that one filter value and savedSearchId tells them apart. Other values
     * reload only when they differ from the current filter; they also clear savedSearchId to ""
     * and reset the title. For example, open to open reloads nothing, while open to closed
     * retitles and reloads. Swiping is resumed in every case.
     */
    private void changeFilter(String newFilter, String actionSource) {
        Log.i(TAG, "changeFilter " + newFilter);
        if("savedSearchAlerts".equals(newFilter)) {
            getAlertList(newFilter);
        }
        else if(!filter.equals(newFilter)) {
            setTitle(convertFilterToPresentableString(newFilter, true) + " " + ResourceUtil.getString(com.brinolix.opsgenie.R.string.alerts));
            savedSearchId = "";
            getAlertList(newFilter);
        }
        swipeDismissTouchListener.fullResume();
    }



    /**
     * The filter field is updated at once, so replies still in flight for the old filter fail the
     * filter check in GetListResultListener. The list jumps to the top, and the clear and reload
     * are posted to the UI queue.
     */
    private void getAlertList(String newFilter) {
        filter = newFilter;
        listView.setSelectionFromTop(0, 0);
        listView.post(new Runnable() {
            @Override
            public void run() {
                alertAdapter.clear();
                getAlertListFromStart("_filterChange");
            }
        });
    }

    /**
     * getAndSet checks and claims the pending flag in one step, so a second call made while a
     * request is in flight does nothing. The request carries the current filter, the page after
     * lastPage and the saved search id; cause is appended to the action source to show what
     * triggered the fetch.
     */
    private void fetchAndAppend(String cause) {
        if(!isPending.getAndSet(true)) {
            new AlertGetListHandler(new AlertListPageFilterTuple(filter, lastPage + 1, savedSearchId))
                .addListeners(new GetListResultListener())
                .withActionSource(ACTION_SOURCE + cause).execute();
        }
    }

    /**
     * Each request gets its own listener instance. The field initializer copies savedSearchId when
     * fetchAndAppend creates the listener, so the reply is compared with the id that was actually
     * sent.
     */
    private class GetListResultListener extends RefreshableListener<AlertListPageFilterTuple, List<Alert>> {

        private final String requestedSavedSearchId = savedSearchId;

        private GetListResultListener() {
            super();
        }

        @Override
        public void doOnSuccess(final AlertListPageFilterTuple requestedWith, final List<Alert> response) {
            listView.post(new Runnable() {
                @Override
                public void run() {
                    if (requestedWith.getFilter().equals(filter) && TextUtils.equals(requestedSavedSearchId, savedSearchId) && lastPage + 1 == requestedWith.getPage()) {
                        lastPage = requestedWith.getPage();
                        // Page 1 replaces the old rows that were kept visible during a refresh or
                        // filter change.
                        if (lastPage == 1) {
                            alertAdapter.clear();
                        }
                        alertAdapter.appendAlerts(response);
                        isPending.set(false);
                        // A short page ends paging: 7 alerts means no page 4 is requested after
                        // page 3. A null response leaves keepOnAppending unchanged.
                        if (response != null && response.size() < 10) {
                            keepOnAppending.set(false);
                        }
                        // Sets the header text: the empty message (a general one for All, a typed
                        // one otherwise), then a failure message if the prefetch layer reported an
                        // error for this filter, otherwise the header is hidden.
                        if (alertAdapter.getCount() == 0) {
                            if(filter.equals("All"))
                            {
                                headerTextView.setText(ResourceUtil.getString(R.string.alert_list_you_have_no_alert));
                            }else
                            {
                                headerTextView.setText(ResourceUtil.getString(R.string.alert_list_you_have_no_alert_with_type, convertFilterToPresentableString(filter, false)));
                            }
                        }else if(PrefetchUtil.isErrorOccurredWhenFetching(filter)){
                            headerTextView.setText(ResourceUtil.getString(R.string.alert_list_loading_fail, convertFilterToPresentableString(filter, false)));
                        }
                        else {
                            headerTextView.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }

        @Override
        public void doOnRequestError(OpsGenieRequestError error) {
            listView.post(new Runnable() {
                @Override
                public void run() {
                    isPending.set(false);
                    headerTextView.setText(ResourceUtil.getString(R.string.alert_list_loading_fail, convertFilterToPresentableString(filter, false)));
                    headerTextView.setVisibility(View.VISIBLE);
                }
            });
        }

    }

    /**
     * Like the other single-alert helpers below, this builds the undo text from the alert's
     * message and wraps a handler tagged with the given action source.
     */
    private void ack(Alert alert, String actionSource) {
        executeActionWithUndo(alert.getMessage() + " will be acked. ", new AlertAckHandler(alert).withActionSource(actionSource));
    }

    private void unack(Alert alert, String actionSource) {
        executeActionWithUndo(alert.getMessage() + " will be unacked. ", new AlertUnackHandler(alert).withActionSource(actionSource));
    }

    private void snooze(Alert alert, Time snoozeUntilTime, String actionSource) {
        executeActionWithUndo(alert.getMessage() + " will be snoozed until . ", new AlertSnoozeHandler(alert, snoozeUntilTime).withActionSource(actionSource));
    }

    private void close(Alert alert, String actionSource) {
        executeActionWithUndo(alert.getMessage() + " will be closed. ", new AlertCloseHandler(alert).withActionSource(actionSource));
    }

    private void executeAction(Alert alert, String action, String actionSource) {
        executeActionWithUndo(action + " action will be executed on " + alert.getMessage(), new AlertCustomActionHandler(alert, action).withActionSource(actionSource));
    }

    /**
     * The handler does not run here; it runs only when UndoManager calls the listener's
     * executeAction. Every single-alert and bulk action in this screen passes through this method.
     */
    private void executeActionWithUndo(String undoText, final AbstractActionHandler actionHandler) {
        UndoManager.show(new UndoManager.UndoListener() {
            @Override
            public void executeAction() {
                actionHandler.execute();
            }
        }, undoText, this);
    }

    /**
     * Bulk handlers are always tagged with the plain ACTION_SOURCE. The action mode is finished
     * right after the action is queued, which clears every selection through onDestroyActionMode;
     * the handler already holds its identifier list.
     */
    private void executeBulkActionWithUndo(String undoText, final AbstractAlertBulkActionHandler actionHandler) {
        executeActionWithUndo(undoText, actionHandler.withActionSource(ACTION_SOURCE));
        bulkActionMode.finish();
    }

    private void assign(Alert alert, List<User> users, String actionSource) {
        executeActionWithUndo(alert.getMessage() + " will be assigned. ", new AlertAssignHandler(alert, users).withActionSource(actionSource));
    }

    private void addRecipient(Alert alert, List<IAutoCompleteItem> users, String actionSource) {
        executeActionWithUndo("Recipients will be added to " + alert.getMessage(), new AlertAddRecipientHandler(alert, users).withActionSource(actionSource));
    }

    private void takeOwnership(Alert alert, String actionSource) {
        executeActionWithUndo("Ownership of " + alert.getMessage() + " will be taken.", new AlertTakeOwnershipHandler(alert).withActionSource(actionSource));
    }

    private void addNote(Alert alert, String noteString, String actionSource) {
        executeActionWithUndo("Note will be added to " + alert.getMessage(), new AlertAddNoteHandler(alert, noteString).withActionSource(actionSource));
    }

    /**
     * Shows the all-actions dialog for one alert and returns whether it was shown; the swipe
     * callback selects the row only when this is true. Each dialog callback routes to the matching
     * single-alert helper with the dialog's action source, and dismissing the dialog clears all
     * row selections.
     */
    private boolean allActions(final Alert alert) {
        AlertActionsDialog dialog = new AlertActionsDialog();
        boolean result = dialog.show(this, alert, new AlertActionsDialog.Callback() {

            @Override
            public void ack(Alert alert) {
                AlertListActivity.this.ack(alert, ACTION_SOURCE_ALL_ACTIONS_DIALOG);
            }

            @Override
            public void unack(Alert alert) {
                AlertListActivity.this.unack(alert, ACTION_SOURCE_ALL_ACTIONS_DIALOG);
            }

            @Override
            public void snooze(final Alert alert) {
                new SnoozePopup(AlertListActivity.this, OpsGenieApplication.getTimeZoneInfo()).withSnoozeListener(new SnoozePopup.OnSnoozeListener() {
                    @Override
                    public void onSnooze(Time snoozeUntilTime) {
                        AlertListActivity.this.snooze(alert, snoozeUntilTime, ACTION_SOURCE_ALL_ACTIONS_DIALOG);
                    }
                });
            }

            @Override
            public void close(Alert alert) {
                AlertListActivity.this.close(alert, ACTION_SOURCE_ALL_ACTIONS_DIALOG);
            }

            @Override
            public void assign(final Alert alert) {
                final AssignPopup userSelection = new AssignPopup(AlertListActivity.this);
                userSelection.setResultListener(new ItemSelectorPopup.ResultListener<User>() {
                    @Override
                    public void onResult(List<User> users) {
                        if (users != null && users.size() > 0) {
                            AlertListActivity.this.assign(alert, users, ACTION_SOURCE_ALL_ACTIONS_DIALOG);
                        }
                    }
                });
            }

            @Override
            public void addRecipient(final Alert alert) {
                final AddRecipientPopup userSelection = new AddRecipientPopup(AlertListActivity.this);
                userSelection.setResultListener(new ItemSelectorPopup.ResultListener<IAutoCompleteItem>() {
                    @Override
                    public void onResult(List<IAutoCompleteItem> users) {
                        if (users != null && users.size() > 0) {
                            AlertListActivity.this.addRecipient(alert, users, ACTION_SOURCE_ALL_ACTIONS_DIALOG);
                        }
                    }
                });
            }

            @Override
            public void takeOwnership(final Alert alert) {
                AlertListActivity.this.takeOwnership(alert, ACTION_SOURCE_ALL_ACTIONS_DIALOG);
            }

            @Override
            public void addNote(final Alert alert) {
                final AddNotePopup addNotePopup = new AddNotePopup(AlertListActivity.this);
                addNotePopup.setResultListener(new AddNotePopup.ResultListener() {
                    @Override
                    public void onResult(String noteString) {
                        if (noteString != null && noteString.length() > 0) {
                            AlertListActivity.this.addNote(alert, noteString, ACTION_SOURCE_ALL_ACTIONS_DIALOG);
                        }
                    }
                });
            }

            @Override
            public void customAction(Alert alert, String action) {
                AlertListActivity.this.executeAction(alert, action, ACTION_SOURCE_ALL_ACTIONS_DIALOG);
            }

            @Override
            public void escalateToNext(Alert alert) {
                new EscalateToNextUIAction(AlertListActivity.this, alert, ACTION_SOURCE_ALL_ACTIONS_DIALOG).withUndo().execute();
            }

            @Override
            public void dismiss() {
                alertAdapter.removeAllSelections();
            }

        });
        return result;
    }

    @Override
    public void alertAcked(Alert alert) {
        if (filter.equals("unacked") || filter.equals("notseen")) {
            dismissViewUsingAlert(alert);
            return;
        }
        alertAdapter.notifyDataSetChanged();
    }

    @Override
    public void alertUnacked(Alert alert) {
        if (filter.equals("closed") || filter.equals("notseen")) {
            dismissViewUsingAlert(alert);
        } else if (filter.equals("unacked")) {
            insertAlertToAdapter(alert);
        } else {
            alertAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void alertClosed(Alert alert) {
        if (filter.equals("open") || filter.equals("unacked") || filter.equals("notseen")) {
            dismissViewUsingAlert(alert);
        } else if (filter.equals("closed")) {
            insertAlertToAdapter(alert);
        } else {
            alertAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void alertSeen(Alert alert) {
        if (filter.equals("notseen")) {
            dismissViewUsingAlert(alert);
        }
    }

    @Override
    public void alertUpdated(Alert alert) {
        alertAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRemove(View view) {
        AlertListSelectableEndlessAdapter.ViewHolder holder = (AlertListSelectableEndlessAdapter.ViewHolder) view.getTag();
        removeAlertFromAdapter(holder.getAlert());
    }

    /**
     * Nothing happens when the alert is not in the adapter. If its row is not on screen, the alert
     * is removed from the data directly; otherwise the visible row and its position go to the
     * swipe listener to animate out.
     */
    private void dismissViewUsingAlert(Alert alert) {
        int removePos = alertAdapter.getPosition(alert);
        if (removePos >= 0) {
            View view = findViewForAlert(alert);
            if (view == null) {
                removeAlertFromAdapter(alert);
            } else {
                swipeDismissTouchListener.dismiss(view, removePos, true);
            }
        }
    }

    /**
     * When the last row goes, the header comes back with the typed empty message for the current
     * filter.
     */
    private void removeAlertFromAdapter(Alert alert) {
        alertAdapter.remove(alert);
        if (alertAdapter.getCount() == 0) {
            headerTextView.setVisibility(View.VISIBLE);
            headerTextView.setText(ResourceUtil.getString(R.string.alert_list_you_have_no_alert_with_type, convertFilterToPresentableString(filter, false)));
        }
    }

    /**
     * The header is hidden because the list now holds at least one alert.
     */
    private void insertAlertToAdapter(Alert alert) {
        alertAdapter.insert(alert);
        headerTextView.setVisibility(View.GONE);
    }

    /**
     * Scans only the children currently on screen, from child index 1, and matches by alert id.
     * Each scanned child's tag must be a ViewHolder. Returns null for a null alert or when no
     * visible row matches.
     */
    private View findViewForAlert(Alert alertToSearch) {
        View view;
        if (alertToSearch != null) {
            for (int i = 1; i < listView.getChildCount(); i++) {
                view = listView.getChildAt(i);
                AlertListSelectableEndlessAdapter.ViewHolder holder = (AlertListSelectableEndlessAdapter.ViewHolder) view.getTag();
                if (holder.getAlert().getId().equals(alertToSearch.getId())) {
                    return view;
                }
            }
        }
        return null;
    }

    /**
     * For example, unacked with true gives Unacked, and All with false gives all.
     */
    private static String convertFilterToPresentableString(String filter, boolean shouldMakeFirstCharUpperCase) {
        return shouldMakeFirstCharUpperCase ? capitalize(filter) : filter.toLowerCase();
    }

    /**
     * Only the first character is upper-cased; the rest is kept as is. An empty string throws
     * StringIndexOutOfBoundsException.
     */
    private static String capitalize(String s) {
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getMenuInflater().inflate(R.menu.action_bar_menu_with_tutorial, menu);
        } else {
            getMenuInflater().inflate(R.menu.action_bar_menu, menu);
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean result = true;
        if (menuItem.getItemId() == android.R.id.home) {
            if (navigationDrawer != null) {
                if (navigationDrawer.isSecondaryMenuShowing()) {
                    navigationDrawer.showMenu();
                    swipeDismissTouchListener.fullPause();
                } else {
                    if (navigationDrawer.isMenuShowing()) {
                        swipeDismissTouchListener.fullResume();
                    } else {
                        swipeDismissTouchListener.fullPause();
                    }
                    navigationDrawer.toggle();
                }
            }
        } else if (menuItem.getItemId() == R.id.action_bar_tutorial) {
            if (showcaseView == null) {
                createShowcaseView();
            }
        } else {
            result = super.onOptionsItemSelected(menuItem);
        }
        return result;
    }

    @Override
    public boolean doOnBackPressed() {
        boolean result = false;
        if (!AppStateUtil.isActivityOpen(DashboardActivity.class)) {
            IntentUtil.startDashboardActivity(AlertListActivity.this);
            finish();
            result = true;
        }
        return result;
    }

    /**
     * Maps the drawer buttons to filter strings. The pool callbacks and the header texts compare
     * the filter against these same literal values.
     */
    public class LeftNavigationDrawerActionListener extends LeftNavigationDrawerListener {

        @Override
        public void onButtonClick() {

        }

        @Override
        public void onAllAlertsButtonClick() {
            changeFilter("All");
        }

        @Override
        public void onOpenAlertsButtonClick() {
            changeFilter("open");
        }

        @Override
        public void onClosedAlertsButtonClick() {
            changeFilter("closed");
        }

        @Override
        public void onUnackedAlertsButtonClick() {
            changeFilter("unacked");
        }

        @Override
        public void onNotSeenAlertsButtonClick() {
            changeFilter("notseen");
        }

        @Override
        public void onSavedSearchButtonClick() {
            final SavedSearchPopup savedSearchPopup = new SavedSearchPopup(AlertListActivity.this, savedSearches);
            savedSearchPopup.setResultListener(new SavedSearchPopup.ResultListener() {
                @Override
                public void onResult(SavedSearch savedSearch) {
                    if(savedSearch != null) {
                        if(!savedSearch.getId().equals(savedSearchId)) {
                            savedSearchId = savedSearch.getId();
                            String savedSearchName = savedSearch.getName();
                            Pools.getSavedSearchAlertsPool().clearPool();
                            if(!TextUtils.isEmpty(savedSearchName)) {
                                setTitle(convertFilterToPresentableString(savedSearchName, true));
                            }
                            else {
                                setTitle(convertFilterToPresentableString("Saved Search List", true));
                            }
                            changeFilter("savedSearchAlerts");
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onNavigationDrawerClose() {
        swipeDismissTouchListener.fullResume();
    }

    public void notifyDataSetChanged()
    {
        alertAdapter.notifyDataSetChanged();
    }

    @Override
    public void allActions(ListView listView, View view, int position) {
        Alert alert = getAlertFromViewForAction(view, "show all actions");
        if (alert != null && allActions(alert)) {
            checkAlert(position);
        }
        if(showcaseView != null) {
            showcaseView.hide();
        }
    }

    @Override
    public void ack(ListView parent, View view) {
        Alert alert = getAlertFromViewForAction(view, "ack");
        if (alert != null) {
            ack(alert, ACTION_SOURCE_SWIPE);
        }
        if(showcaseView != null) {
            showcaseView.hide();
        }
    }

    @Override
    public void close(ListView parent, View view) {
        Alert alert = getAlertFromViewForAction(view, "close");
        if (alert != null) {
            close(alert, ACTION_SOURCE_SWIPE);
        }
        if(showcaseView != null) {
            showcaseView.hide();
        }
    }

    /**
     * Returns null when the view, its tag or the holder's alert is missing, and logs which action
     * could not run along with all three values, so callers only need a null check.
     */
    private Alert getAlertFromViewForAction(View view, String action) {
        AlertListSelectableEndlessAdapter.ViewHolder holder = null;
        Alert alert = null;
        if (view != null) {
            holder = (AlertListSelectableEndlessAdapter.ViewHolder) view.getTag();
            if (holder != null) {
                alert = holder.getAlert();
            }
        }
        if (alert == null) {
            ErrorUtil.logException(TAG, "getAlertFromViewForAction alert is null , Can't " + action + " alert! view: " + view + " view holder: " + holder + " alert: " + alert);
            alert = null;
        }
        return alert;
    }

    @Override
    public void onClick(View view, int position) {
        if(bulkActionMode != null)
        {
            checkAlert(position);
            bulkActionMode.invalidate();
        }
        else if(UndoManager.isUndoShowing()){
            UndoManager.hideUndo();
        }else {
            Log.i(TAG, "navigating to details of alert " + AlertListSelectableEndlessAdapter.getAlert(view));
            IntentUtil.startAlertDetailsActivity(AlertListActivity.this, AlertListSelectableEndlessAdapter.getAlert(view));
        }
    }

    /**
     * The listener is created before checkAlert so its calculator records the first alert.
     * startSupportActionMode then calls onCreateActionMode, which sets bulkActionMode. No mode
     * starts when the position has no alert.
     */
    @Override
    public void onLongClick(View view, int position) {
        // A long press outside bulk mode starts it. Inside bulk mode it toggles the row and
        // refreshes the action mode.
        if (bulkActionMode == null) {
            Alert alert = alertAdapter.getItem(position);
            if (alert != null) {
                multiChoiceModeListener = new MultiChoiceModeListener();
                checkAlert(position);
                startSupportActionMode(multiChoiceModeListener);
            }
        }
        else
        {
            checkAlert(position);
            bulkActionMode.invalidate();
        }
    }

    @Override
    public void onResetStatusBarColor(View view) {
        alertAdapter.resetStatusBarColorOfView(AlertListActivity.this, view);
    }

    /**
     * Lives for one action mode. Its calculator collects the selected alerts through checkedAlert,
     * and the menu is rebuilt from it on create and on every prepare, so only actions valid for
     * the whole selection appear.
     */
    private class MultiChoiceModeListener implements ActionMode.Callback {

        private AlertActionsCalculatorForMenu actionCalculator = new AlertActionsCalculatorForMenu();

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            menu.clear();
            createMenu(menu);
            mode.setTitle(ResourceUtil.getString(R.string.select_alerts));
            mode.setSubtitle(ResourceUtil.getString(R.string.one_alert_selected));
            swipeDismissTouchListener.setActionModeOn(true);
            bulkActionMode = mode;
            return true;
        }

        public void checkedAlert(Alert alert , boolean check)
        {
            if(check)
            {
                actionCalculator.addAlert(alert);
            }
            else
            {
                actionCalculator.removeAlert(alert);
            }
        }

        private void createMenu(Menu menu)
        {
            getMenuInflater().inflate(R.menu.actions_menu, menu);
            actionCalculator.setAvailableMenuActions(menu);
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            int checkedCount = alertAdapter.getSelectedCount();
            menu.clear();
            createMenu(menu);
            switch (checkedCount) {
                case 0:
                    bulkActionMode.finish();
                    break;
                case 1:
                    bulkActionMode.setSubtitle(ResourceUtil.getString(R.string.one_alert_selected));
                    break;
                default:
                    bulkActionMode.setSubtitle(ResourceUtil.getString(R.string.alerts_selected, Integer.toString(checkedCount)));
                    break;
            }
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // The selection is captured in a final list, so popup callbacks that run later still
            // act on the alerts selected when the item was tapped. A null or empty selection does
            // nothing, and true is returned in every case.
            final List<IAlertIdentifier> alertIdentifiers = alertAdapter.getSelectedAlerts();

            if (alertIdentifiers != null && !alertIdentifiers.isEmpty()) {
                switch (item.getItemId()) {
                    case R.id.actions_menu_ack:
                        AlertListActivity.this.executeBulkActionWithUndo(alertIdentifiers.size() + " alerts will be acked. ", new AlertBulkAckHandler(alertIdentifiers));
                        break;

                    case R.id.actions_menu_unack:
                        AlertListActivity.this.executeBulkActionWithUndo(alertIdentifiers.size() + " alerts will be unacked. ", new AlertBulkUnackHandler(alertIdentifiers));
                        break;

                    case R.id.actions_menu_close:
                        AlertListActivity.this.executeBulkActionWithUndo(alertIdentifiers.size() + " alerts will be closed. ", new AlertBulkCloseHandler(alertIdentifiers));
                        break;

                    case R.id.actions_menu_snooze:
                        new SnoozePopup(AlertListActivity.this, OpsGenieApplication.getTimeZoneInfo()).withSnoozeListener(new SnoozePopup.OnSnoozeListener() {
                            @Override
                            public void onSnooze(Time snoozeUntilTime) {
                                AlertListActivity.this.executeBulkActionWithUndo(alertIdentifiers.size() + " alerts will be snoozed until . ", new AlertBulkSnoozeHandler(alertIdentifiers, snoozeUntilTime));
                            }
                        });
                        break;

                    case R.id.actions_menu_assign:
                        final AssignPopup userSelection = new AssignPopup(AlertListActivity.this);
                        userSelection.setResultListener(new ItemSelectorPopup.ResultListener<User>() {
                            @Override
                            public void onResult(List<User> users) {
                                AlertListActivity.this.executeBulkActionWithUndo(alertIdentifiers.size() + " alerts will be assigned. ", new AlertBulkAssignHandler(alertIdentifiers, users));
                                // The result listener is cleared after its first result, so a
                                // second callback cannot queue the same bulk action again.
                                userSelection.setResultListener(null);
                            }
                        });
                        break;

                    case R.id.actions_menu_escalate_to_next:
                        // The escalate popup is offered the union of escalation ids across the
                        // selection; the HashSet drops ids shared by several alerts, so alerts
                        // with e1, e2 and e2 give {e1, e2}. Each selected identifier must be an
                        // Alert for the cast to work.
                        Set<String> escalationIds = new HashSet<>();
                        for (IAlertIdentifier alertIdentifier : alertIdentifiers) {
                            escalationIds.addAll(((Alert) alertIdentifier).getEscalationIds());
                        }

                        final EscalateToNextPopup escalateToNextPopup = new EscalateToNextPopup(AlertListActivity.this, escalationIds);
                        escalateToNextPopup.setResultListener(new ItemSelectorPopup.ResultListener<Escalation>() {
                            @Override
                            public void onResult(List<Escalation> users) {
                                // Only the first escalation in the popup's result is used for the
                                // bulk escalation.
                                AlertListActivity.this.executeBulkActionWithUndo(alertIdentifiers.size() + " alerts will be escalated to the next level. ", new AlertBulkEscalateToNextHandler(alertIdentifiers, users.get(0)));
                                escalateToNextPopup.setResultListener(null);
                            }
                        });
                        break;

                    case R.id.actions_menu_take_ownership:
                        AlertListActivity.this.executeBulkActionWithUndo("Ownership of " + alertIdentifiers.size() + " alerts will be taken.", new AlertBulkTakeOwnershipHandler(alertIdentifiers));
                        break;

                    case R.id.actions_menu_add_recipient:
                        final AddRecipientPopup userSelectionRecipient = new AddRecipientPopup(AlertListActivity.this);
                        userSelectionRecipient.setResultListener(new ItemSelectorPopup.ResultListener<IAutoCompleteItem>() {
                            @Override
                            public void onResult(List<IAutoCompleteItem> users) {
                                AlertListActivity.this.executeBulkActionWithUndo("Recipient will be added to " + alertIdentifiers.size() + " alerts.", new AlertBulkAddRecipientHandler(alertIdentifiers, users));
                                userSelectionRecipient.setResultListener(null);
                            }
                        });
                        break;

                    case R.id.actions_menu_add_note:
                        final AddNotePopup addNotePopup = new AddNotePopup(AlertListActivity.this);
                        addNotePopup.setResultListener(new AddNotePopup.ResultListener() {
                            @Override
                            public void onResult(String noteString) {
                                // A null or empty note queues nothing and keeps the listener, so
                                // the popup can still deliver a real note.
                                if (noteString != null && noteString.length() > 0) {
                                    AlertListActivity.this.executeBulkActionWithUndo("Note will be added to " + alertIdentifiers.size() + " alerts. ", new AlertBulkAddNoteHandler(alertIdentifiers, noteString));
                                    addNotePopup.setResultListener(null);
                                }
                            }
                        });
                        break;

                    default:
                        String action = item.getTitle().toString();
                        AlertListActivity.this.executeBulkActionWithUndo(action + " action will be executed on " + alertIdentifiers.size() + " alerts.", new AlertBulkExecuteCustomActionHandler(alertIdentifiers, action));
                        break;
                }
            }

            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            if (AlertListActivity.this.getCurrentFocus() != null) {
                AlertListActivity.this.getCurrentFocus().clearFocus();
            }
            listView.setChoiceMode(ListView.CHOICE_MODE_NONE);
            swipeDismissTouchListener.setActionModeOn(false);
            alertAdapter.removeAllSelections();
            bulkActionMode = null;
            multiChoiceModeListener = null;
        }

    }

    /**
     * The calculator is told the new state before the toggle, and that state is the opposite of
     * the current one. For example, an unselected row sends checkedAlert(alert, true) and then
     * becomes selected. Outside bulk mode only the adapter's selection changes.
     */
    private void checkAlert(int position) {
        Alert checkedAlert = alertAdapter.getItem(position);
        if (checkedAlert != null) {
            if (multiChoiceModeListener != null) {
                multiChoiceModeListener.checkedAlert(checkedAlert, !alertAdapter.isSelected(position));
            }
            alertAdapter.toggleSelection(position);
        }
    }

    /**
     * Runs after the list's pending layout. It needs at least two children, the header and one
     * row, and points the overlay at child 1. The overlay is one-shot and does not block touches.
     * The row gesture animation starts at once, and the other rows are dimmed; hiding the overlay
     * stops the animation and restores them.
     */
    private void createShowcaseView() {
        listView.post(new Runnable() {
            @Override
            public void run() {
                if (listView.getChildCount() > 1) {
                    ShowcaseView.ConfigOptions options = new ShowcaseView.ConfigOptions();
                    options.block = false;
                    options.shotType = ShowcaseView.TYPE_ONE_SHOT;
                    showcaseView = ShowcaseView.insertShowcaseView(new AlertViewTarget(listView.getChildAt(1)), AlertListActivity.this, ResourceUtil.getString(R.string.tutorial_quick_actions), ResourceUtil.getString(R.string.tutorial_swipe_left_to_access_actions), options);
                    playAnimation();
                    showcaseView.setOnShowcaseEventListener(new OnShowcaseEventListener() {
                        @Override
                        public void onShowcaseViewHide(ShowcaseView showcaseView) {
                            cancelAnimation();
                        }

                        @Override
                        public void onShowcaseViewDidHide(ShowcaseView showcaseView) {

                        }

                        @Override
                        public void onShowcaseViewShow(ShowcaseView showcaseView) {

                        }
                    });
                    hideListViewElementsOtherThanFirst();
                }
            }

        });
    }

    /**
     * The runnable is kept in a field so cancelAnimation and onDestroy can flag it to stop.
     */
    private void playAnimation() {
        animationRunnable = new AnimationRunnable(showcaseView);
        listView.post(animationRunnable);
    }

    /**
     * Acts only while isCreated is true. It stops the gesture loop, restores row opacity and
     * clears showcaseView, so the tutorial item can build a new overlay later.
     */
    private void cancelAnimation() {

        if(isCreated) {
            if(animationRunnable != null)
            {
                animationRunnable.setCancelAnimation(true);
                animationRunnable = null;
            }
            unhideListViewElementsOtherThanFirst();
            showcaseView = null;
        }

    }

    /**
     * Repeats a swipe hint: each run draws a gesture from x 10 to x 400 across the middle of the
     * first row, then reposts itself after 4000 ms. The cancel flag stops the next run, not one
     * already in progress.
     */
    private class AnimationRunnable implements Runnable {

        private ShowcaseView showcaseView;
        private boolean cancelAnimation;

        public AnimationRunnable(ShowcaseView showcaseView) {
            this.showcaseView = showcaseView;
        }

        @Override
        public void run() {
            if(!cancelAnimation) {
                // The action bar height is read from the theme in pixels, and the TypedArray is
                // recycled after use.
                TypedArray styledAttributes = getTheme().obtainStyledAttributes(new int[] { R.attr.actionBarSize });
                int mActionBarSize = (int) styledAttributes.getDimension(0, 0);
                styledAttributes.recycle();
                int childHeight;
                // Uses the measured height of child 1 when it exists, otherwise the configured
                // item height. For example, an action bar of 168 and a row of 240 put the gesture
                // at y 168 + 120 = 288.
                if (listView != null && listView.getChildCount() > 1 && listView.getChildAt(1) != null) {
                    childHeight = listView.getChildAt(1).getHeight();
                } else {
                    childHeight = CommonUtilities.convertDpToPx((int)ResourceUtil.getDimension(R.dimen.alert_list_item_height));
                }
                showcaseView.animateGesture(10, mActionBarSize + (childHeight / 2), 400, mActionBarSize + (childHeight / 2), true);
                listView.postDelayed(this, 4000);
            }
        }

        private void setCancelAnimation(boolean cancelAnimation)
        {
            this.cancelAnimation = cancelAnimation;
        }

    }

    /**
     * Dims every child from index 2 on, past the header and the showcased row, to 10% opacity. The
     * zero-length animation with fill-after holds that alpha. The loop stops at the first missing
     * child, so only rows on screen are affected.
     */
    private void hideListViewElementsOtherThanFirst() {
        for (int i = 2; i < listView.getCount() && listView.getChildAt(i) != null; i++) {
            AlphaAnimation animation = new AlphaAnimation(0.1f, 0.1f);
            animation.setDuration(0);
            animation.setFillAfter(true);
            listView.getChildAt(i).startAnimation(animation);
        }
    }

    /**
     * Puts the same children back to full opacity with the same zero-length technique.
     */
    private void unhideListViewElementsOtherThanFirst() {
        for (int i = 2; i < listView.getCount() && listView.getChildAt(i) != null; i++) {
            AlphaAnimation animation = new AlphaAnimation(1f, 1f);
            animation.setDuration(0);
            animation.setFillAfter(true);
            listView.getChildAt(i).startAnimation(animation);
        }
    }

    /**
     * Points the showcase at a spot one twentieth of the row's width from its left edge, at its
     * vertical centre, in window coordinates. For example, a row at (0, 300) that is 1080 by 200
     * gives (54, 400).
     */
    public static class AlertViewTarget implements Target {

        private final View mView;

        public AlertViewTarget(View view) {
            mView = view;
        }

        @Override
        public Point getPoint() {
            int[] location = new int[2];
            mView.getLocationInWindow(location);
            int x = location[0] + mView.getWidth() / 20;
            int y = location[1] + mView.getHeight() / 2;
            return new Point(x, y);
        }
    }

    /**
     * A non-empty previous list is emptied first. A non-empty new list then replaces it, and the
     * drawer's saved-search entry is shown the first time that happens. A null or empty new list
     * leaves savedSearches at the emptied previous list, or null.
     */
    private void setSavedSearchList(List<SavedSearch> savedSearchList) {
        if(CollectionUtil.isNotEmpty(savedSearches)) {
            savedSearches.clear();
        }
        if(CollectionUtil.isNotEmpty(savedSearchList)) {
            savedSearches = savedSearchList;
            if(!isAddedSavedSearchToMenu) {
                navigationDrawer.showSavedSearchMenu();
                isAddedSavedSearchToMenu = true;
            }
        }
    }

}
