/*
 * Shows the user's on-call schedule for one month on a Monday-first Caldroid calendar, colors the
 * days that have on-call periods, and lists the selected day's periods as cards below it.
 * getScheduleForDate fetches a month's timeline asynchronously. Its listener drops replies for a
 * month no longer shown and passes the rest to createSchedulesScreen, which recolors the days,
 * rebuilds the day-to-schedule map and replays a date selection through the Caldroid listener.
 * Selecting a day outside the shown month only pages the calendar, and the month change that
 * follows starts a new fetch. The map, the selected date and the shown month are static, so every
 * instance shares them and they outlive a single activity.
 */
package com.brinolix.opsgenie.view.schedule;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.schedule.GetScheduleTimelineHandler;
import com.brinolix.opsgenie.beans.schedule.Schedule;
import com.brinolix.opsgenie.beans.schedule.ScheduleTimelineRequest;
import com.brinolix.opsgenie.beans.user.Rule;
import com.brinolix.opsgenie.util.AppStateUtil;
import com.brinolix.opsgenie.util.IntentUtil;
import com.brinolix.opsgenie.util.ResourceUtil;
import com.brinolix.opsgenie.view.OpsGenieBaseActivity;
import com.brinolix.opsgenie.view.dashboard.DashboardActivity;
import com.brinolix.opsgenie.view.widget.IconTextCardView;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OnCallScheduleActivity extends OpsGenieBaseActivity {

    /**
     * Period types are matched against Rule.Period.getType(). A day with any TYPE_USER period is
     * colored blue even if it also has a forwarding period.
     */
    public static final String TYPE_USER = "user";
    public static final String TYPE_FORWARDING = "forwarding";
    /**
     * Zero-pads hours and minutes to two digits, so 5 becomes 05.
     */
    public static final String FORMAT = "%02d";


    private static final long HOUR_IN_MS = 60 * 60 * 1000;
    private static final long MINUTE_IN_MS = 60 * 1000;

    private CaldroidFragment caldroidFragment;
    private ViewGroup scheduleInformationContainer;

    /**
     * Keys are the epoch millis of a day's midnight within the shown month, as built in
     * createSchedulesScreen. A lookup only hits when Caldroid's date carries exactly that instant.
     * Only days whose schedule has at least one layer are stored.
     */
    private static Map<Long, Schedule> onCallSchedules = new HashMap<Long, Schedule>();

    /**
     * The last day picked by the user or by a replayed selection. It keeps the orange highlight
     * and gets its schedule color back when another day is selected.
     */
    private static Date selectedDate = null;
    /**
     * Midnight on the first day of the month the calendar shows. Every range check uses the span
     * from this instant up to, but not including, the same point one month later.
     */
    private static Date currentlyShownMonth = null;

    /**
     * A scratch calendar that only the constructor uses, to compute the start of the current
     * month.
     */
    private static final Calendar monthStart = Calendar.getInstance();

    /**
     * Each new instance resets the shown month to the current month but keeps selectedDate and
     * onCallSchedules from any earlier instance.
     */
    public OnCallScheduleActivity() {
        monthStart.setTimeInMillis(System.currentTimeMillis());
        monthStart.set(Calendar.DATE, 1);
        clearCalendarHourMinuteSecondMillis(monthStart);
        currentlyShownMonth = monthStart.getTime();
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate");
        // The layout id is assigned before super.doOnCreate, and the views below are looked up
        // only after that call.
        contentViewResId = R.layout.schedule_activity;
        super.doOnCreate(savedInstanceState);
        setTitle(ResourceUtil.getString(R.string.preferences_on_call_schedule));
        scheduleInformationContainer = (ViewGroup) findViewById(R.id.schedules);

        OpsGenieScheduleScrollView scrollView = (OpsGenieScheduleScrollView) findViewById(R.id.schedules_scroll);
        // Lets the scroll view switch the inherited swipe-to-refresh layout off while it is being
        // touched.
        scrollView.setSwipeRefreshLayout(swipeRefreshLayout);


        caldroidFragment = new CaldroidFragment();
        Bundle args = new Bundle();
        args.putInt(CaldroidFragment.START_DAY_OF_WEEK, CaldroidFragment.MONDAY);
        caldroidFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.schedule_fragment_container, caldroidFragment).commit();

        // Starts the first fetch. The calendar gets its colors only when the reply arrives.
        getScheduleForDate(currentlyShownMonth);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        caldroidFragment.setEnableSwipe(false);
        caldroidFragment.refreshView();

        // createSchedulesScreen also calls this listener directly with a null view, so
        // onSelectDate must not use its view argument.
        caldroidFragment.setCaldroidListener(new CaldroidListener() {
            @Override
            public void onSelectDate(Date date, View view) {

                Schedule schedule = onCallSchedules.get(date.getTime());
                // The previous selection gets back the color createSchedulesScreen gave it: white
                // with dark text when it has no schedule, blue when it has a user period, magenta
                // when it has only forwarding periods, and blue otherwise.
                if(selectedDate != null) {
                    Schedule selectedSchedule = onCallSchedules.get(selectedDate.getTime());
                    if (selectedSchedule == null) {
                        caldroidFragment.setBackgroundResourceForDate(android.R.color.white, selectedDate);
                        caldroidFragment.setTextColorForDate(R.color.text87, selectedDate);
                    } else if (containsScheduleType(selectedSchedule, TYPE_USER)) {
                        caldroidFragment.setBackgroundResourceForDate(R.color.opsgenie_blue, selectedDate);
                        caldroidFragment.setTextColorForDate(android.R.color.white, selectedDate);
                    } else if (containsScheduleType(selectedSchedule, TYPE_FORWARDING)) {
                        caldroidFragment.setBackgroundResourceForDate(R.color.opsgenie_magenta, selectedDate);
                        caldroidFragment.setTextColorForDate(android.R.color.white, selectedDate);
                    } else {
                        caldroidFragment.setBackgroundResourceForDate(R.color.opsgenie_blue, selectedDate);
                        caldroidFragment.setTextColorForDate(android.R.color.white, selectedDate);
                    }
                }

                // The new day is marked orange even when it lies outside the shown month and the
                // calendar is about to page.
                caldroidFragment.setBackgroundResourceForDate(R.color.opsgenie_orange, date);
                caldroidFragment.setTextColorForDate(android.R.color.white, date);
                caldroidFragment.refreshView();

                selectedDate = date;

                Calendar nextMonthStart = Calendar.getInstance();
                nextMonthStart.setTime(currentlyShownMonth);
                nextMonthStart.add(Calendar.MONTH, 1);

                // Example: with March shown, a tap on a trailing April cell fails the upper bound
                // and calls nextMonth, which fetches April. When April's reply arrives,
                // createSchedulesScreen reselects that day because it now lies in the shown month.
                if (selectedDate.getTime() < nextMonthStart.getTime().getTime() && selectedDate.getTime() >= currentlyShownMonth.getTime()) {
                    scheduleInformationContainer.removeAllViews();
                    // A missing schedule or missing layers gives the not-on-call card. An empty
                    // layer list would add no card at all, but such schedules are never stored in
                    // the map.
                    if(schedule != null && schedule.getLayers() != null) {
                        if (schedule.getLayers().size() > 0) {
                            for(Rule rule : schedule.getLayers()) {
                                if(rule.getPeriods() != null) {
                                    for (Rule.Period period : rule.getPeriods()) {
                                        // Forwarding periods name the forwarding user in orange.
                                        // Every other type lists the period's schedule names after
                                        // the time.
                                        if (period.getType().equals(TYPE_FORWARDING)) {
                                            StringBuilder stringBuilder = new StringBuilder();
                                            addTimeIntervalToStringBuilder(stringBuilder, period)
                                                .append(" <font color=\"#FE8F1C\">")
                                                .append(period.getFromUser())
                                                .append("</font> ")
                                                .append(" forwarded notifications to you");
                                            addCard(Html.fromHtml(stringBuilder.toString()), R.drawable.ic_schedule);
                                        } else {
                                            StringBuilder stringBuilder = new StringBuilder();

                                            addTimeIntervalToStringBuilder(stringBuilder, period).append(" ");

                                            // Names are joined with a comma and a space after one
                                            // opening bold tag. An empty name set leaves only the
                                            // time.
                                            if (period.getSchedules().size() > 0) {
                                                Iterator<String> scheduleNameIterator = period.getSchedules().iterator();
                                                stringBuilder.append("<b>").append(scheduleNameIterator.next());
                                                while (scheduleNameIterator.hasNext()) {
                                                    stringBuilder.append(", ").append(scheduleNameIterator.next());
                                                }
                                            }
                                            addCard(Html.fromHtml(stringBuilder.toString()), R.drawable.ic_schedule);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // An icon id of -1 tells addCard to show no icon.
                        addCard("You are not on-call today!", -1);
                    }
                } else if(selectedDate.getTime() < currentlyShownMonth.getTime()) {
                    // Paging fires onChangeMonth, which fetches the new month.
                    caldroidFragment.prevMonth();
                } else {
                    caldroidFragment.nextMonth();
                }
            }

            @Override
            public void onChangeMonth(int month, int year) {
                super.onChangeMonth(month, year);
                currentlyShownMonth = getMonthOfYear(month, year);
                getScheduleForDate(currentlyShownMonth);
            }
        });
    }

    /**
     * Runs only with a reply for the shown month. The order matters: old marks are cleared using
     * the previous map before the map is replaced, then the new days are colored, and only then is
     * a selection replayed, so the listener reads the new map.
     */
    private void createSchedulesScreen(List<Schedule> timeline, String timeZoneMyOnCall) {
        Log.i(TAG, "createSchedulesScreen");

        clearAllBackgrounds();

        onCallSchedules = new HashMap<Long, Schedule>();
        scheduleInformationContainer.removeAllViews();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentlyShownMonth);

        for(Schedule schedule : timeline) {
            // Days without layers get no color and no map entry, so selecting one shows the
            // not-on-call card. The layer list must be non-null here.
            if(schedule.getLayers().size() > 0) {
                // The calendar starts at midnight on the 1st of the shown month, so each key is
                // that day's midnight. For example, getDayOfMonth 15 gives midnight on the 15th.
                calendar.set(Calendar.DATE, schedule.getDayOfMonth());

                Date date = calendar.getTime();

                onCallSchedules.put(date.getTime(), schedule);

                if(containsScheduleType(schedule, TYPE_USER)) {
                    caldroidFragment.setBackgroundResourceForDate(R.color.opsgenie_blue, date);
                    caldroidFragment.setTextColorForDate(android.R.color.white, date);
                } else if(containsScheduleType(schedule, TYPE_FORWARDING)) {
                    caldroidFragment.setBackgroundResourceForDate(R.color.opsgenie_magenta, date);
                    caldroidFragment.setTextColorForDate(android.R.color.white, date);
                } else {
                    caldroidFragment.setBackgroundResourceForDate(R.color.opsgenie_blue, date);
                    caldroidFragment.setTextColorForDate(android.R.color.white, date);
                }
            }
        }

        // Replays a selection to rebuild the cards. It uses the previous day if it is in the shown
        // month, otherwise the 1st of the month, and today at midnight when nothing has been
        // selected yet.
        if(selectedDate != null) {
            Calendar nextMonthStart = Calendar.getInstance();
            nextMonthStart.setTime(currentlyShownMonth);
            nextMonthStart.add(Calendar.MONTH, 1);
            if(selectedDate.getTime() >= currentlyShownMonth.getTime() && selectedDate.getTime() < nextMonthStart.getTime().getTime()) {
                caldroidFragment.getCaldroidListener().onSelectDate(selectedDate, null);
            } else {
                caldroidFragment.getCaldroidListener().onSelectDate(currentlyShownMonth, null);
            }
        } else {
            caldroidFragment.getCaldroidListener().onSelectDate(clearCalendarHourMinuteSecondMillis(Calendar.getInstance()).getTime(), null);
        }

        caldroidFragment.refreshView();

        // This only makes the time-zone banner visible. A null zone leaves it as it was.
        if(timeZoneMyOnCall != null) {
            findViewById(R.id.forwarding_timezone).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.forwarding_timezone_text)).setText("Your timezone on OpsGenie is " + timeZoneMyOnCall);
        }
    }

    /**
     * Resets every day in the current map to white with dark text. Days not in the map are left
     * untouched here.
     */
    private void clearAllBackgrounds() {
        if(onCallSchedules != null) {
            for(Long time : onCallSchedules.keySet()) {
                caldroidFragment.setBackgroundResourceForDate(android.R.color.white, new Date(time));
                caldroidFragment.setTextColorForDate(R.color.text87, new Date(time));
            }
        }
    }

    /**
     * Appends one card to the end of the container, so cards appear in the order the layers and
     * periods are iterated.
     */
    private void addCard(CharSequence text, int iconRes) {
        IconTextCardView textView = new IconTextCardView(this);
        textView.setText(text);
        if(iconRes != -1) {
            textView.setIcon(iconRes);
        }

        textView.setMargin(12, 8, 12, 0);
        scheduleInformationContainer.addView(textView);
    }

    /**
     * getSt and getEt are millisecond offsets split into hours and minutes. For example, 5,400,000
     * ms gives 5,400,000 / 3,600,000 = 1 hour and a remainder of 1,800,000 / 60,000 = 30 minutes,
     * printed as 01:30. Hours are not wrapped, so 86,400,000 prints 24:00. The bold tag is closed,
     * and the same builder is returned for chaining.
     */
    private StringBuilder addTimeIntervalToStringBuilder(StringBuilder stringBuilder, Rule.Period period) {
        stringBuilder.append("<b>")
                .append(String.format(OnCallScheduleActivity.FORMAT, period.getSt() / HOUR_IN_MS))
                .append(":")
                .append(String.format(OnCallScheduleActivity.FORMAT, (period.getSt() % HOUR_IN_MS) / MINUTE_IN_MS))
                .append(" - ")
                .append(String.format(OnCallScheduleActivity.FORMAT,period.getEt() / HOUR_IN_MS))
                .append(":")
                .append(String.format(OnCallScheduleActivity.FORMAT,(period.getEt() % HOUR_IN_MS) / MINUTE_IN_MS))
                .append("</b>");
        return stringBuilder;
    }

    @Override
    public void onRefresh() {
        Log.i(TAG, "onRefresh");
        getScheduleForDate(currentlyShownMonth);
    }

    /**
     * The listener keeps the requested date, so a reply that arrives after the user has paged
     * elsewhere is dropped.
     */
    public void getScheduleForDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        GetScheduleTimelineListener listener = new GetScheduleTimelineListener();
        listener.requestedMonth = date;
        new GetScheduleTimelineHandler(new ScheduleTimelineRequest(calendar)).addListeners(listener).execute();
    }

    /**
     * Returns true when any period in any layer has the given type. A null schedule, layer list or
     * period list counts as no match, but each period's type must be non-null.
     */
    private boolean containsScheduleType(Schedule schedule, String type) {
        if(schedule != null && schedule.getLayers() != null) {
            for(Rule rule : schedule.getLayers()) {
                if(rule.getPeriods() != null) {
                    for (Rule.Period period : rule.getPeriods()) {
                        if (period.getType().equals(type)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * A new listener is made for each request, so each reply is checked against the month it was
     * asked for.
     */
    private class GetScheduleTimelineListener extends RefreshableListener<ScheduleTimelineRequest, Schedule.ScheduleWrapper> {

        private Date requestedMonth;

        @Override
        public void doOnSuccess(ScheduleTimelineRequest requestedWith, Schedule.ScheduleWrapper response) {
            Calendar requested = Calendar.getInstance();
            requested.setTime(requestedMonth);
            Calendar shown = Calendar.getInstance();
            shown.setTime(currentlyShownMonth);
            // Example: March is requested and the user pages to April before the reply arrives.
            // The months differ, so the March timeline is discarded rather than drawn onto April.
            if (requested.get(Calendar.YEAR) != shown.get(Calendar.YEAR) || requested.get(Calendar.MONTH) != shown.get(Calendar.MONTH)) {
                return;
            }
            createSchedulesScreen(response.getTimeline(), response.getTimeZoneMyOnCall());
            caldroidFragment.refreshView();
        }
    }

    @Override
    public boolean doOnBackPressed() {
        // When the dashboard is not open, back opens it and finishes this screen, and true reports
        // that the press was handled here.
        if (!AppStateUtil.isActivityOpen(DashboardActivity.class)) {
            IntentUtil.startDashboardActivity(OnCallScheduleActivity.this);
            finish();
            return true;
        }
        return false;
    }

    /**
     * The month is 1-based, so month 3 becomes Calendar.MONTH 2, which is March. The result is
     * midnight on the 1st, the same form the constructor gives currentlyShownMonth, so range
     * checks and map keys line up.
     */
    private Date getMonthOfYear(int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        return calendar.getTime();
    }

    /**
     * Mutates and returns the same calendar so calls can be chained, as in the constructor and
     * when today is selected.
     */
    private Calendar clearCalendarHourMinuteSecondMillis(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.clear(Calendar.MINUTE);
        cal.clear(Calendar.SECOND);
        cal.clear(Calendar.MILLISECOND);
        return cal;
    }
}
