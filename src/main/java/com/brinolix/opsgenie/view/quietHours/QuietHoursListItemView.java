/*
 * Draws one quiet-hours entry as a row: start and end times, day names when the entry is
 * day-of-week, and an overflow view exposed to callers. Each constructor inflates the same layout
 * into the view itself and looks up the child views once.
 */
package com.brinolix.opsgenie.view.quietHours;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.beans.user.QuietHoursItem;
import com.brinolix.opsgenie.util.ResourceUtil;
import com.brinolix.opsgenie.view.widget.OpsGenieTimeView;
import com.brinolix.opsgenie.view.widget.RelativeLayoutWithForeground;

public class QuietHoursListItemView extends RelativeLayoutWithForeground {
    private TextView startDay;
    private TextView endDay;
    private OpsGenieTimeView startTime;
    private OpsGenieTimeView endTime;
    private View threeDots;

    public QuietHoursListItemView(Context context) {
        super(context);
        init(null, 0);
    }

    public QuietHoursListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public QuietHoursListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        inflate(getContext(), R.layout.quiethours_list_item, this);
        // Both halves share one sub-layout, so their title views serve as the day labels.
        View startTimeView = findViewById(R.id.start_time);
        View endTimeView = findViewById(R.id.end_time);

        this.startDay = (TextView) startTimeView.findViewById(R.id.title);
        this.startTime = (OpsGenieTimeView) startTimeView.findViewById(R.id.time);
        this.endDay = (TextView) endTimeView.findViewById(R.id.title);
        this.endTime = (OpsGenieTimeView) endTimeView.findViewById(R.id.time);
        this.threeDots = findViewById(R.id.three_dots);

        // A white background, with the theme's selectable-item drawable as the foreground for
        // touch feedback.
        setBackgroundColor(Color.WHITE);
        setForegroundDrawable(ResourceUtil.getSelectableItemBackgroundDrawable(getContext()));
    }


    /**
     * Day labels are shown only for day-of-week entries, and then both the start and end days must
     * be non-null; otherwise the labels are hidden and only the times show.
     */
    public void setQuietHoursItem(QuietHoursItem quietHoursItem) {
        startTime.setTime(quietHoursItem.getStartHour(), quietHoursItem.getStartMinute());
        endTime.setTime(quietHoursItem.getEndHour(), quietHoursItem.getEndMinute());

        if (quietHoursItem.isDayOfWeek()) {
            startDay.setVisibility(VISIBLE);
            endDay.setVisibility(VISIBLE);
            startDay.setText(quietHoursItem.getStartDay().displayName());
            endDay.setText(quietHoursItem.getEndDay().displayName());
        } else {
            startDay.setVisibility(GONE);
            endDay.setVisibility(GONE);
        }
    }

    /**
     * Gives callers the overflow view so they can attach click handling to it.
     */
    public View getThreeDots() {
        return threeDots;
    }
}
