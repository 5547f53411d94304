/*
 * Hosts the quiet-hours screens, swapping a list fragment and a detail editor in one container. It
 * fetches quiet hours with their timezone on create and on pull-to-refresh and keeps them in a
 * QuietHoursModifyManager, which holds a server copy and a local copy. Updates are pushed to
 * whichever fragment implements QuietHoursPresenter. The list calls back for edit, add, remove,
 * enable and apply, and the editor calls onDetailsFinish, which commits through add or endModify
 * depending on isAdd. onApply sends the local data as an enable or disable request, and each
 * request's listener writes the result back and refreshes the views.
 */
package com.brinolix.opsgenie.view.quietHours;

import android.app.Fragment;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.user.DisableQuietHoursHandler;
import com.brinolix.opsgenie.action.handler.user.EnableQuietHoursHandler;
import com.brinolix.opsgenie.action.handler.user.GetQuietHoursWithDetailsHandler;
import com.brinolix.opsgenie.beans.user.QuietHours;
import com.brinolix.opsgenie.beans.user.QuietHoursItem;
import com.brinolix.opsgenie.beans.user.QuietHoursWithTimezone;
import com.brinolix.opsgenie.util.OpsGenieToast;
import com.brinolix.opsgenie.util.ResourceUtil;
import com.brinolix.opsgenie.view.OpsGenieBaseFragment;
import com.brinolix.opsgenie.view.OpsGenieBaseFragmentActivity;

import java.util.List;

public class QuietHoursActivity extends OpsGenieBaseFragmentActivity implements QuietHoursActivityDelegate, QuietHoursDataManager, DetailsListener, QuietHoursListFragment.QuietHoursListListener {

    /**
     * Tells onDetailsFinish whether to add or modify. It is set by onAddStarted and cleared in
     * onEditStarted and onDetailsFinish.
     */
    boolean isAdd = false;
    /**
     * Null until the first successful fetch or enable result; each method that uses it checks for
     * null, so edits made before data arrives are ignored.
     */
    private QuietHoursModifyManager quietHoursModifyManager;

    public QuietHoursActivity() {
        super(R.id.fragment_container);
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate");
        // Must be assigned before super.doOnCreate so the base call sees this layout id.
        contentViewResId = R.layout.quiet_hours_activity;
        super.doOnCreate(savedInstanceState);
        setTitle(ResourceUtil.getString(R.string.navigation_drawer_right_quiet_hours));
        refreshData(ACTION_SOURCE + "_onCreate");
    }

    @Override
    protected void handleFragmentOpen(Bundle extras) {
        QuietHoursItem quietHoursItem = QuietHoursItem.fromBundle(extras);
        // The editor is reopened only when it was already the current fragment and the extras
        // rebuild a valid item; otherwise the list opens.
        if (getFragmentName(QuietHoursDetailFragment.class).equals(currentFragmentName) && quietHoursItem != null && quietHoursItem.validate()) {
            replaceFragment(QuietHoursDetailFragment.newInstance(extras));
        } else {
            replaceFragment(QuietHoursListFragment.newInstance());
        }
    }

    @Override
    public boolean isChanged() {
        // False before any data has loaded.
        return quietHoursModifyManager != null && quietHoursModifyManager.isChanged();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    @Override
    protected String getInitialFragmentName() {
        return getFragmentName(QuietHoursListFragment.class);
    }

    @Override
    public boolean doOnBackPressed() {
        boolean willBeHandledByFragment = false;
        // Back from the editor returns to the list without calling onDetailsFinish, so the edit is
        // not committed and isAdd keeps its value.
        if (getCurrentFragment() instanceof QuietHoursDetailFragment) {
            replaceFragment(new QuietHoursListFragment());
            willBeHandledByFragment = true;
        }
        // On any other fragment this returns false and leaves the back press unhandled here.
        return willBeHandledByFragment;
    }

    @Override
    protected void doReplaceFragment(OpsGenieBaseFragment fragment) {
        super.doReplaceFragment(fragment);
        boolean showHomeAsUp = false;
        boolean swipeRefreshEnabled = false;
        // Toolbar and tab state is set on every swap: the editor gets a close icon, up navigation
        // and tabs; the list gets hidden tabs and swipe refresh; any other fragment gets neither
        // up navigation nor swipe refresh. Each fragment is also wired back to this activity here,
        // whether it was built by newInstance or by its constructor.
        if (fragment instanceof QuietHoursDetailFragment) {
            showHomeAsUp = true;
            changeHomeIcon(R.drawable.ic_navigation_close);
            showTabs();
            QuietHoursDetailFragment quietHoursDetailFragment = (QuietHoursDetailFragment) fragment;
            quietHoursDetailFragment.setListener(this);
        } else if (fragment instanceof QuietHoursListFragment) {
            swipeRefreshEnabled = true;
            hideTabs();
            QuietHoursListFragment quietHoursListFragment = (QuietHoursListFragment) fragment;
            quietHoursListFragment.setListener(this);
        }
        setHomeAsBack(showHomeAsUp);
        enableSwipeRefreshLayout(swipeRefreshEnabled);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The home or close button leaves the editor the same way back does, without
            // committing the edit.
            replaceFragment(new QuietHoursListFragment());
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    public void hideTabs() {
        opsGenieBaseView.enableTabs(false);
    }

    public void showTabs() {
        opsGenieBaseView.enableTabs(true);
    }

    @Override
    public TabLayout getTabs() {
        // Null before the base view exists.
        return opsGenieBaseView != null ? opsGenieBaseView.getTabs() : null;
    }

    public void changeHomeIcon(int resId) {
        toolbar.setNavigationIcon(resId);
    }

    @Override
    public QuietHours getData() {
        // Exposes the manager's local, editable copy rather than the server copy.
        return quietHoursModifyManager == null ? null : quietHoursModifyManager.localQuietHours;
    }

    @Override
    public String getTimezone() {
        // Empty string before any data has loaded.
        return quietHoursModifyManager == null ? "" : quietHoursModifyManager.timezone;
    }

    @Override
    public void onRefresh() {
        refreshData(ACTION_SOURCE + "_onRefresh");
    }

    private void refreshData(String actionSource) {
        new GetQuietHoursWithDetailsHandler().addListeners(new QuietHoursListener())
                .withActionSource(actionSource)
                .execute();
    }

    @Override
    public void onDetailsFinish(QuietHoursItem item) {
        // Without a manager the item is dropped, but the flag is still cleared and the list
        // reopened.
        if (quietHoursModifyManager != null) {
            if (isAdd) {
                quietHoursModifyManager.add(item);
            } else {
                quietHoursModifyManager.endModify(item);
            }
        }
        isAdd = false;
        replaceFragment(QuietHoursListFragment.newInstance());
    }

    @Override
    protected boolean resetRefreshingOnFragmentChange() {
        return false;
    }

    @Override
    public void onEditStarted(QuietHoursItem item) {
        // Clears isAdd so the later onDetailsFinish takes the endModify path that pairs with this
        // startModify.
        isAdd = false;
        if (quietHoursModifyManager != null) {
            quietHoursModifyManager.startModify(item);
        }
        replaceFragment(QuietHoursDetailFragment.newInstance(item, getTimezone()));
    }

    @Override
    public void onAddStarted() {
        isAdd = true;
        final QuietHours data = getData();
        // A new item starts empty, with its weekday flag taken from the current data, or false
        // when nothing has loaded yet.
        replaceFragment(QuietHoursDetailFragment.newInstance(QuietHoursItem.empty(data != null && data.isWeekday()), getTimezone()));
    }

    @Override
    public void onRemoved(QuietHoursItem item) {
        if (quietHoursModifyManager != null) {
            quietHoursModifyManager.remove(item);
        }
        // Pushes the changed data to the current presenter immediately.
        notifyPresenters();
    }

    @Override
    public void onEnabledStarted(Boolean enabled) {
        if (quietHoursModifyManager != null) {
            // No views are refreshed here, unlike in onRemoved.
            quietHoursModifyManager.enable(enabled);
        }
    }

    @Override
    public void onApply() {
        QuietHours quietHours = getData();
        if (quietHours != null) {
            // Enabled data is sent whole with the enable request; otherwise a disable request is
            // sent that carries none of the local restrictions.
            if (quietHours.isEnabled()) {
                // Only warns and does not stop the request that follows.
                checkWholeDay(quietHours);
                new EnableQuietHoursHandler(quietHours).addListeners(new QuietHoursEnableListener())
                        .withActionSource(ACTION_SOURCE)
                        .execute();
            } else {
                new DisableQuietHoursHandler().addListeners(new QuietHoursDisableListener())
                        .withActionSource(ACTION_SOURCE)
                        .execute();
            }
        }
    }

    @Override
    public void onCancel() {
        if (quietHoursModifyManager != null) {
            quietHoursModifyManager.cancel();
        }
    }

    private void setQuietHours(QuietHoursWithTimezone quietHoursWithTimezone) {
        // The first result creates the manager; later results update the existing manager instead
        // of replacing it.
        if (quietHoursModifyManager == null) {
            quietHoursModifyManager = new QuietHoursModifyManager(quietHoursWithTimezone.getQuietHours(), quietHoursWithTimezone.getTimeZone());
        } else {
            quietHoursModifyManager.setQuietHours(quietHoursWithTimezone.getQuietHours());
            quietHoursModifyManager.setTimezone(quietHoursWithTimezone.getTimeZone());
        }
    }

    private void checkWholeDay(QuietHours quietHours) {
        List<QuietHoursItem> timeRestrictions = quietHours.getTimeRestrictions();
        // Example: a single restriction marked whole-day shows the long toast; two restrictions,
        // or one partial restriction, show nothing.
        if (timeRestrictions.size() == 1 && timeRestrictions.get(0).isWholeDay()) {
            OpsGenieToast.show(QuietHoursActivity.this, R.string.quiet_hours_whole_day_toast, Toast.LENGTH_LONG);
        }
    }

    private void notifyPresenters() {
        OpsGenieBaseFragment fragment = getOpsGenieBaseFragment();
        // Only a current fragment that implements QuietHoursPresenter receives the data; other
        // fragments are skipped.
        if (fragment instanceof QuietHoursPresenter) {
            ((QuietHoursPresenter) fragment).updateViews(getData(), getTimezone());
        }
    }

    protected class QuietHoursListener extends RefreshableListener<Void, QuietHoursWithTimezone> {
        @Override
        public void doOnSuccess(final Void requestedWith, final QuietHoursWithTimezone response) {
            // Unlike the enable and disable listeners, this one first runs the base doOnSuccess.
            super.doOnSuccess(requestedWith, response);
            setQuietHours(response);
            notifyPresenters();
        }
    }

    private class QuietHoursEnableListener extends RefreshableListener<QuietHours, QuietHoursWithTimezone> {
        @Override
        public void doOnSuccess(QuietHours quietHours, QuietHoursWithTimezone quietHoursWithTimeZone) {
            setQuietHours(quietHoursWithTimeZone);
            notifyPresenters();
        }
    }

    private class QuietHoursDisableListener extends RefreshableListener<Void, String> {
        @Override
        public void doOnSuccess(Void requestedWith, String response) {
            if (quietHoursModifyManager != null) {
                // Starts from the server copy, flips only its enabled flag and passes it back
                // through setQuietHours; the response string is not used.
                final QuietHours serverQuietHours = quietHoursModifyManager.serverQuietHours;
                serverQuietHours.setEnabled(false);
                quietHoursModifyManager.setQuietHours(serverQuietHours);
                notifyPresenters();
            }
        }
    }
}
