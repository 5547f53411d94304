/*
 * Asks the user for a date and time to snooze until and passes it to a listener.
 * getCustomDialogView inflates the snooze layout, finds the date picker, time picker and time zone
 * banner, and gives both pickers the activity's support FragmentManager. The constructor then
 * shows the banner when a time zone string is supplied. The positive button combines both pickers
 * into one Time for OnSnoozeListener.
 */
package com.brinolix.opsgenie.view.widget.popup;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.beans.user.Time;
import com.brinolix.opsgenie.view.OpsGenieBaseActivity;
import com.brinolix.opsgenie.view.widget.picker.OpsGenieDatePicker;
import com.brinolix.opsgenie.view.widget.picker.OpsGenieTimePicker;

public class SnoozePopup extends OpsGeniePopup {

    public static final String ACTION_SOURCE = "snoozePopup";
    private static final String TAG = SnoozePopup.class.getSimpleName();
    private OpsGenieDatePicker untilDate;
    private OpsGenieTimePicker untilTime;
    private LinearLayout timeZoneInfoLayout;
    private TextView timeZoneInfoTw;
    private OnSnoozeListener snoozeListener;

    public SnoozePopup(OpsGenieBaseActivity activity, String timezoneString) {
        super(activity);
        // When timezoneString is null the banner keeps the visibility set in the layout. The
        // fields used here must already have been found by getCustomDialogView.
        if (timezoneString != null) {
            timeZoneInfoLayout.setVisibility(View.VISIBLE);
            timeZoneInfoTw.setText(timezoneString);
        }
    }

    @Override
    public View getCustomDialogView(OpsGenieBaseActivity activity) {
        View customView = null;

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        customView = inflater.inflate(R.layout.snooze_action, null);

        FragmentManager fm = activity.getSupportFragmentManager();

        untilTime = (OpsGenieTimePicker) customView.findViewById(R.id.until_time);
        untilDate = (OpsGenieDatePicker) customView.findViewById(R.id.until_date);
        timeZoneInfoLayout = (LinearLayout) customView.findViewById(R.id.forwarding_timezone);
        timeZoneInfoTw = (TextView) customView.findViewById(R.id.forwarding_timezone_text);

        untilTime.setFragmentManager(fm);
        untilDate.setFragmentManager(fm);

        return customView;
    }

    @Override
    protected void onPositiveButtonClick() {
        // With no listener registered the chosen time is dropped. Otherwise the date picker's
        // year, month and day and the time picker's hour and minute are passed to the Time
        // constructor in that order.
        if (snoozeListener != null) {
            snoozeListener.onSnooze(new Time(untilDate.get().getYear(), untilDate.get()
                    .getMonth(), untilDate.get().getDay(), untilTime.get().getHour(),
                    untilTime.get().getMinute()));
        }
    }

    @Override
    public DialogParameter getDialogParameter() {
        DialogParameter dp = new DialogParameter()
                .setTitle("Snooze")
                .setPositiveButtonText("SNOOZE");
        return dp;
    }

    /**
     * Returns the popup itself, so the listener can be set in the same expression that creates it.
     */
    public OpsGeniePopup withSnoozeListener(OnSnoozeListener snoozeListener) {
        this.snoozeListener = snoozeListener;
        return this;
    }

    public interface OnSnoozeListener {
        void onSnooze(Time snoozeUntil);
    }
}
