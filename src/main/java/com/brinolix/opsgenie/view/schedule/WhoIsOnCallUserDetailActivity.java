/*
 * Shows one user's profile from the on-call view. The user id arrives as an intent extra, and
 * every resume sends a user-details request. Its listener fills in the name, the email, the user's
 * current local time with a timezone label, and a list of contact rows. The screen is rebuilt from
 * each response, so repeated refreshes replace content instead of adding to it.
 */
package com.brinolix.opsgenie.view.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.alert.IActionListener;
import com.brinolix.opsgenie.action.handler.user.UserDetailsHandler;
import com.brinolix.opsgenie.beans.user.User;
import com.brinolix.opsgenie.beans.user.UserDetails;
import com.brinolix.opsgenie.error.OpsGenieRequestError;
import com.brinolix.opsgenie.util.ResourceUtil;
import com.brinolix.opsgenie.view.OpsGenieBaseActivity;
import com.brinolix.opsgenie.view.commonIntentProvider.EmailIntentProvider;
import com.brinolix.opsgenie.view.commonIntentProvider.PhoneIntentProvider;
import com.brinolix.opsgenie.view.commonIntentProvider.SkypeIntentProvider;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class WhoIsOnCallUserDetailActivity extends OpsGenieBaseActivity {
    private TextView fullNameView;
    private TextView emailView;
    private TextView timezone1;
    private TextView timezone2;
    private LinearLayout container;
    private static final String USER_ID = "userId";
    private String userId;

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        // The layout id is assigned before super.doOnCreate runs so the base class has it when it
        // executes; the view lookups below come only after that call.
        contentViewResId = R.layout.who_is_on_call_user_detail;
        super.doOnCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // With no extras, userId stays null and the details request is sent with a null
                // id.
                userId = bundle.getString(USER_ID);
            }
        }

        fullNameView = (TextView) findViewById(R.id.directory_full_name);
        emailView = (TextView) findViewById(R.id.directory_email);
        timezone1 = (TextView) findViewById(R.id.directory_local_time_text1);
        timezone2 = (TextView) findViewById(R.id.directory_local_time_text2);
        container = (LinearLayout) findViewById(R.id.directory_contact_method_container);
        setTitle(ResourceUtil.getString(R.string.title_user_detail));

        setHomeAsBack(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing from onResume reloads the details every time the screen comes back to the
        // foreground, not only when it is first created.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The pull-to-refresh spinner is stopped at once, so the request runs without any progress
        // indicator on this screen.
        swipeRefreshLayout.setRefreshing(false);
        User request = new User();
        request.setId(userId);
        new UserDetailsHandler(request).addListeners(new UserDetailsListener()).withActionSource(ACTION_SOURCE + "_onRefresh").execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.action_bar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private class UserDetailsListener implements IActionListener<User, UserDetails> {
        public void onSuccess(User requestedWith, UserDetails response) {
            // Responses are applied only while the activity's isCreated flag is set.
            if (WhoIsOnCallUserDetailActivity.this.isCreated) {
                // This constructor takes the raw offset in milliseconds and sets no
                // daylight-saving schedule, so inDaylightTime below is always false and the short
                // name is the standard-time one.
                TimeZone tzFromOpsGenie = new SimpleTimeZone((int) response.getTimezoneOffset(), response.getTimezone());
                Calendar calendar = Calendar.getInstance(tzFromOpsGenie);

                // Long display names in the default locale are compared to decide whether the
                // label should say "your" timezone.
                boolean isSubscribersTimeZoneLocal = TimeZone.getDefault().getDisplayName().equals(tzFromOpsGenie.getDisplayName());

                // Yields "in your timezone (NAME)" when the names match and "in timezone (NAME)"
                // otherwise, where NAME is the zone's short name.
                String timeZoneDisplayName = "in" + (isSubscribersTimeZoneLocal?" your":"") + " timezone"+" ("+
                        tzFromOpsGenie.getDisplayName(tzFromOpsGenie.inDaylightTime(calendar.getTime()), TimeZone.SHORT)
                        +")";

                // Formatting in GMT after adding the offset to the epoch time gives the wall-clock
                // time at that offset. For example, an offset of 10800000 ms (3 h) and a current
                // UTC time of 12:00 produce a label of 15:00.
                DateFormat df = SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT);
                df.setTimeZone(TimeZone.getTimeZone("GMT"));

                timezone1.setText(df.format(new Date(calendar.getInstance().getTime().getTime() + response.getTimezoneOffset())) + " local time");
                timezone1.setVisibility(View.VISIBLE);
                timezone2.setText(timeZoneDisplayName);
                fullNameView.setText(response.getFullName());
                emailView.setText(response.getEmail());

                // Clearing first keeps contact rows from piling up across refreshes.
                container.removeAllViews();

                // Rows appear in this order: email addresses, then the Skype name, then phone
                // numbers.
                new EmailIntentProvider(WhoIsOnCallUserDetailActivity.this, response.getEmailAddresses(), container).addAllItemsToContainer();
                new SkypeIntentProvider(WhoIsOnCallUserDetailActivity.this, response.getSkypeUsername(), container).addAllItemsToContainer();
                new PhoneIntentProvider(WhoIsOnCallUserDetailActivity.this, response.getPhoneNumbers(), container).addAllItemsToContainer();
            }
        }

        /**
         * Errors and the load start and end hooks are ignored, so the screen keeps whatever it
         * last showed.
         */
        public void onRequestError(OpsGenieRequestError requestError) {

        }

        public void beforeRemoteDataLoad() {

        }

        public void afterRemoteDataLoad() {

        }
    }
}
