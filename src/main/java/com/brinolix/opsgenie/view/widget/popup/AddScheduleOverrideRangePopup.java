/*
 * A dialog for choosing the start and end of a schedule override with two date pickers and two
 * time pickers, each starting at the current date or time. getCustomDialogView connects the
 * pickers to the activity's fragment manager so that taps open their dialogs. On the positive
 * button each date is combined with its time into a Time bean, both are set on a new
 * ScheduleOverride, and the result goes to the listener.
 */
package com.brinolix.opsgenie.view.widget.popup;

import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.beans.schedule.ScheduleOverride;
import com.brinolix.opsgenie.beans.user.Time;
import com.brinolix.opsgenie.view.OpsGenieBaseActivity;
import com.brinolix.opsgenie.view.widget.picker.OpsGenieDatePicker;
import com.brinolix.opsgenie.view.widget.picker.OpsGenieTimePicker;

public class AddScheduleOverrideRangePopup extends OpsGeniePopup {

    private OpsGenieTimePicker overrideStartTime;
    private OpsGenieDatePicker overrideStartDate;
    private OpsGenieTimePicker overrideEndTime;
    private OpsGenieDatePicker overrideEndDate;
    private OnAddScheduleOverrideListener addScheduleOverrideListener;

    public AddScheduleOverrideRangePopup(OpsGenieBaseActivity activity) {
        super(activity);
    }

    @Override
    protected View getCustomDialogView(OpsGenieBaseActivity activity) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.add_schedule_override_action, null);
        // Each picker needs this manager, or its taps are ignored.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        overrideStartTime = (OpsGenieTimePicker) layout.findViewById(R.id.start_time);
        overrideStartDate = (OpsGenieDatePicker) layout.findViewById(R.id.start_date);
        overrideEndTime = (OpsGenieTimePicker) layout.findViewById(R.id.end_time);
        overrideEndDate = (OpsGenieDatePicker) layout.findViewById(R.id.end_date);

        overrideStartTime.setFragmentManager(fragmentManager);
        overrideStartDate.setFragmentManager(fragmentManager);
        overrideEndTime.setFragmentManager(fragmentManager);
        overrideEndDate.setFragmentManager(fragmentManager);
        return layout;
    }

    @Override
    protected DialogParameter getDialogParameter() {
        return new DialogParameter()
                .setTitle("Select start and end times")
                .setPositiveButtonText("ADD");
    }

    @Override
    protected void onPositiveButtonClick() {
        // Nothing is built when no listener is set.
        if (addScheduleOverrideListener != null) {
            ScheduleOverride scheduleOverride = new ScheduleOverride();
            // Year, month, day, hour and minute are taken from the pickers in that order; the
            // month keeps the zero-based numbering of the date picker.
            Time start = new Time(
                    overrideStartDate.get().getYear(),
                    overrideStartDate.get().getMonth(),
                    overrideStartDate.get().getDay(),
                    overrideStartTime.get().getHour(),
                    overrideStartTime.get().getMinute()
            );
            Time end = new Time(
                    overrideEndDate.get().getYear(),
                    overrideEndDate.get().getMonth(),
                    overrideEndDate.get().getDay(),
                    overrideEndTime.get().getHour(),
                    overrideEndTime.get().getMinute()
            );
            scheduleOverride.setEndTime(end);
            scheduleOverride.setStartTime(start);
            addScheduleOverrideListener.onAddScheduleOverride(scheduleOverride);
        }
    }

    /**
     * Returns the base popup type, so a chained call after this one can use only OpsGeniePopup
     * methods.
     */
    public OpsGeniePopup withAddScheduleOverrideListener(OnAddScheduleOverrideListener addScheduleOverrideListener) {
        this.addScheduleOverrideListener = addScheduleOverrideListener;
        return this;
    }


    /**
     * Receives the new override, with its start and end set from the pickers.
     */
    public interface OnAddScheduleOverrideListener {
        void onAddScheduleOverride(ScheduleOverride scheduleOverride);
    }
}
