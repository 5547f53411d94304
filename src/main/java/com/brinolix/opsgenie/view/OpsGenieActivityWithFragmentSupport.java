/*
 * Defers fragment swaps while the activity is paused or saving state, and performs them once
 * fragments resume. Callers use replaceFragment, which hands the fragment to the inner handler.
 * The handler either replaces at once or holds the request until resume. A replacement commits a
 * transaction into the container only when the new fragment's name differs from the one already
 * shown. Before committing, it runs the doReplaceFragment hook and optionally resets the refresh
 * counter.
 */
package com.brinolix.opsgenie.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public abstract class OpsGenieActivityWithFragmentSupport extends OpsGenieBaseActivity {

    /**
     * Holds the paused flag and at most one pending fragment, and is shared with subclasses.
     */
    protected ReplaceFragmentHandler replaceFragmentHandler = new ReplaceFragmentHandler();
    protected int fragmentContainerId = 0;

    public OpsGenieActivityWithFragmentSupport(int fragmentContainerId) {
        this.fragmentContainerId = fragmentContainerId;
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Runs after super so the fragment manager has resumed before any deferred transaction is
        // committed.
        replaceFragmentHandler.resume();
    }

    @Override
    protected void onPause() {
        replaceFragmentHandler.pause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Marks paused before the state is saved, so a request arriving from here on is held
        // instead of committed after the state is saved.
        replaceFragmentHandler.pause();
        super.onSaveInstanceState(outState);
    }

    public class ReplaceFragmentHandler {
        /**
         * Pending fragment while paused; each new request while paused overwrites it, so only the
         * latest is shown on resume.
         */
        OpsGenieBaseFragment fragmentToReplace;
        private boolean isPaused;

        public final synchronized void resume() {
            isPaused = false;
            if (fragmentToReplace != null) {
                replaceFragment(fragmentToReplace);
                fragmentToReplace = null;
            }
        }

        public final synchronized void pause() {
            isPaused = true;
        }

        public final synchronized void handleReplaceFragment(OpsGenieBaseFragment fragmentToReplace) {
            if (isPaused) {
                // Example: requests for A then B while paused leave only B, which resume()
                // commits.
                this.fragmentToReplace = fragmentToReplace;
            } else {
                replaceFragment(fragmentToReplace);
            }
        }

        protected void replaceFragment(OpsGenieBaseFragment fragment) {
            OpsGenieBaseFragment fragmentToBeReplaced = getOpsGenieBaseFragment();
            // An empty name stands in when the container has no base fragment, so the name
            // comparison can still run.
            String replacedFragmentName = fragmentToBeReplaced != null ? fragmentToBeReplaced.getFragmentName() : "";
            // Example: if the container already shows a fragment of the same class, nothing is
            // replaced, hooks are not called and the counter is not reset.
            if(!replacedFragmentName.equals(fragment.getFragmentName())) {
                doReplaceFragment(fragment);
                if (resetRefreshingOnFragmentChange()) {
                    // Starts the counter from zero, so a start or end for the outgoing fragment
                    // cannot keep or hide the spinner for the new one.
                    refreshingCount.set(0);
                    if (isCreated && swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(fragmentContainerId, fragment);
                // Commits with no transition animation.
                ft.setTransition(FragmentTransaction.TRANSIT_NONE);
                ft.commit();
            }
        }
    }

    /**
     * Hook called before the transaction; subclasses use it to record the new fragment.
     */
    protected void doReplaceFragment(OpsGenieBaseFragment fragment){

    }

    /**
     * Override with false to keep refresh state across fragment swaps.
     */
    protected boolean resetRefreshingOnFragmentChange(){
        return true;
    }

    protected synchronized void replaceFragment(OpsGenieBaseFragment fragment) {
        replaceFragmentHandler.handleReplaceFragment(fragment);
    }

    protected Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(fragmentContainerId);
    }

    protected OpsGenieBaseFragment getOpsGenieBaseFragment() {
        Fragment fragment = getCurrentFragment();
        // Yields null when the container is empty or holds a fragment not derived from the base
        // fragment.
        fragment = fragment instanceof OpsGenieBaseFragment ? (OpsGenieBaseFragment) fragment : null;
        return (OpsGenieBaseFragment) fragment;
    }
}
