/*
 * Shows days as a horizontal row of one-letter items and keeps one of them selected. doInit fills
 * the adapter with days ordered to start from Day.getFirstDayOfWeek() and selects that start day.
 * Each click goes through onClick to setSelectedDay, which resets the adapter's selection and
 * tells the listener. WeekdayViewHolder then draws each item from its selected flag.
 */
package com.brinolix.opsgenie.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.beans.Day;
import com.brinolix.opsgenie.util.ResourceUtil;
import com.brinolix.opsgenie.util.RobotoTypefaceUtil;
import com.brinolix.opsgenie.view.list.BaseListView;

public class WeekdayPicker extends BaseListView<Day, TextView, WeekdayPicker.WeekdayViewHolder> {

    public interface DayChangeListener {
        void onDayChanged(Day day);
    }

    /**
     * Null until setListener is called, so a selection made before that, such as the one in
     * doInit, notifies nobody.
     */
    private DayChangeListener listener;

    public WeekdayPicker(final Context context) {
        super(context);
    }

    public WeekdayPicker(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public WeekdayPicker(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void doInit() {
        Day startDay = Day.getFirstDayOfWeek();
        createAndSetAdapter(Day.getDaysStartingWithDay(startDay));
        setSelectedDay(startDay);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.weekday_item;
    }

    @Override
    protected int getOrientation() {
        return LinearLayout.HORIZONTAL;
    }

    @Override
    protected WeekdayViewHolder createViewHolder(final TextView rootView) {
        return new WeekdayViewHolder(rootView);
    }

    @Override
    public void onClick(final Day item, final TextView root) {
        super.onClick(item, root);
        setSelectedDay(item);
    }

    /**
     * Clears the adapter's selection before toggling so earlier choices do not stay selected. The
     * listener is told on every call, even when the same day is picked again.
     */
    public void setSelectedDay(Day day) {
        getAdapter().clearSelected();
        getAdapter().toggleSelected(day);
        if (listener != null) {
            listener.onDayChanged(day);
        }
    }

    /**
     * Reads the first selected item. It relies on doInit or setSelectedDay having selected a day,
     * because get(0) on an empty list throws.
     */
    public Day getSelectedDay() {
        return getAdapter().getSelectedItems().get(0);
    }

    protected class WeekdayViewHolder extends ViewHolder<Day, TextView> {

        public WeekdayViewHolder(final TextView rootView) {
            super(rootView);
        }

        @Override
        protected void doUpdateViews(final Day item, final boolean selected) {
            // Shows only the first character of the display name, e.g. "Monday" becomes "M".
            root.setText(item.displayName().substring(0, 1));

            if (selected) {
                root.setBackgroundResource(R.drawable.circle);
                root.setTextColor(Color.WHITE);

                RobotoTypefaceUtil.setRobotoRegular(root);
            } else {
                root.setBackgroundColor(Color.TRANSPARENT);
                root.setTextColor(ResourceUtil.getColor(R.color.text87));

                RobotoTypefaceUtil.setRobotoLight(root);
            }
        }
    }

    public void setListener(final DayChangeListener listener) {
        this.listener = listener;
    }
}
