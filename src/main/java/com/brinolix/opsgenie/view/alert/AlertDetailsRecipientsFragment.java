/*
 * Shows who an alert went to and how far delivery got for each person. Once the activity is
 * created, the host activity is told this tab is loaded. After that, refresh rebuilds the
 * container from a Recipients bean. Users without a group become standalone cards, and each group
 * becomes a titled group card that holds its users' cards. Each card's text joins the user's name
 * in color with a status phrase, and the card's icon is chosen in the same step that builds the
 * phrase. refresh needs the container that onCreateView sets.
 */
package com.brinolix.opsgenie.view.alert;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.devspark.robototextview.widget.RobotoTextView;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.beans.user.Recipients;
import com.brinolix.opsgenie.util.CrashlyticsUtil;
import com.brinolix.opsgenie.view.widget.IconTextCardGroupView;
import com.brinolix.opsgenie.view.widget.IconTextCardView;

import java.util.List;
import java.util.Map;

public class AlertDetailsRecipientsFragment extends AbstractAlertDetailsFragment {

    /**
     * These are the state values compared with Recipients.User.getState() using equals, so
     * matching is exact and case-sensitive.
     */
    public static final String ESCALATION = "escalation";
    public static final String NO_RULE = "norule";
    public static final String FORWARDED = "forwarded";
    public static final String QUIET_HOURS = "quiethours";
    public static final String NOT_ACTIVE = "notactive";
    public static final String SEEN = "seen";
    public static final String ACTION = "action";
    public static final String SENT = "sent";
    public static final String PENDING = "pending";
    public static final String SEND_FAILED = "sendFailed";

    /**
     * Set in onCreateView; each refresh empties and refills it.
     */
    private LinearLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CrashlyticsUtil.log(Log.INFO, TAG, "onCreateView");

        View view = inflater.inflate(R.layout.alert_details_recipients, container, false);
        this.container = (LinearLayout) view.findViewById(R.id.alert_details_recipient_container);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        CrashlyticsUtil.log(Log.INFO, TAG, "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so container is already set by the time the
        // host is told this tab is loaded.
        activity.recipientsTabLoaded();
    }

    public void refresh(Recipients recipients) {
        CrashlyticsUtil.log(Log.INFO, TAG, "refresh");
        // Cleared first so that repeated refreshes replace the cards instead of appending to them.
        container.removeAllViews();

        // The placeholder shows only when the bean is null or both collections are null. An empty
        // user list together with an empty group map leaves the container empty, with no
        // placeholder.
        if (recipients == null || (recipients.getUsers() == null && recipients.getGroups() == null)) {
            RobotoTextView textView = new RobotoTextView(activity);
            textView.setText("No recipients exists");
            container.addView(textView);

        } else {
            if (recipients.getUsers() != null) {
                for (Recipients.User user : recipients.getUsers()) {
                    addUser(user);
                }
            }
            if (recipients.getGroups() != null) {
                // Each group card comes after all ungrouped users, and the group's key becomes its
                // bold title.
                for (Map.Entry<String, List<Recipients.User>> users : recipients.getGroups().entrySet()) {
                    IconTextCardGroupView iconTextCardGroupView = new IconTextCardGroupView(activity);
                    iconTextCardGroupView.setTitleTextBold(users.getKey());
                    // Group cards get a bottom margin of 2, while standalone user cards get 1.
                    iconTextCardGroupView.setBottomMargin(2);
                    container.addView(iconTextCardGroupView);

                    for (Recipients.User user : users.getValue()) {
                        addUser(user, iconTextCardGroupView);
                    }
                }
            }
        }
    }


    private void addUser(Recipients.User user) {
        addUser(user, null);
    }

    private void addUser(Recipients.User user, IconTextCardGroupView iconTextCardGroupView) {
        IconTextCardView iconTextCardView = new IconTextCardView(activity);
        // The text is HTML: the name in a teal font tag followed by a colon, then the status
        // phrase, which may contain bold tags. Example: name Ann, state "action", method
        // Acknowledge renders "Ann: has executed Acknowledge on <time>", with Acknowledge in bold.
        iconTextCardView.setText(Html.fromHtml("<font color=\"#35ADB3\">" + user.getUserFullName() + ":</font> " + getRecipientStringAndSetIcon(user, iconTextCardView)));

        // With no group card, the user's card goes straight into the top-level container.
        if (iconTextCardGroupView == null) {
            iconTextCardView.setBottomMargin(1);
            container.addView(iconTextCardView);
        } else {
            iconTextCardGroupView.addView(iconTextCardView);
        }
    }

    /**
     * The first six states get a fixed phrase with no method or time. Every other state goes to
     * the inner branch, which uses the method and appends the time. An unknown state falls back to
     * "<state> via <method>".
     */
    private String getRecipientStringAndSetIcon(Recipients.User user, IconTextCardView iconTextCardView) {
        String message = null;
        int iconCls = 0;
        if (user.getState().equals(PENDING)) {
            message = "Processing...";
            iconCls = R.drawable.ic_sync;
        } else if (user.getState().equals(ESCALATION)) {
            message = "Waiting...";
            iconCls = R.drawable.ic_time;
        } else if (user.getState().equals(NO_RULE)) {
            message = "has no notification rule";
            iconCls = R.drawable.ic_warming_dotted;
        } else if (user.getState().equals(FORWARDED)) {
            message = "forwarded";
            iconCls = R.drawable.ic_user_send;
        } else if (user.getState().equals(QUIET_HOURS)) {
            message = "is in quiet hours";
            iconCls = R.drawable.ic_warming_dotted;
        } else if (user.getState().equals(NOT_ACTIVE)) {
            message = "is not active";
            iconCls = R.drawable.ic_warming_dotted;
        } else {
            if (user.getState().equals(SEEN)) {
                // Example: state "seen", method sms gives "has seen on <b>sms</b>", and the time
                // is then appended.
                message = "has " + user.getState() + " on <b>" + user.getMethod() + "</b>";
                iconCls = R.drawable.ic_mail1;
            } else if (user.getState().equals(ACTION)) {
                message = "has executed <b>" + user.getMethod() + "</b>";
                iconCls = R.drawable.ic_bolt;
            } else if (user.getState().equals(SENT)) {
                message = "An " + user.getMethod() + " is sent";
                iconCls = R.drawable.ic_mail2;
            } else if (user.getState().equals(SEND_FAILED)) {
                message = "Could not send " + user.getMethod();
                iconCls = R.drawable.ic_warming_dotted;
            } else {
                message = user.getState() + " via <b>" + user.getMethod() + "</b>";
                iconCls = R.drawable.ic_mail3;
            }

            // Only reached for the inner-branch states, so pending, escalation and similar states
            // never show a time.
            message = message + " on " + user.getTime();
        }

        // The icon is set on the passed card as a side effect, so the caller must pass the card
        // whose text this phrase becomes.
        iconTextCardView.setIcon(iconCls);
        return message;
    }
}
