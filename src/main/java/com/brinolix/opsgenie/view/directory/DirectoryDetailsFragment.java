/*
 * Shows one directory user. The name and email come from the fragment arguments, and the data
 * fragment base loads the full details through the handler built here. When the details arrive,
 * the fragment fills in the user's current local time, a timezone label and rows for the email,
 * Skype and phone contacts.
 */
package com.brinolix.opsgenie.view.directory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.handler.user.UserDetailsHandler;
import com.brinolix.opsgenie.beans.user.User;
import com.brinolix.opsgenie.beans.user.UserDetails;
import com.brinolix.opsgenie.view.OpsGenieBaseActivity;
import com.brinolix.opsgenie.view.commonIntentProvider.EmailIntentProvider;
import com.brinolix.opsgenie.view.commonIntentProvider.PhoneIntentProvider;
import com.brinolix.opsgenie.view.commonIntentProvider.SkypeIntentProvider;
import com.brinolix.opsgenie.view.settings.OpsGenieDataFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class DirectoryDetailsFragment extends OpsGenieDataFragment<User, UserDetails> {
    public static final String EMAIL = "email";
    public static final String FULL_NAME = "fullName";
    public static final String ID = "id";
    private LinearLayout container;
    private TextView emailView;
    private TextView fullNameView;
    private TextView timezone2;
    private TextView timezone1;
    private String email;
    private String fullName;
    private String id;

    public static DirectoryDetailsFragment newInstance(User user){
        Bundle bundle = new Bundle();
        // The EMAIL key holds the user's identifier, which later comes back as the username of the
        // request user.
        bundle.putString(EMAIL, user.getIdentifier());
        bundle.putString(FULL_NAME, user.getFullname());
        bundle.putString(ID, user.getId());
        DirectoryDetailsFragment fragment = new DirectoryDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, all three fields stay null and the views show empty text.
        if(bundle != null) {
            email = bundle.getString(EMAIL);
            fullName = bundle.getString(FULL_NAME);
            id = bundle.getString(ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.directory_detail_fragment, container, false);
        fullNameView = (TextView) view.findViewById(R.id.directory_full_name);
        fullNameView.setText(fullName);
        emailView = (TextView) view.findViewById(R.id.directory_email);
        emailView.setText(email);
        timezone1 = (TextView) view.findViewById(R.id.directory_local_time_text1);
        timezone2 = (TextView) view.findViewById(R.id.directory_local_time_text2);
        this.container = (LinearLayout) view.findViewById(R.id.directory_contact_method_container);
        return view;
    }

    @Override
    protected AbstractActionHandler<? extends AbstractActionHandler, User, UserDetails> buildGetDataHandler() {
        // A fresh User is assembled from the three argument values alone, not from the instance
        // passed to newInstance.
        User user = new User();
        user.setUsername(email);
        user.setFullname(fullName);
        user.setId(id);
        AbstractActionHandler<UserDetailsHandler,User,UserDetails> actionHandler = new UserDetailsHandler(user);
        return actionHandler;
    }

    @Override
    protected void onDataReceived(final UserDetails response) {
        // The offset is used as milliseconds, both as the raw offset here and when added to epoch
        // time below; with this two-argument constructor the zone has no daylight-saving rule.
        TimeZone simpleTimeZone = new SimpleTimeZone((int) response.getTimezoneOffset(), response.getTimezone());
        Calendar instance = Calendar.getInstance(simpleTimeZone);
        // Decides whether the user's zone matches the device's zone by comparing the two long
        // display names.
        boolean sameTimezone = TimeZone.getDefault().getDisplayName().equals(simpleTimeZone.getDisplayName());
        // Produces "in your timezone (X)" when the names match and "in timezone (X)", without
        // "your", otherwise, where X is the zone's short name.
        String timezoneString = "in"+ (sameTimezone?" your":"") + " timezone (" + simpleTimeZone.getDisplayName(simpleTimeZone.inDaylightTime(instance.getTime()), TimeZone.SHORT) + ")";
        DateFormat dateFormat = SimpleDateFormat.getTimeInstance(DateFormat.SHORT);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Adding the offset to the current UTC milliseconds and formatting in GMT gives the user's
        // wall time; at 12:00 UTC with offset 10800000, this shows 3:00 PM or 15:00, depending on
        // locale.
        timezone1.setText(dateFormat.format(new Date(Calendar.getInstance().getTime().getTime() + response.getTimezoneOffset())) + " local time");
        timezone1.setVisibility(View.VISIBLE);
        timezone2.setText(timezoneString);
        // Cleared first so that loading the data again does not duplicate the contact rows.
        container.removeAllViews();
        // Rows are added in the order emails, Skype, then phones, and the host activity must be an
        // OpsGenieBaseActivity for these casts.
        new EmailIntentProvider((OpsGenieBaseActivity) getActivity(), response.getEmailAddresses(), container).addAllItemsToContainer();
        new SkypeIntentProvider((OpsGenieBaseActivity) getActivity(), response.getSkypeUsername(), container).addAllItemsToContainer();
        new PhoneIntentProvider((OpsGenieBaseActivity) getActivity(), response.getPhoneNumbers(), container).addAllItemsToContainer();
    }
}
