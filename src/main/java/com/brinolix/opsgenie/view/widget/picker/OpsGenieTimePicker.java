/*
 * A text view that holds an hour and minute, shows them as text, and lets the user change them
 * through a time dialog. The init override seeds a provider with the current time before the base
 * setup runs. The provider keeps the Time, updates this view's text on every set, and takes the
 * dialog's result in onTimeSet.
 */
package com.brinolix.opsgenie.view.widget.picker;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.widget.TimePicker;

import com.brinolix.opsgenie.util.CommonUtilities;

import java.util.Calendar;

public class OpsGenieTimePicker extends OpsGeniePicker<OpsGenieTimePicker.Time> {
    public OpsGenieTimePicker(Context context) {
        super(context);
    }

    public OpsGenieTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OpsGenieTimePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(AttributeSet attrs, Context context, int defStyle) {
        // Uses HOUR_OF_DAY, so the hour is in the 0 to 23 range; for example, 2:30 PM gives hour
        // 14 and minute 30.
        Calendar calendar = Calendar.getInstance();
        pickerProvider = new TimePickerProvider(new Time(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));
        super.init(attrs, context, defStyle);
    }

    private class TimePickerProvider implements PickerProvider<Time>, TimePickerFragment.OnTimeSetListener {
        private TimePickerFragment timePickerFragment;
        private Time time;

        /**
         * No fragment is created here, so on the first tap timePickerFragment is still null and
         * the null check in openDialog skips the detach.
         */
        public TimePickerProvider(Time time) {
            set(time);
        }

        @Override
        public void set(Time time) {
            this.time = time;
            OpsGenieTimePicker.this.setText(time.toString());
        }

        @Override
        public Time get() {
            return time;
        }

        @Override
        public void openDialog(FragmentManager fragmentManager) {
            // Stops a dialog from an earlier tap from writing into this provider.
            if (timePickerFragment != null) {
                timePickerFragment.setListener(null);
            }
            // The dialog starts at the stored hour and minute.
            timePickerFragment = TimePickerFragment.newInstance(time.hour, time.minute);
            timePickerFragment.show(fragmentManager, "timePicker");
            timePickerFragment.setListener(this);
        }

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            set(new Time(hourOfDay, minute));
        }
    }

    public static class Time {
        int minute;
        int hour;

        /**
         * The hour comes first in the arguments, even though minute is declared first.
         */
        public Time(int hour, int minute) {
            this.minute = minute;
            this.hour = hour;
        }

        public int getHour() {
            return hour;
        }

        public int getMinute() {
            return minute;
        }

        @Override
        public String toString() {
            // The displayed text is built by CommonUtilities from the hour and minute.
            return CommonUtilities.getTimeString(hour, minute);
        }
    }
}
