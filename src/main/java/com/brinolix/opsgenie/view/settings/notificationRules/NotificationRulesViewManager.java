/*
 * Builds a three-tab notification settings screen (rules, contact methods, sounds) inside one
 * shared container. It swaps in a per-tab view manager when the tab changes and redraws it from
 * the last DestinationAndRules response. All widgets, listeners and the activity come through the
 * helper interface. A sound change opens the system ringtone picker with request code 5 and
 * remembers the changer that opened it. The activity's result must be passed to
 * onNotificationSoundChanged, which then sends an update for either the default sound or one rule.
 * Apart from the sound switches, tab content appears only after updateViews has supplied a
 * response.
 */
package com.brinolix.opsgenie.view.settings.notificationRules;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.Space;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.user.UpdateDefaultNotificationSoundHandler;
import com.brinolix.opsgenie.action.handler.user.UpdateRuleNotificationSoundHandler;
import com.brinolix.opsgenie.beans.schedule.DestinationAndRules;
import com.brinolix.opsgenie.beans.user.MobileDestination;
import com.brinolix.opsgenie.util.CommonUtilities;
import com.brinolix.opsgenie.util.IntentUtil;
import com.brinolix.opsgenie.util.NotificationSoundManager;
import com.brinolix.opsgenie.util.PermissionUtil;
import com.brinolix.opsgenie.util.Preferences;
import com.brinolix.opsgenie.util.ResourceUtil;
import com.brinolix.opsgenie.util.RobotoTypefaceUtil;
import com.brinolix.opsgenie.view.OpsGenieBaseActivity;
import com.brinolix.opsgenie.view.settings.AddMobileDestinationManager;
import com.brinolix.opsgenie.view.widget.OpsGenieBaseView;
import com.brinolix.opsgenie.view.widget.OpsGenieTextViewCreator;
import com.brinolix.opsgenie.view.widget.notificationRule.DefaultNotificationSoundView;
import com.brinolix.opsgenie.view.widget.notificationRule.DeviceNameView;
import com.brinolix.opsgenie.view.widget.notificationRule.NotificationRuleView;
import com.brinolix.opsgenie.view.widget.notificationRule.NotificationSoundView;
import com.brinolix.opsgenie.view.widget.notificationRule.NotificationView;
import com.brinolix.opsgenie.view.widget.notificationRule.UserContactView;

import java.util.ArrayList;
import java.util.List;

class NotificationRulesViewManager {
    /**
     * Keys handed to helper.persistTabChange when the user moves to the matching tab.
     */
    private static final String NOTIFICATION_RULES_TAB = "notificationRules";
    private static final String CONTACT_METHODS_TAB = "contactMethods";
    private static final String SOUNDS_TAB = "sounds";
    /**
     * Used as the picker title suffix for the default sound, giving "Select Tone for Default".
     */
    private static final String DEFAULT = "Default";
    /**
     * Adding the hash code lets log lines from different instances of this class be told apart.
     */
    protected final String TAG = this.getClass().getSimpleName() + "_" + this.hashCode();
    /**
     * Passed to PermissionUtil when the sounds tab opens. It is package-private, so other classes
     * in this package can compare a permission result against it.
     */
    static final int READ_STORAGE_PERMISSION_REQUEST_CODE = 100;
    /**
     * Shared by all three view managers; each one clears it and refills it on every redraw.
     */
    private ViewGroup container;
    /**
     * Holds the manager for the current tab. It stays null until changeViewManager handles a
     * position of 0, 1 or 2.
     */
    private ViewManager viewManager;
    /**
     * Holds the changer whose picker was opened most recently. It is not cleared after a result
     * arrives, so the next picker launch replaces it.
     */
    private NotificationSoundChanger notificationSoundChanger;
    /**
     * Cached by updateViews so that a tab switch can redraw at once without a new response.
     */
    private DestinationAndRules latestResponse;
    private NotificationRulesTabManagerHelper helper;


    interface NotificationRulesTabManagerHelper {
        void persistTabChange(String key);

        NotificationRulesActivity.UpdateDefaultNotificationSoundListener getUpdateDefaultSoundListener();

        NotificationRulesActivity.UpdateRuleNotificationSoundListener getUpdateNotificationRuleSoundListener(DestinationAndRules.Preference preference);

        OpsGenieBaseView getBaseView();

        NotificationSoundView.NotificationSoundListener getNotificationSoundListener();

        NotificationRuleView.PreferenceEnableDisableListener getPreferenceEnableDisableListener();

        NotificationRuleView.NotificationRuleEnableDisableListener getNotificationRuleEnableDisableListener();

        DeviceNameView.DeviceNameChangeListener getDeviceNameChangeListener();

        UserContactView.UserContactEnableDisableListener getUserContactEnableDisableListener();

        DefaultNotificationSoundView.DefaultNotificationSoundListener getDefaultNotificationSoundListener();

        OpsGenieBaseActivity getActivity();
    }

    /**
     * Tabs are added in the order Rules, Contact, Sounds, so positions 0, 1 and 2 must keep
     * matching the branches in changeViewManager. The first tab is drawn directly, before the
     * listener is attached.
     */
    NotificationRulesViewManager(NotificationRulesTabManagerHelper helper, TabLayout notificationTabLayout, ViewGroup container) {
        this.container = container;
        this.helper = helper;
        notificationTabLayout.addTab(notificationTabLayout.newTab().setText("Rules"));
        notificationTabLayout.addTab(notificationTabLayout.newTab().setText("Contact"));
        notificationTabLayout.addTab(notificationTabLayout.newTab().setText("Sounds"));
        changeViewManager(notificationTabLayout.getSelectedTabPosition());
        notificationTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeViewManager(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting still clears the container and redraws it from latestResponse. If no
            // response is cached yet, the container is left empty.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                changeViewManager(tab.getPosition());

            }

        });

    }


    /**
     * Clears the container first. It builds a new manager only when the tab type actually changes,
     * so persistTabChange, the scroll reset and the permission request run once per real switch.
     * It redraws only when a response is cached.
     */
    private void changeViewManager(int currentTabPosition) {
        container.removeAllViews();
        if (currentTabPosition == 0) {
            if (!(viewManager instanceof RulesViewManager)) {
                viewManager = new RulesViewManager();
                // The scroll view is reset to the top only when entering the rules tab.
                ScrollView scrollView = ((ScrollView) helper.getBaseView().findViewById(R.id.notification_rule_scroller));
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                helper.persistTabChange(NOTIFICATION_RULES_TAB);

            }
        } else if (currentTabPosition == 1) {
            if (!(viewManager instanceof UserContactViewManager)) {
                viewManager = new UserContactViewManager();
                helper.persistTabChange(CONTACT_METHODS_TAB);
            }
        } else if (currentTabPosition == 2) {
            if (!(viewManager instanceof NotificationSoundsViewManager)) {
                viewManager = new NotificationSoundsViewManager();
                helper.persistTabChange(SOUNDS_TAB);
                // The permission is requested every time the sounds tab is newly entered.
                // READ_EXTERNAL_STORAGE exists as a permission from Jelly Bean onward.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                    PermissionUtil.requestPermission(helper.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, R.string.storage_permission_request, READ_STORAGE_PERMISSION_REQUEST_CODE);
                }
            }
        }

        // A manager that was just created, or kept from before, gets the cached data. Without it
        // the tab would stay blank until the next response.
        if (latestResponse != null) {
            viewManager.updateViews(latestResponse);
        }
    }

    /**
     * Caches the response before drawing, so later tab switches reuse it. The current viewManager
     * must already be set, which happens when the constructor's first changeViewManager call sees
     * a position of 0 to 2.
     */
    void updateViews(DestinationAndRules response) {
        latestResponse = response;
        viewManager.updateViews(response);
    }

    /**
     * A new changer is built for each request. openDialog registers it as the pending one.
     */
    void changeRuleNotificationSound(DestinationAndRules.Preference preference, DestinationAndRules.Rule rule) {
        new RuleNotificationSoundChanger(preference, rule).openDialog();
    }

    void changeDefaultNotificationSound(String sound) {
        new DefaultNotificationSoundChanger(sound).openDialog();
    }

    /**
     * Routes the picker result to the pending changer. A result that arrives before any picker was
     * opened is ignored.
     */
    void onNotificationSoundChanged(int requestCode, int resultCode, Intent data) {
        if (notificationSoundChanger != null) {
            notificationSoundChanger.onNotificationSoundChanged(requestCode, resultCode, data);
        }
    }

    /**
     * The constructor draws the two switches at once, so the sounds tab shows them even before any
     * response has arrived.
     */
    private class NotificationSoundsViewManager implements ViewManager {
        NotificationSoundsViewManager() {
            container.removeAllViews();
            createCheckboxes();
        }

        @Override
        public void updateViews(DestinationAndRules data) {
            // The switches are rebuilt on every update. They read their state from Preferences, so
            // the rebuilt switches show the saved values.
            container.removeAllViews();
            createCheckboxes();
            // Without a registered mobile destination, no sound view is shown. Only an explanatory
            // message appears.
            final MobileDestination destination = AddMobileDestinationManager.getDestination();
            if (destination != null) {
                container.addView(new DefaultNotificationSoundView(helper.getActivity(), data).withDefaultNotificationSoundListener(helper.getDefaultNotificationSoundListener()).init());
                for (DestinationAndRules.Preference pref : data.getPreferences()) {
                    List<DestinationAndRules.Rule> rulesForThisDevice = getRulesForThisDevice(pref);
                    // A preference gets a sound view only if at least one of its rules allows its
                    // sound to be updated.
                    if (!rulesForThisDevice.isEmpty()) {
                        container.addView(new NotificationSoundView(helper.getActivity(), pref).withNotificationSoundListener(helper.getNotificationSoundListener()).init());
                    }
                }
            } else {
                container.addView(OpsGenieTextViewCreator.getEmptyRobotoLightTextView(helper.getActivity(), "You can't change notification sounds because this device couldn't be added as a contact on OpsGenie. Refresh to retry.", 16));
            }
        }

        void createCheckboxes() {

            // Chooses a warning suffix by API level: Marshmallow and up get the permission
            // warning, Lollipop and Lollipop MR1 (above KitKat but below M) get the plain
            // overwrite warning, and KitKat and below get nothing. For example, on SDK 21 the
            // second string is formatted into the overwrite title.
            String alwaysPlay = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alwaysPlay = ResourceUtil.getString(R.string.sound_preference_settings_overwrite_permission_warning);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                alwaysPlay = ResourceUtil.getString(R.string.sound_preference_settings_overwrite_warning);
            }
            String vibrate = ResourceUtil.getString(R.string.preferences_vibrate);
            String overwrite = ResourceUtil.getString(R.string.sound_preference_settings_overwrite, alwaysPlay);

            CompoundButton.OnCheckedChangeListener overwriteOnCheckedChangeListener = new OverwriteOnCheckedChangeListener();
            CompoundButton.OnCheckedChangeListener vibrateOnCheckedChangeListener = new VibrateOnCheckedChangeListener();
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // getSwitcher sets the checked state before it attaches the listener. Drawing these
            // switches therefore never saves the preference again and never opens the access
            // dialog.
            SwitchCompat isAlwaysPlaySoundSwitch = getSwitcher(overwrite, layoutParams1, Gravity.TOP, Preferences.getIsOverwriteVolumeEnabled(), overwriteOnCheckedChangeListener);
            SwitchCompat isVibrateEnable = getSwitcher(vibrate, layoutParams2, Gravity.CENTER_VERTICAL, Preferences.isVibrateEnabled(), vibrateOnCheckedChangeListener);
            container.addView(isAlwaysPlaySoundSwitch);
            container.addView(getSeparatorView());
            container.addView(isVibrateEnable);
            container.addView(getSeparatorView());
        }
    }

    /**
     * Saves the switch state at once, before any dialog is answered. On Marshmallow and up,
     * turning it on without notification policy access opens a dialog. Cancel turns the switch off
     * again, and Settings opens the system access page.
     */
    private class OverwriteOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    NotificationManager notificationManager = (NotificationManager) helper.getActivity().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    if (!notificationManager.isNotificationPolicyAccessGranted()) {
                        AlertDialog build = new AlertDialog.Builder(helper.getActivity(), R.style.OpsGenieDialogTheme).setTitle(R.string.notification_permission_access_title).
                                setMessage(R.string.notification_permission_access_msg).
                                setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // setChecked(false) calls this listener again with false,
                                        // which already saves false. The explicit save that
                                        // follows writes the same value.
                                        buttonView.setChecked(false);
                                        Preferences.saveIsOverwriteVolumeEnabled(false);
                                    }
                                }).setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // This check repeats the outer Marshmallow check, since
                                        // ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS exists only
                                        // from that level. IntentUtil receives the message to show
                                        // if no activity handles the intent.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                                            IntentUtil.startActivityForAction(helper.getActivity(), intent, "Notification access settings page not found in your device");
                                        }
                                    }
                                }).create();
                        // No dismiss listener is set. Closing the dialog any other way than Cancel
                        // leaves the switch on and the preference saved as true.
                        build.setOnDismissListener(null);
                        build.show();
                    }
                }
            }

            // Runs for both on and off, whether or not the dialog was shown.
            Preferences.saveIsOverwriteVolumeEnabled(isChecked);
        }
    }

    /**
     * Vibrate needs no permission, so it only stores the new state.
     */
    private class VibrateOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
            Preferences.saveVibrateEnabled(isChecked);
        }
    }

    /**
     * Builds a white, Roboto Light switch row in 14sp text. The listener is attached after
     * setChecked, so the initial state does not fire it.
     */
    private SwitchCompat getSwitcher(String title, LinearLayout.LayoutParams switchLayoutParams, int gravity, boolean isChecked, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        SwitchCompat switcher = new SwitchCompat(helper.getActivity());
        switcher.setBackgroundColor(Color.WHITE);
        switcher.setText(title);
        switcher.setChecked(isChecked);
        switcher.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        switcher.setGravity(gravity);
        // Uses 20dp of horizontal padding and 12dp of vertical padding, converted to pixels.
        switcher.setPadding(CommonUtilities.convertDpToPx(20), CommonUtilities.convertDpToPx(12), CommonUtilities.convertDpToPx(20), CommonUtilities.convertDpToPx(12));
        switcher.setOnCheckedChangeListener(onCheckedChangeListener);
        switcher.setLayoutParams(switchLayoutParams);
        switcher.setTextColor(ResourceUtil.getColor(R.color.text87));
        RobotoTypefaceUtil.setRobotoLight(switcher);
        return switcher;
    }

    /**
     * A Space draws nothing, so this adds a full-width 1dp gap that shows the container background
     * between rows.
     */
    private View getSeparatorView() {
        Space space = new Space(helper.getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtilities.convertDpToPx(1));
        space.setLayoutParams(params);
        return space;
    }


    /**
     * Draws the device-name editor first, then one UserContactView for each destination group in
     * the response.
     */
    private class UserContactViewManager implements ViewManager {

        @Override
        public void updateViews(DestinationAndRules data) {
            container.removeAllViews();
            /**
             * Device name view
             */
            container.addView(new DeviceNameView(helper.getActivity())
                    .withDeviceNameChangeListener(helper.getDeviceNameChangeListener())
                    .init());
            /***
             * destination widget
             */
            for (DestinationAndRules.DestinationGroup group : data.getDestinationGroups()) {
                NotificationView<DestinationAndRules.DestinationGroup, DestinationAndRules.Destination> userContactNotificationWidget = new UserContactView(helper.getActivity(), group)
                        .withEnableDisableListener(helper.getUserContactEnableDisableListener())
                        .init();
                container.addView(userContactNotificationWidget);
            }

        }
    }

    /**
     * Draws one NotificationRuleView per preference. The response's isCentral flag is passed into
     * each view.
     */
    private class RulesViewManager implements ViewManager {
        @Override
        public void updateViews(DestinationAndRules data) {
            container.removeAllViews();
            for (final DestinationAndRules.Preference preference : data.getPreferences()) {
                NotificationView<DestinationAndRules.Preference, DestinationAndRules.Rule> prefWidget = new NotificationRuleView(helper.getActivity(), preference, data.isCentral()).withNotificationRuleEnableDisableListener(helper.getNotificationRuleEnableDisableListener()).withPreferenceEnableDisableListener(helper.getPreferenceEnableDisableListener()).init();
                container.addView(prefWidget);
            }
        }
    }

    /**
     * Each tab manager redraws the whole shared container from one response.
     */
    private interface ViewManager {
        void updateViews(DestinationAndRules data);
    }


    /**
     * Holds the current sound and the display name used to prepare the picker. Subclasses decide
     * which update request the chosen sound turns into.
     */
    abstract class NotificationSoundChanger {
        private String notificationSound;
        private String name;

        NotificationSoundChanger(String sound, String name) {
            this.notificationSound = sound;
            this.name = name;
        }

        NotificationSoundChanger openDialog() {
            // Registers itself before launching the picker, so onNotificationSoundChanged on the
            // outer class reaches this instance. Any earlier pending changer is replaced.
            notificationSoundChanger = this;
            Intent notificationSoundSelectorIntent = getNotificationSoundSelectorIntentForRule(notificationSound, name);
            // Request code 5 must match the check in getRuleSoundFromActivityResult, or the result
            // is treated as no change.
            helper.getActivity().startActivityForResult(notificationSoundSelectorIntent, 5);
            return this;
        }

        void onNotificationSoundChanged(int requestCode, int resultCode, Intent data) {
            String newNotificationSound = getRuleSoundFromActivityResult(requestCode, resultCode, data);
            // An empty string means the picker was cancelled or the request code did not match, so
            // nothing is sent. A choice of "Silent" still goes through as an update.
            if (newNotificationSound != null && !newNotificationSound.equals("")) {
                updateNotificationSound(newNotificationSound);
            }
        }

        abstract void updateNotificationSound(String newNotificationSound);
    }

    /**
     * Starts the picker from the given default sound and labels it with the DEFAULT name.
     */
    private class DefaultNotificationSoundChanger extends NotificationSoundChanger {
        DefaultNotificationSoundChanger(String sound) {
            super(sound, DEFAULT);
        }

        @Override
        void updateNotificationSound(String newNotificationSound) {
            MobileDestination destination = AddMobileDestinationManager.getDestination();
            // If no destination is registered, the choice is dropped and no request is sent.
            if (destination != null) {
                new UpdateDefaultNotificationSoundHandler(destination.getId(), newNotificationSound)
                        .addListeners(helper.getUpdateDefaultSoundListener())
                        .withActionSource("NotificationRules_Sound")
                        .execute();
            }
        }
    }

    /**
     * The picker starts from the rule's current mobile sound and is titled with the owning
     * preference's name.
     */
    private class RuleNotificationSoundChanger extends NotificationSoundChanger {
        DestinationAndRules.Rule rule;
        DestinationAndRules.Preference preference;

        RuleNotificationSoundChanger(DestinationAndRules.Preference preference, DestinationAndRules.Rule rule) {
            super(rule.getMobileSound(), preference.getName());
            this.rule = rule;
            this.preference = preference;
        }

        @Override
        void updateNotificationSound(String newNotificationSound) {

            MobileDestination destination = AddMobileDestinationManager.getDestination();
            if (destination != null) {
                // Passes the preference and rule along, and uses a listener obtained for this
                // preference.
                new UpdateRuleNotificationSoundHandler(preference, rule, destination.getId(), newNotificationSound)
                        .addListeners(helper.getUpdateNotificationRuleSoundListener(preference))
                        .withActionSource("NotificationRules_Sound")
                        .execute();
            }
        }
    }

    /**
     * Keeps, in their original order, only the rules whose sound can be updated. It returns an
     * empty list if there are none.
     */
    private List<DestinationAndRules.Rule> getRulesForThisDevice(DestinationAndRules.Preference preference) {
        List<DestinationAndRules.Rule> rules = new ArrayList<DestinationAndRules.Rule>();
        for (DestinationAndRules.Rule rule : preference.getRules()) {
            if (rule.isSoundCanBeUpdated()) {
                rules.add(rule);
            }
        }
        return rules;
    }


    /**
     * Sets the picker to all ringtone types with a per-rule title. The existing selection is
     * filled in only when the saved sound name resolves to a URI.
     */
    private Intent getNotificationSoundSelectorIntentForRule(String notificationSound, String ruleName) {
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALL);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Tone for " + ruleName);
        // The cast selects the Parcelable overload of putExtra, so the extra is present but null.
        // The picker then shows no preselected tone unless the next step replaces it.
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, (Uri) null);
        Uri savedUri = NotificationSoundManager.getSoundUri(notificationSound);
        if (savedUri != null) {
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, savedUri);
        }
        return intent;
    }

    private String getRuleSoundFromActivityResult(int requestCode, int resultCode, Intent data) {
        String sound = "";
        if (resultCode == Activity.RESULT_OK && requestCode == 5) {
            Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            if (uri == null) {
                sound = "Silent";
            } else {
                sound = uri.toString();
            }
            Log.i(TAG, "selected sound " + sound);
        }
        return sound;
    }
}
