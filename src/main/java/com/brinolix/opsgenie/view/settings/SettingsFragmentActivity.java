package com.brinolix.opsgenie.view.settings;

import android.os.Bundle;
import android.util.Log;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.util.BundleUtil;
import com.brinolix.opsgenie.view.OpsGenieBaseFragmentActivity;

/**
 * Hosts settings fragments in settings_fragment_container, and the name of the first fragment
 * comes from the launching intent's extras. handleFragmentOpen responds only when the current name
 * matches ForwardingFragment and leaves other names unhandled.
 */
public class SettingsFragmentActivity extends OpsGenieBaseFragmentActivity {

    public SettingsFragmentActivity() {
        super(R.id.settings_fragment_container);
    }

    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate");
        // Set before super.doOnCreate so the base class has the layout when it runs.
        this.contentViewResId = R.layout.settings_fragment_container;
        super.doOnCreate(savedInstanceState);
    }

    @Override
    protected String getInitialFragmentName() {
        return BundleUtil.getFragmentName(getIntent().getExtras());
    }

    @Override
    protected void handleFragmentOpen(Bundle bundle) {
        if (getFragmentName(ForwardingFragment.class).equals(currentFragmentName)) {
            replaceFragment(new ForwardingFragment());
        }
    }
}
