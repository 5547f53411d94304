/*
 * Activity that shows and edits a user's notification destinations, rules and sounds. On create,
 * on refresh and after a device name change, it asks GcmNotificationTracker for this device's
 * mobile destination. With one, it fetches destinations and rules for that id; otherwise the
 * tracker waits or shows its dialog, and later calls back into getDestinationsAndRules or
 * getDestinationsAndRulesWithoutContact. Fetched data is cached in latestResponse and rendered by
 * NotificationRulesViewManager, which also receives this activity as the listener for enable,
 * disable, sound and device name events. Enable and disable changes reach the local model and its
 * view only after the server call succeeds.
 */
package com.brinolix.opsgenie.view.settings.notificationRules;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.widget.LinearLayout;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.user.EnableDestinationHandler;
import com.brinolix.opsgenie.action.handler.user.EnablePreferenceHandler;
import com.brinolix.opsgenie.action.handler.user.EnableRuleHandler;
import com.brinolix.opsgenie.action.handler.user.GetDestinationAndRulesHandler;
import com.brinolix.opsgenie.action.handler.user.GetDestinationAndRulesWithoutContactIdHandler;
import com.brinolix.opsgenie.beans.schedule.DestinationAndRules;
import com.brinolix.opsgenie.beans.schedule.UpdateDefaultNotificationSoundResult;
import com.brinolix.opsgenie.beans.user.MobileDestination;
import com.brinolix.opsgenie.util.ResourceUtil;
import com.brinolix.opsgenie.view.OpsGenieBaseActivity;
import com.brinolix.opsgenie.view.widget.OpsGenieBaseView;
import com.brinolix.opsgenie.view.widget.notificationRule.DefaultNotificationSoundView;
import com.brinolix.opsgenie.view.widget.notificationRule.DeviceNameView;
import com.brinolix.opsgenie.view.widget.notificationRule.NotificationRuleView;
import com.brinolix.opsgenie.view.widget.notificationRule.NotificationSoundView;
import com.brinolix.opsgenie.view.widget.notificationRule.NotificationView;
import com.brinolix.opsgenie.view.widget.notificationRule.UserContactView;

import java.util.List;

public class NotificationRulesActivity extends OpsGenieBaseActivity
        implements UserContactView.UserContactEnableDisableListener,
        NotificationRuleView.PreferenceEnableDisableListener,
        NotificationRuleView.NotificationRuleEnableDisableListener,
        DefaultNotificationSoundView.DefaultNotificationSoundListener,
        NotificationSoundView.NotificationSoundListener,
        NotificationRulesViewManager.NotificationRulesTabManagerHelper,
        DeviceNameView.DeviceNameChangeListener

{

    private NotificationRulesViewManager viewManager;
    private GcmNotificationTracker notificationRegistrationTracker;
    /**
     * Last non-null destinations-and-rules body. It stays null until DestinationsListener first
     * succeeds, and the sound listeners modify it in place before re-rendering.
     */
    private DestinationAndRules latestResponse;

    @Override
    protected void doOnCreate(Bundle savedInstanceState)
    {
        Log.i(TAG, "onCreate");
        this.contentViewResId = R.layout.notification_rules;
        super.doOnCreate(savedInstanceState);
        // Fresh bundle into which persistTabChange writes the selected tab name.
        persistOnSaveInstanceState = new Bundle();

        setTitle(ResourceUtil.getString(R.string.preferences_notification_rules));
        LinearLayout layoutRoot = (LinearLayout) findViewById(R.id.notification_rules_root);
        swipeRefreshLayout.setEnabled(true);

        // Both the view manager and the tracker must exist before the first fetch, because
        // getDestinationsAndRules uses them.
        viewManager = new NotificationRulesViewManager(this, (TabLayout) findViewById(R.id.tabs), layoutRoot);
        notificationRegistrationTracker = new GcmNotificationTracker();
        getDestinationsAndRules(ACTION_SOURCE + "_onCreate");
    }

    public void onRefresh()
    {
        getDestinationsAndRules(ACTION_SOURCE + "_onRefresh");
    }

    /**
     * The tracker both returns a known destination and attaches a DestinationListener to any
     * pending add request. A null destination leaves it to the tracker to wait or warn, so no
     * rules request is sent from here in that case.
     */
    public void getDestinationsAndRules(String actionSource)
    {
        MobileDestination mobileDestination = notificationRegistrationTracker.getMobileDestination(this);
        if(mobileDestination != null)
        {
            new GetDestinationAndRulesHandler(mobileDestination.getId()).addListeners(new DestinationsListener()).withActionSource(actionSource).execute();
        }
        else
        {
            notificationRegistrationTracker.trackGcmRegistrationId(this);
        }
    }

    @Override
    public void onEnablePreference(DestinationAndRules.Preference preference, NotificationView.Updatable<DestinationAndRules.Preference> updatable)
    {
        // Each enable and disable handler gets the target plus a flag. Its listener flips the
        // local model and refreshes the view only in doOnSuccess, so a failed request leaves the
        // shown state as it was.
        new EnablePreferenceHandler(preference, true).addListeners(new EnableDisablePreferenceListener(preference, true,updatable)).withActionSource(ACTION_SOURCE).execute();
    }

    @Override
    public void onDisablePreference(DestinationAndRules.Preference preference,NotificationView.Updatable<DestinationAndRules.Preference> updatable)
    {
        new EnablePreferenceHandler(preference, false).addListeners(new EnableDisablePreferenceListener(preference, false,updatable)).withActionSource(ACTION_SOURCE).execute();
    }

    @Override
    public void onEnableRule(DestinationAndRules.Preference preference, DestinationAndRules.Rule rule, NotificationView.Updatable<DestinationAndRules.Rule> updatable)
    {
        // Rules are addressed through their parent preference's id together with the rule itself.
        new EnableRuleHandler(preference.getId(), rule, true).addListeners(new EnableDisableRuleListener(true ,rule, updatable)).withActionSource(ACTION_SOURCE).execute();
    }

    @Override
    public void onDisableRule(DestinationAndRules.Preference preference, DestinationAndRules.Rule rule, NotificationView.Updatable<DestinationAndRules.Rule> updatable)
    {
        new EnableRuleHandler(preference.getId(), rule, false).addListeners(new EnableDisableRuleListener(false, rule, updatable)).withActionSource(ACTION_SOURCE).execute();
    }

    @Override
    public void onEnableUserContact(DestinationAndRules.Destination destination, NotificationView.Updatable<DestinationAndRules.Destination> updatable)
    {
        new EnableDestinationHandler(destination, true).addListeners(new EnableDisableUserContactListener(true ,destination, updatable)).withActionSource(ACTION_SOURCE).execute();
    }

    @Override
    public void onDisableUserContact(DestinationAndRules.Destination destination, NotificationView.Updatable<DestinationAndRules.Destination> updatable)
    {
        new EnableDestinationHandler(destination, false).addListeners(new EnableDisableUserContactListener(false, destination,updatable)).withActionSource(ACTION_SOURCE).execute();
    }

    @Override
    public void onNotificationSoundChange(DestinationAndRules.Preference preference, DestinationAndRules.Rule rule)
    {
        // Sound picks are delegated to the view manager. Activity results are forwarded to it in
        // onActivityResult below.
        viewManager.changeRuleNotificationSound(preference, rule);
    }

    @Override
    public void onDefaultNotificationSoundChange(String notificationSoundUri)
    {
        viewManager.changeDefaultNotificationSound(notificationSoundUri);
    }

    @Override
    public OpsGenieBaseActivity getActivity()
    {
        return this;
    }

    @Override
    public OpsGenieBaseView getBaseView()
    {
        return opsGenieBaseView;
    }

    @Override
    public void persistTabChange(String tabName)
    {
        // The tab name is stored under the key "tab" in persistOnSaveInstanceState, overwriting
        // the previous choice.
        persistOnSaveInstanceState.putString("tab", tabName);
    }

    @Override
    public NotificationSoundView.NotificationSoundListener getNotificationSoundListener()
    {
        return this;
    }

    @Override
    public DefaultNotificationSoundView.DefaultNotificationSoundListener getDefaultNotificationSoundListener()
    {
        return this;
    }

    @Override
    public UserContactView.UserContactEnableDisableListener getUserContactEnableDisableListener()
    {
        return this;
    }

    @Override
    public NotificationRuleView.PreferenceEnableDisableListener getPreferenceEnableDisableListener()
    {
        return this;
    }

    @Override
    public NotificationRuleView.NotificationRuleEnableDisableListener getNotificationRuleEnableDisableListener()
    {
        return this;
    }

    @Override
    public UpdateRuleNotificationSoundListener getUpdateNotificationRuleSoundListener(DestinationAndRules.Preference preference)
    {
        // A new listener per call, bound to the given preference, so the server's reply is merged
        // into that same preference object.
        return new UpdateRuleNotificationSoundListener(preference);
    }

    @Override
    public UpdateDefaultNotificationSoundListener getUpdateDefaultSoundListener()
    {
        return new UpdateDefaultNotificationSoundListener();
    }

    @Override
    public DeviceNameView.DeviceNameChangeListener getDeviceNameChangeListener()
    {
        return this;
    }

    @Override
    public void onDeviceNameChange()
    {
        //refetch destinations and rules, same as onRefresh behaviour
        onRefresh();
    }

    /**
     * Fallback path used when no destination id is available, for example after skip in the
     * tracker's dialog or a failed destination add.
     */
    public void getDestinationsAndRulesWithoutContact(String actionSource)
    {
        new GetDestinationAndRulesWithoutContactIdHandler().addListeners(new DestinationsListener()).withActionSource(actionSource).execute();
    }

    private class DestinationsListener extends RefreshableListener<Void, DestinationAndRules>
    {
        @Override
        public void doOnSuccess(Void requestedWith, DestinationAndRules responseBody)
        {
            // Null bodies are ignored, keeping the previous cache and views.
            if (responseBody != null)
            {
                latestResponse = responseBody;
                viewManager.updateViews(responseBody);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Every result goes to the view manager whatever its requestCode.
        viewManager.onNotificationSoundChanged(requestCode, resultCode, data);
    }

    protected class UpdateRuleNotificationSoundListener extends RefreshableListener<Void, DestinationAndRules.Preference>
    {
        private DestinationAndRules.Preference preference;

        public UpdateRuleNotificationSoundListener(DestinationAndRules.Preference preference)
        {
            this.preference = preference;
        }

        @Override
        public void doOnSuccess(Void requestedWith, DestinationAndRules.Preference responseBody)
        {
            // Merges returned rules by id. Each returned rule replaces the local rule with the
            // same id, and returned rules with no local match are dropped. For example, local [a,
            // b] and returned [b', c] give [a, b'].
            for (DestinationAndRules.Rule rule : responseBody.getRules())
            {
                int pos = firstIndexOfRuleWithId(preference.getRules(), rule.getId());
                if (pos > -1)
                {
                    preference.getRules().set(pos, rule);
                }
            }
            // Non-rule attributes are copied after the rule merge. Views are redrawn from the
            // cache only when a list has already loaded.
            preference.copyPreferenceAttributesWithoutRulesFrom(responseBody);
            if (latestResponse != null)
            {
                viewManager.updateViews(latestResponse);
            }
        }
    }

    /**
     * Linear scan returning the index of the first rule whose id equals the given id, or -1 when
     * none matches or the list is empty.
     */
    private int firstIndexOfRuleWithId(List<DestinationAndRules.Rule> collection, String id)
    {
        for (int i = 0; i < collection.size(); i++)
        {
            if (collection.get(i).getId().equals(id))
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * Writes only the new default sound into the cached response and redraws from it, without
     * refetching.
     */
    protected class UpdateDefaultNotificationSoundListener extends RefreshableListener<Void, UpdateDefaultNotificationSoundResult>
    {
        @Override
        public void doOnSuccess(Void requestedWith, UpdateDefaultNotificationSoundResult responseBody)
        {
            if (responseBody != null && NotificationRulesActivity.this.latestResponse != null)
            {
                // Runs only once a list has loaded: latestResponse stays null until
                // DestinationsListener first succeeds with a body.
                NotificationRulesActivity.this.latestResponse.setDefaultMobileSound(responseBody.getSound());
                NotificationRulesActivity.this.viewManager.updateViews(NotificationRulesActivity.this.latestResponse);
            }
        }
    }


    /**
     * Shared state of the enable and disable listeners: the flag that was sent, the model object
     * to flip, and the view to refresh with it.
     */
    private abstract class EnableDisableListener<T> extends RefreshableListener<Void, T>
    {
        protected boolean isEnable;
        protected T data;
        protected NotificationView.Updatable<T> updatable;
        public EnableDisableListener(boolean isEnable, T data, NotificationView.Updatable<T> updatable)
        {
            this.data = data;
            this.isEnable = isEnable;
            this.updatable = updatable;
        }
    }

    /**
     * Uses String as the response type and passes an empty string and null to the base. It keeps
     * its own typed preference and updatable; this updatable field hides the base one.
     */
    private class EnableDisablePreferenceListener extends EnableDisableListener<String>
    {
        private NotificationView.Updatable<DestinationAndRules.Preference> updatable;
        DestinationAndRules.Preference preference;
        public EnableDisablePreferenceListener(DestinationAndRules.Preference preference, boolean isEnable, NotificationView.Updatable<DestinationAndRules.Preference> updatable)
        {
            super(isEnable, "",null);
            this.preference = preference;
            this.updatable = updatable;
        }

        @Override
        public void doOnSuccess(Void requestedWith, String responseBody)
        {
            // The new state comes from the requested flag, not from responseBody.
            preference.setEnabled(isEnable);
            updatable.update(preference);
        }
    }

    private class EnableDisableRuleListener extends EnableDisableListener<DestinationAndRules.Rule>
    {
        public EnableDisableRuleListener(boolean isEnable, DestinationAndRules.Rule data, NotificationView.Updatable<DestinationAndRules.Rule> updatable)
        {
            super(isEnable, data, updatable);
        }

        @Override
        public void doOnSuccess(Void requestedWith, DestinationAndRules.Rule responseBody)
        {
            // The rule object held by the view is changed in place, then the view redraws it.
            data.setEnabled(isEnable);
            updatable.update(data);
        }
    }

    private class EnableDisableUserContactListener extends EnableDisableListener<DestinationAndRules.Destination>
    {
        public EnableDisableUserContactListener(boolean isEnable, DestinationAndRules.Destination data, NotificationView.Updatable<DestinationAndRules.Destination> updatable)
        {
            super(isEnable, data, updatable);
        }

        @Override
        public void doOnSuccess(Void requestedWith, DestinationAndRules.Destination responseBody)
        {
            // Same pattern for a destination: set the requested state, then refresh its view.
            data.setEnabled(isEnable);
            updatable.update(data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 100 is handled as the storage permission request. It counts as granted only with
        // exactly one result equal to PERMISSION_GRANTED. Any other code goes to the base class.
        if (requestCode == 100) {
            // Request for storage permission.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.i(TAG, "Storage permission has now been granted. Showing preview.");
                Snackbar.make(opsGenieBaseView, R.string.storage_permission_granted,
                        Snackbar.LENGTH_SHORT).show();
            } else {
                Log.i(TAG, "Storage permission was NOT granted.");
                Snackbar.make(opsGenieBaseView, R.string.storage_permission_denied,
                        Snackbar.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
