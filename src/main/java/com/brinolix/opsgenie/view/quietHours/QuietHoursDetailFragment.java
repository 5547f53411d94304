/*
 * Shows and edits a single quiet-hours entry: a start and an end time, each with an optional
 * weekday, plus the user's timezone. The entry and the timezone arrive in the fragment arguments.
 * onCreateView reads them back and pushes them into two TimeWrapper helpers. Two tabs supplied by
 * the host activity switch between a time-of-day range and a weekday range by showing or hiding
 * the weekday pickers. When the done action is chosen, the current picker values are packed into a
 * new QuietHoursItem and handed to the DetailsListener set by the caller.
 */
package com.brinolix.opsgenie.view.quietHours;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.beans.Day;
import com.brinolix.opsgenie.beans.user.QuietHoursItem;
import com.brinolix.opsgenie.view.OpsGenieBaseFragment;
import com.brinolix.opsgenie.view.WeekdayPicker;
import com.brinolix.opsgenie.view.widget.IconTextCardView;
import com.brinolix.opsgenie.view.widget.picker.OpsGenieTimePicker;

public class QuietHoursDetailFragment extends OpsGenieBaseFragment {

    /**
     * Bundle key for the timezone string, stored beside the entry's own fields so one arguments
     * bundle carries both.
     */
    public static final String TIMEZONE_KEY = "timezone";

    /**
     * Helpers for the start and end halves of the range; created in onCreateView and read again
     * when the done action builds the result.
     */
    protected TimeWrapper startTimeView;
    protected TimeWrapper endTimeView;
    protected IconTextCardView timezoneView;
    protected View view = null;
    /**
     * The host activity, cast in onAttachToContext; it supplies the tab bar and the fragment
     * manager that the time pickers use.
     */
    protected QuietHoursActivityDelegate quietHoursActivityDelegate;

    private DetailsListener listener;

    /**
     * Merges the entry's own bundle with the timezone under TIMEZONE_KEY; onCreateView later
     * rebuilds the entry from the same bundle with QuietHoursItem.fromBundle.
     */
    public static QuietHoursDetailFragment newInstance(QuietHoursItem quietHoursItem, String timezone) {
        Bundle bundle = new Bundle();
        bundle.putAll(quietHoursItem.getBundle());
        bundle.putString(TIMEZONE_KEY, timezone);

        QuietHoursDetailFragment instance = new QuietHoursDetailFragment();
        instance.setArguments(bundle);
        return instance;
    }

    public static QuietHoursDetailFragment newInstance(Bundle bundle) {
        QuietHoursDetailFragment instance = new QuietHoursDetailFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onAttachToContext(Context context) {
        super.onAttachToContext(context);
        // The host activity must implement QuietHoursActivityDelegate or this cast throws
        // ClassCastException; TimeWrapper needs it during onCreateView, so attachment has to
        // happen first.
        quietHoursActivityDelegate = (QuietHoursActivityDelegate) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.quiethours_detail, container, false);
        QuietHoursItem item = null;
        String timezone = "";
        Bundle bundle = getArguments();

        // Without arguments the entry stays null, so the pickers keep their defaults and no tabs
        // are created.
        if (bundle != null) {
            item = QuietHoursItem.fromBundle(bundle);
            timezone = bundle.getString(TIMEZONE_KEY);
        }

        startTimeView = new TimeWrapper("Start Time", view.findViewById(R.id.start_time));
        endTimeView = new TimeWrapper("End Time", view.findViewById(R.id.end_time));
        timezoneView = (IconTextCardView) view.findViewById(R.id.quiet_hours_timezone);

        if (item != null) {
            updateViews(item, timezone);
            // The entry's day-of-week flag decides which tab starts selected.
            setupTabs(item.isDayOfWeek());
        }
        return view;
    }

    private void updateViews(QuietHoursItem quietHoursItem, String timezone) {
        if (quietHoursItem != null) {
            startTimeView.update(quietHoursItem.getStartHour(), quietHoursItem.getStartMinute());
            endTimeView.update(quietHoursItem.getEndHour(), quietHoursItem.getEndMinute());
            if (quietHoursItem.isDayOfWeek()) {
                startTimeView.updateDay(quietHoursItem.getStartDay());
                endTimeView.updateDay(quietHoursItem.getEndDay());
            }
            timezoneView.setText("Your timezone on OpsGenie is " + timezone);
        }
    }

    /**
     * Rebuilds the host's tab bar with exactly two tabs. TabLayout selects the first tab added
     * when none is selected, so Time of Day is the default and Week Day is selected only for
     * day-of-week entries. The listener is installed after that selection, so the explicit
     * changeViewManager call applies the initial state instead.
     */
    public void setupTabs(boolean isWeekDay) {
        TabLayout tabLayout = quietHoursActivityDelegate.getTabs();
        if (tabLayout != null) {
            tabLayout.removeAllTabs();
            TabLayout.Tab timeOfDay = tabLayout.newTab().setText("Time of Day");
            TabLayout.Tab weedDay = tabLayout.newTab().setText("Week Day");
            tabLayout.addTab(timeOfDay);
            tabLayout.addTab(weedDay);
            if (isWeekDay) {
                weedDay.select();
            }
            changeViewManager(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()));
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    changeViewManager(tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    changeViewManager(tab);
                }
            });
        }
    }


    /**
     * Matches the tab by its label, so these strings must stay identical to the ones used in
     * setupTabs; a tab with other text or no text changes nothing. Hiding the weekday pickers also
     * makes TimeWrapper.getDay return null.
     */
    private void changeViewManager(TabLayout.Tab tab) {
        if (tab != null) {
            CharSequence tabText = tab.getText();
            if (tabText != null) {
                String text = tabText.toString();
                if ("Time of Day".equals(text)) {
                    startTimeView.enableWeekday(false);
                    endTimeView.enableWeekday(false);
                } else if ("Week Day".equals(text)) {
                    startTimeView.enableWeekday(true);
                    endTimeView.enableWeekday(true);
                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.action_bar_menu_with_done, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnVal = false;
        if (item.getItemId() == R.id.action_bar_done) {
            if (listener != null) {
                OpsGenieTimePicker.Time startTime = startTimeView.getTime();
                OpsGenieTimePicker.Time endTime = endTimeView.getTime();
                Day startDay = startTimeView.getDay();
                Day endDay = endTimeView.getDay();
                // Days are sent as one-indexed ints, or as null when the weekday pickers are
                // hidden, so a Time of Day entry carries no days. With no listener the action is
                // still consumed and nothing is sent.
                listener.onDetailsFinish(new QuietHoursItem(startDay != null ? startDay.toOneIndexedInt() : null, startTime.getHour(), startTime.getMinute(), endDay != null ? endDay.toOneIndexedInt() : null, endTime.getHour(), endTime.getMinute()));
            }
            returnVal = true;
        } else {
            returnVal = super.onOptionsItemSelected(item);
        }
        return returnVal;
    }
    public void setListener(DetailsListener listener) {
        this.listener = listener;
    }

    /**
     * Binds one start or end sub-layout: a title, a time picker, a weekday picker and a
     * three-letter day label that follows the picker through onDayChanged.
     */
    private class TimeWrapper implements WeekdayPicker.DayChangeListener {

        protected TextView threeLetterWeekdayView;
        protected WeekdayPicker weekdayPicker;
        protected OpsGenieTimePicker timePicker;
        private TextView titleView;

        public TimeWrapper(String title, View rootView) {
            this.titleView = (TextView) rootView.findViewById(R.id.title);
            this.timePicker = (OpsGenieTimePicker) rootView.findViewById(R.id.time);
            this.weekdayPicker = (WeekdayPicker) rootView.findViewById(R.id.weekday_picker);
            this.threeLetterWeekdayView = (TextView) rootView.findViewById(R.id.weekday);

            // A tap anywhere in the sub-layout is forwarded to the time picker, which needs the
            // activity's fragment manager set below.
            rootView.setOnClickListener(timePicker);
            this.weekdayPicker.setListener(this);
            // Fills the short label from the picker's current selection so it is right before any
            // change is reported.
            updateThreeLetterDay(this.weekdayPicker.getSelectedDay());

            this.timePicker.setFragmentManager(quietHoursActivityDelegate.getSupportFragmentManager());
            titleView.setText(title);
        }

        public void update(int hour, int minute) {
            timePicker.set(new OpsGenieTimePicker.Time(hour, minute));
        }

        public void updateDay(Day day) {
            weekdayPicker.setSelectedDay(day);
        }

        public void enableWeekday(boolean isEnabled) {
            weekdayPicker.setVisibility(isEnabled? View.VISIBLE:View.GONE);
            threeLetterWeekdayView.setVisibility(isEnabled? View.VISIBLE:View.GONE);
        }

        protected OpsGenieTimePicker.Time getTime() {
            return timePicker.get();
        }

        /**
         * Reports a day only while the picker is visible, that is on the Week Day tab; otherwise
         * it returns null, which marks the entry as time-of-day.
         */
        protected Day getDay() {
            return weekdayPicker.getVisibility() == View.VISIBLE ? weekdayPicker.getSelectedDay() : null;
        }

        @Override
        public void onDayChanged(Day day) {
            updateThreeLetterDay(day);
        }

        /**
         * Needs a non-null day whose display name has at least three characters; for example,
         * Monday becomes Mon.
         */
        private void updateThreeLetterDay(Day day) {
            threeLetterWeekdayView.setText(day.displayName().substring(0, 3));
        }
    }

}
