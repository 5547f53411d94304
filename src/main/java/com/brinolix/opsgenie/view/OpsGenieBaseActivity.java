/*
 * Base for app screens. On create, it sends logged-out users to the main activity, keeping a view
 * deep link for later. Otherwise it inflates the layout, wires the toolbar, swipe-refresh and
 * navigation drawer, and sets the recents entry. It counts in-flight refresh actions in
 * refreshingCount and shows the spinner while any are running. isCreated is set at the end of
 * doOnCreate and cleared in onDestroy. Spinner updates and listener callbacks check it, so late
 * results after destruction are dropped. The fields read by doOnCreate have to hold their values
 * before onCreate runs.
 */
package com.brinolix.opsgenie.view;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.ExternalActionHandler;
import com.brinolix.opsgenie.action.handler.alert.IActionListener;
import com.brinolix.opsgenie.error.OpsGenieRequestError;
import com.brinolix.opsgenie.util.AppStateUtil;
import com.brinolix.opsgenie.util.IntentUtil;
import com.brinolix.opsgenie.util.ResourceUtil;
import com.brinolix.opsgenie.view.alert.swipeRefresh.OpsGenieSwipeRefreshLayout;
import com.brinolix.opsgenie.view.widget.OpsGenieBaseView;
import com.brinolix.opsgenie.view.widget.navigationDrawer.NavigationDrawer;
import com.brinolix.opsgenie.view.widget.navigationDrawer.RightNavigationDrawerListener;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class OpsGenieBaseActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, Refreshable {

    /**
     * The hash code suffix tells apart log lines from two instances of the same activity class.
     */
    protected final String TAG = getClass().getSimpleName() + "_" + hashCode();
    protected final String ACTION_SOURCE = getClass().getSimpleName();

    protected NavigationDrawer navigationDrawer;
    protected Toolbar toolbar;
    protected OpsGenieBaseView opsGenieBaseView;
    /**
     * -1 means no layout: doOnCreate then sets up no base view, toolbar, swipe-refresh or drawer.
     */
    protected int contentViewResId = -1;
    protected boolean baseViewEnabled = true;
    protected OpsGenieSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Atomic and also updated inside synchronized methods; counts start calls not yet matched by
     * an end call.
     */
    protected AtomicInteger refreshingCount = new AtomicInteger(0);
    protected boolean isSwipeRefreshEnabled = true;
    protected boolean isCreated;
    protected boolean isMenuEnabled = true;
    protected Bundle persistOnSaveInstanceState;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(onlyVisibleWhenUserLoggedIn() && !OpsGenieApplication.isLoggedIn()){
            // finish() does not stop this method, so the deep link is stored and the main activity
            // started before returning. doOnCreate is skipped, so isCreated stays false.
            finish();
            // Only an ACTION_VIEW intent carrying data is kept for redirect after login.
            if(getIntent() != null && getIntent().getData() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                ExternalActionHandler.addRedirect(getIntent());
            }
            IntentUtil.startOpsGenieMainActivity(OpsGenieApplication.getContext(), false);
        }
        else{
            doOnCreate(savedInstanceState);
        }
    }

    protected void doOnCreate(Bundle savedInstanceState){
        if (contentViewResId != -1) {
            setContentView(contentViewResId);
            opsGenieBaseView = (OpsGenieBaseView) findViewById(R.id.base_view);
            // With baseViewEnabled false the layout is set but toolbar, swipe-refresh and drawer
            // are left null.
            if (baseViewEnabled) {
                if (opsGenieBaseView == null) {
                    // Thrown when the layout lacks the base_view id while the base view is
                    // required.
                    throw new RuntimeException("Couldn't find toolbar view.");
                }
                swipeRefreshLayout = opsGenieBaseView.getSwipeRefreshLayout();
                // Applies a flag that a subclass may have set before creation.
                swipeRefreshLayout.setEnabled(isSwipeRefreshEnabled);
                toolbar = opsGenieBaseView.getToolbar();
                setSupportActionBar(toolbar);
                swipeRefreshLayout.setOnRefreshListener(this);

                if (isMenuEnabled) {
                    onCreateNavigationDrawer();
                }
            }
        }

        // TaskDescription and setTaskDescription need API 21, so older devices keep the default
        // recents entry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Bitmap bm = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.ic_recents_logo);
            ActivityManager.TaskDescription tDesc = new ActivityManager.TaskDescription
                    (ResourceUtil.getString(R.string.app_name)
                            , bm
                            , ResourceUtil.getColor(R.color.opsgenie_orange_darker_recents));
            setTaskDescription(tDesc);
            bm.recycle();
        }

        AppStateUtil.onCreate(this);
        // Set last so refresh and listener callbacks act only once views are wired.
        isCreated = true;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, calling the close hook, and does not leave the screen.
        if(navigationDrawer != null && navigationDrawer.isMenuShowing()) {
            navigationDrawer.toggle();
            onNavigationDrawerClose();
        }
        else if(!doOnBackPressed()) {
            super.onBackPressed();
        }
    }

    protected void setHomeAsBack(boolean showHomeAsUp){
        final ActionBar supportActionBar = getSupportActionBar();
        if(supportActionBar != null){
            supportActionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }

    /**
     * Called when the user presses back button.
     * You can perform your action here and return true if you consume the click event.
     *
     * @return returns false by default which will cause opsgenie to do its default action.
     */
    protected boolean doOnBackPressed(){
        return false;
    }

    protected void onNavigationDrawerClose() {

    }

    public void enableSwipeRefreshLayout(boolean toEnable) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(toEnable);
            // The flag is updated only when the layout exists, so calls before setup change
            // nothing.
            isSwipeRefreshEnabled = toEnable;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if(persistOnSaveInstanceState != null){
            // Extra state a subclass put in this bundle is copied into the saved state before the
            // framework saves its own.
            outState.putAll(persistOnSaveInstanceState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppStateUtil.onDestroy(this);
        isCreated = false;
        if(navigationDrawer != null)
            navigationDrawer.destroy();

        if(swipeRefreshLayout != null){
            // Detaches this activity as refresh listener so the layout no longer calls back into
            // it.
            swipeRefreshLayout.setOnRefreshListener(null);
        }

    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public synchronized void refreshingActionStarted() {
        refreshingCount.incrementAndGet();
        // Each start shows the spinner, whether or not another action is already running.
        if (isCreated && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public synchronized void refreshingActionEnded() {
        // Example: two starts give 2; the first end gives 1 and the spinner stays, and the second
        // gives 0 and hides it. The count is not clamped, so only an exact zero hides the spinner.
        int count = refreshingCount.decrementAndGet();
        if (isCreated && count == 0 && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void onNavigate(Class toActivity) {
        // Navigating to the current activity's own class does nothing.
        if(!getClass().equals(toActivity)) {
                onNavigateToDifferentActivity(toActivity);
        }

    }

    /**
     * Called by onNavigate when the target activity differs from the current one.
     *
     * @param toActivity
     *
     * In default implementation current activity is closed.
     */
    public void onNavigateToDifferentActivity(Class toActivity) {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The overflow item closes the secondary drawer menu if it is open, otherwise opens it,
        // and consumes the click.
        if (item.getItemId() == R.id.action_bar_navigation_drawer_overflow && navigationDrawer != null) {
            if(navigationDrawer.isSecondaryMenuShowing()){
                navigationDrawer.toggle();
            }
            else{
                navigationDrawer.showSecondaryMenu(true);
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRefresh() {

    }

    protected void onCreateNavigationDrawer() {
        navigationDrawer = new NavigationDrawer(this, null, new RightNavigationDrawerListener(),
                true);
    }

    /**
     * Listener that shows the spinner for the duration of a remote load and passes results on only
     * while the activity is created.
     */
    protected class RefreshableListener<T, K> implements IActionListener<T, K> {

        @Override
        public void onSuccess(T requestedWith, K response) {
            if(isCreated) {
                doOnSuccess(requestedWith, response);
            }
        }

        @Override
        public void onRequestError(OpsGenieRequestError error) {
            if(isCreated) {
                doOnRequestError(error);
            }
        }

        @Override
        public void beforeRemoteDataLoad() {
            // Paired with afterRemoteDataLoad; a load that calls only one of them leaves the
            // counter unbalanced.
            refreshingActionStarted();
        }

        @Override
        public final void afterRemoteDataLoad() {
            refreshingActionEnded();
        }

        public void doOnSuccess(T requestedWith, K response){

        }

        public void doOnRequestError(OpsGenieRequestError error){

        }
    }

    /**
     * Same created-state guard as RefreshableListener, but the load hooks are final no-ops, so the
     * spinner is never touched.
     */
    protected class NonRefreshableListener<T, K> implements IActionListener<T, K> {

        @Override
        public void onSuccess(T requestedWith, K response) {
            if(isCreated) {
                doOnSuccess(requestedWith, response);
            }
        }

        @Override
        public void onRequestError(OpsGenieRequestError error) {
            if(isCreated) {
                doOnRequestError(error);
            }
        }

        @Override
        public final void beforeRemoteDataLoad() {

        }

        @Override
        public final void afterRemoteDataLoad() {

        }

        public void doOnSuccess(T requestedWith, K response){

        }

        public void doOnRequestError(OpsGenieRequestError error){

        }


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_bar_menu, menu);
        return true;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume to the shared app-state tracker, as onCreate and onDestroy also do.
        AppStateUtil.onResume(this);
    }

    protected boolean onlyVisibleWhenUserLoggedIn() {
        // Default requires login; a screen reachable while logged out overrides this to return
        // false.
        return true;
    }

    protected void closeKeyboard() {
        // Does nothing before creation or when no view has focus, since hiding needs the focused
        // view's window token.
        if (isCreated) {
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
