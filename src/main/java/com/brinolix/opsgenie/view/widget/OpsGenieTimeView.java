/*
 * Shows a clock time as a large time text with a smaller AM/PM label, both inflated from a layout
 * into this RelativeLayout. init reads a text size and a thin-typeface flag from XML. setTime
 * follows the device's time format setting: it shows 24-hour output, or 12-hour output with a
 * period label.
 */
package com.brinolix.opsgenie.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.util.CommonUtilities;
import com.brinolix.opsgenie.util.ResourceUtil;
import com.brinolix.opsgenie.util.RobotoTypefaceUtil;

public class OpsGenieTimeView extends RelativeLayout {

    /**
     * The hour at which the PM period starts and the modulus for 12-hour clock hours; it is also
     * the value displayed for hour 0.
     */
    public static final int AM_DAY_START = 12;

    private TextView timeView;
    private TextView amPmView;

    public OpsGenieTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public OpsGenieTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public OpsGenieTimeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setGravity(Gravity.TOP);
        inflate(getContext(), R.layout.time, this);
        timeView = (TextView) findViewById(R.id.time_text);
        amPmView = (TextView) findViewById(R.id.am_pm);

        // Index 0 is the text size, defaulting to the time_text_size dimension, and index 1 is the
        // thin-typeface flag, defaulting to false; the finally block recycles the array even if
        // applying them throws.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.OpsGenieTimeView, 0, 0);
        try {
            float textSize = a.getDimension(0, ResourceUtil.getDimensionPixelSize(R.dimen.time_text_size));
            setTextSizeInPx(textSize);
            boolean useThin = a.getBoolean(1, false);
            if (useThin) {
                setThinTypeface();
            }
        } finally {
            a.recycle();
        }
    }

    /**
     * Takes hours from 0 to 23. For example, 13:05 becomes hour 1 with PM, 12:00 becomes hour 0
     * and then 12 with PM, and 0:30 becomes 12 with AM. In 24-hour mode the label is hidden and
     * the hour is formatted unchanged.
     */
    public void setTime(int hour, int minute) {
        String timeText = CommonUtilities.getFormattedTime(hour, minute);
        if (DateFormat.is24HourFormat(getContext())) {
            amPmView.setVisibility(GONE);
        } else {
            amPmView.setVisibility(VISIBLE);
            String period;
            if (hour >= AM_DAY_START) {
                period = "PM";
                hour = hour % AM_DAY_START;
                timeText = getHourText(hour, minute);
            } else {
                period = "AM";
                timeText = getHourText(hour, minute);
            }
            amPmView.setText(period);
        }
        timeView.setText(timeText);
    }

    private String getHourText(int hour, int minute) {
        if (hour == 0) {
            hour = AM_DAY_START;
        }
        return CommonUtilities.getFormattedTime(hour, minute);
    }

    public void setTextSizeInPx(float textSizeIPx) {
        // The period label gets half the time text size, so a 40 px time gives a 20 px label, and
        // it copies the time view's top padding so both texts start at the same offset.
        amPmView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeIPx / 2f);
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeIPx);
        amPmView.setPadding(amPmView.getPaddingLeft(), timeView.getPaddingTop(), amPmView.getPaddingRight(), amPmView.getPaddingBottom());
    }

    public void setThinTypeface() {
        RobotoTypefaceUtil.setRobotoLight(timeView);
        RobotoTypefaceUtil.setRobotoRegular(amPmView);
    }

}
