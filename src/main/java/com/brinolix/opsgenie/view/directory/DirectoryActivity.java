/*
 * Hosts the directory screen, which swaps a user list fragment and a single user's details
 * fragment in one container. Selecting a user stores that user in a bundle and shows the details.
 * Back and the home button both return to the list. The home button is set to act as back only
 * while the details fragment is shown.
 */
package com.brinolix.opsgenie.view.directory;

import android.os.Bundle;
import android.view.MenuItem;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.beans.user.User;
import com.brinolix.opsgenie.util.BundleUtil;
import com.brinolix.opsgenie.util.ResourceUtil;
import com.brinolix.opsgenie.view.OpsGenieBaseFragment;
import com.brinolix.opsgenie.view.OpsGenieBaseFragmentActivity;

public class DirectoryActivity extends OpsGenieBaseFragmentActivity implements UserSelectionListener {

    public DirectoryActivity() {
        super(R.id.directory_fragment_container);
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        contentViewResId = R.layout.directory_activity;
        super.doOnCreate(savedInstanceState);

        setTitle(ResourceUtil.getString(R.string.navigation_drawer_right_directory));
    }

    @Override
    protected void handleFragmentOpen(Bundle bundle) {
        // When the current fragment name is the details fragment, the details are rebuilt from the
        // user in the bundle; if there is no user, or the name is anything else, the list is
        // shown.
        if (getFragmentName(DirectoryDetailsFragment.class).equals(this.currentFragmentName)) {
            User user = BundleUtil.getUser(bundle);
            if (user != null) {
                replaceFragment(DirectoryDetailsFragment.newInstance(user));
            } else {
                replaceFragment(new DirectoryListFragment());
            }
        } else {
            replaceFragment(new DirectoryListFragment());
        }
    }

    @Override
    protected String getInitialFragmentName() {
        return getFragmentName(DirectoryListFragment.class);
    }

    @Override
    public boolean doOnBackPressed() {
        boolean handled = false;
        // Only consumed while details are showing; otherwise false is returned so the press is not
        // handled here.
        if (getCurrentFragment() instanceof DirectoryDetailsFragment) {
            replaceFragment(new DirectoryListFragment());
            handled = true;
        }
        return handled;
    }

    @Override
    public void onUserSelected(DirectoryListFragment.UserViewHolder userViewHolder, User user) {
        Bundle bundle = new Bundle();
        BundleUtil.setUser(bundle, user);
        // The bundle holding the selected user is kept in persistOnSaveInstanceState, and
        // handleFragmentOpen reads a user back out of a bundle through BundleUtil.getUser.
        this.persistOnSaveInstanceState = bundle;

        replaceFragment(DirectoryDetailsFragment.newInstance(user));
    }

    @Override
    protected void doReplaceFragment(final OpsGenieBaseFragment opsGenieBaseFragment) {
        super.doReplaceFragment(opsGenieBaseFragment);
        boolean setHomeAsBackStatus = false;
        // Computed after the base replacement, so the home button switches to back for details and
        // back to normal for the list on every swap.
        if (opsGenieBaseFragment instanceof DirectoryDetailsFragment) {
            setHomeAsBackStatus = true;
        }
        this.setHomeAsBack(setHomeAsBackStatus);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                // Home always returns to the list and is reported as handled; every other item
                // goes to the base class.
                replaceFragment(new DirectoryListFragment());
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }
}
