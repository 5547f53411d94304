/*
 * A text view that holds a calendar date, shows it in the device's short date format, and lets the
 * user change it through a date dialog. The init override creates a provider seeded with today's
 * date before the base setup runs. The provider keeps the current Date, writes its formatted text
 * into this view on every set, and receives the dialog's result through onDateSet. Months are
 * zero-based throughout, as Calendar.MONTH and the dialog callback both report them.
 */
package com.brinolix.opsgenie.view.widget.picker;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.DatePicker;

import com.brinolix.opsgenie.OpsGenieApplication;

import java.util.Calendar;

public class OpsGenieDatePicker extends OpsGeniePicker<OpsGenieDatePicker.Date> {

    public OpsGenieDatePicker(Context context) {
        super(context);
    }

    public OpsGenieDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OpsGenieDatePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(AttributeSet attrs, Context context, int defStyle) {
        // The base constructor calls init, so this override runs during construction;
        // pickerProvider must be assigned before super.init, because set and get delegate to it.
        Calendar calendar = Calendar.getInstance();
        pickerProvider = new DatePickerProvider(new Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)));
        super.init(attrs, context, defStyle);
    }

    protected class DatePickerProvider implements PickerProvider<Date>, DatePickerFragment.OnDateSetListener {
        private Date date;
        private DatePickerFragment datePickerFragment;

        public DatePickerProvider(Date date) {
            // A fragment is created here only so the listener has a target; openDialog replaces it
            // with one built for the stored date.
            this.datePickerFragment = new DatePickerFragment();
            set(date);
            datePickerFragment.setListener(this);
        }

        @Override
        public void set(Date date) {
            this.date = date;
            OpsGenieDatePicker.this.setText(date.toString());
        }

        @Override
        public Date get() {
            return date;
        }

        @Override
        public void openDialog(FragmentManager fragmentManager) {
            // Detaches the previous fragment so a dialog left over from an earlier tap no longer
            // reports into this provider.
            if (datePickerFragment != null) {
                datePickerFragment.setListener(null);
            }
            // The dialog opens on the stored date, so it reflects the last value set.
            datePickerFragment = DatePickerFragment.newInstance(date.year, date.month, date.day);
            datePickerFragment.show(fragmentManager, "datePicker");
            datePickerFragment.setListener(this);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            set(new Date(year, monthOfYear, dayOfMonth));
        }
    }

    public static class Date {
        /**
         * Built per instance from the application context, so it follows the user's date format
         * settings.
         */
        final java.text.DateFormat FORMAT = DateFormat.getDateFormat(OpsGenieApplication.getContext());
        int year;
        int month;
        int day;

        public Date(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public String toString() {
            Calendar calendar = Calendar.getInstance();
            // Only the date fields change; the time of day stays at the current time, which the
            // date format does not show. Month 0 formats as January.
            calendar.set(year, month, day);

            return FORMAT.format(calendar.getTime());
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }
    }
}
