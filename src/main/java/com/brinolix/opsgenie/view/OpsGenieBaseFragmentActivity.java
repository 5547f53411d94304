/*
 * Fragment-hosting activity that tracks the shown fragment's name in currentFragmentName across
 * recreation, new intents and swaps. After creation it opens a fragment through the subclass's
 * handleFragmentOpen. It skips this when the container already holds the named fragment or a
 * deferred replacement is pending. Pull-down refresh goes to the current fragment. Refresh start
 * and end from fragments reach the spinner counter only when they come from the container's
 * current fragment.
 */
package com.brinolix.opsgenie.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.util.Log;

import com.brinolix.opsgenie.util.BundleUtil;

public abstract class OpsGenieBaseFragmentActivity extends OpsGenieActivityWithFragmentSupport implements RefreshableWithFragment {

    protected String currentFragmentName;

    public OpsGenieBaseFragmentActivity(int fragmentContainerId) {
        super(fragmentContainerId);
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        if(savedInstanceState != null) {
            // Restores the name saved in onSaveInstanceState, so the check in onPostCreate can
            // detect the fragment the framework restored.
            currentFragmentName = BundleUtil.getFragmentName(savedInstanceState);
        }
        else{
            // First launch falls back to the subclass's initial fragment name.
            currentFragmentName = getInitialFragmentName();
        }
        super.doOnCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        OpsGenieBaseFragment opsGenieBaseFragment = getOpsGenieBaseFragment();
        // Example: after a rotation the restored fragment's name equals the saved name, so it is
        // kept rather than opened again.
        if (opsGenieBaseFragment != null && opsGenieBaseFragment.getFragmentName().equals(currentFragmentName)) {
            Log.i(TAG, "Skip fragment reload, " + opsGenieBaseFragment.getClass().getSimpleName() +" already loaded");
        } else {
            openFragment(savedInstanceState);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it.
        setIntent(intent);
        Bundle extras = intent.getExtras();
        String name = BundleUtil.getFragmentName(extras);
        // An intent without a fragment name keeps the current name.
        if(name != null) {
            currentFragmentName = name;
        }
        openFragment(intent.getExtras());
    }

    private void openFragment(Bundle savedInstanceState) {
        // A fragment deferred while paused takes precedence; handleFragmentOpen is skipped and the
        // pending one is shown on resume.
        if (replaceFragmentHandler.fragmentToReplace == null) {
            handleFragmentOpen(savedInstanceState);
        }
    }

    protected abstract void handleFragmentOpen(Bundle savedInstanceState);

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved before super, which also marks the handler paused and adds any extra bundle state.
        BundleUtil.setFragmentName(outState, currentFragmentName);
        super.onSaveInstanceState(outState);
    }

    protected abstract String getInitialFragmentName();

    @Override
    protected void setHomeAsBack(boolean showHomeAsUp) {
        final ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }

    @Override
    public void onRefresh() {
        // Forwards only to a base fragment in the container; otherwise the pull-down does nothing.
        OpsGenieBaseFragment fragment = getOpsGenieBaseFragment();
        if (fragment != null) {
            fragment.onRefresh();
        }
    }

    @Override
    protected void doReplaceFragment(OpsGenieBaseFragment fragment) {
        // Keeps the tracked name in step with each real swap, so later saves and reload checks use
        // the new fragment.
        currentFragmentName = fragment.getFragmentName();
    }

    protected String getFragmentName(Class klaz) {
        return OpsGenieBaseFragment.getFragmentName(klaz);
    }


    @Override
    public synchronized void refreshingActionStarted(Fragment fragment) {
        // Identity check: calls from fragments other than the one in the container are ignored.
        if (fragment == getCurrentFragment()) {
            refreshingActionStarted();
        }
    }

    @Override
    public synchronized void refreshingActionEnded(Fragment fragment) {
        if (fragment == getCurrentFragment()) {
            refreshingActionEnded();
        }
    }

}
