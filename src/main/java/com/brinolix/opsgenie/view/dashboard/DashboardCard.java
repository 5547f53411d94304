/*
 * A dashboard card view that inflates one of four layouts, chosen by screen shape and by whether
 * it is the on-call card, and then switches between a loading state and a loaded state. Three
 * styled attributes supply the caption text, the on-call flag and an optional progress bar size.
 * Callers call startedLoading before a fetch, which shows only the progress bar, and
 * finishedLoading(data) after it, which shows the content again and sets the data text. The margin
 * helpers shift the data text vertically.
 */
package com.brinolix.opsgenie.view.dashboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.util.CommonUtilities;

public class DashboardCard extends RelativeLayout{
    private static final String TAG = DashboardCard.class.getSimpleName();
    private final TextView textView;
    private final TextView scheduleView;
    private final TextView dataView;
    private final ProgressBar progressBar;
    private final ImageView icon;
    private final TextView textViewPermanent;

    public DashboardCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index 0, 1 and 2, so they depend on the order in which the
        // DashboardCard styleable declares them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashboardCard);
        String cardText = typedArray.getString(0);
        boolean isOnCallCard = typedArray.getBoolean(1, false);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The square layouts are used on devices with a short screen height as well as on square
        // screens.
        if(OpsGenieApplication.isSmallScreenHeightDevice() || OpsGenieApplication.isSquareScreenDevice()) {
            if(isOnCallCard) {
                // Passing attachToRoot true makes the inflated views children of this
                // RelativeLayout, which is what lets the findViewById calls below find them.
                inflater.inflate(R.layout.dashboard_oncall_square, this, true);
            } else {

                inflater.inflate(R.layout.dashboard_info_square, this, true);
            }
        } else {
            if(isOnCallCard) {
                inflater.inflate(R.layout.dashboard_oncall, this, true);
            } else {
                inflater.inflate(R.layout.dashboard_info, this, true);
            }
        }

        // A lookup returns null when the inflated layout lacks that id; icon and scheduleView are
        // null-checked later, while the other views are used as if every layout has them.
        textView = (TextView) findViewById(R.id.dashboard_info_text);
        textViewPermanent = (TextView) findViewById(R.id.dashboard_info_text_permanent);
        scheduleView = (TextView) findViewById(R.id.dashboard_schedules_text);
        dataView = (TextView) findViewById(R.id.dashboard_info_data);
        progressBar = (ProgressBar) findViewById(R.id.dashboard_card_progress_bar);
        icon = (ImageView) findViewById(R.id.dashboard_info_oncall_icon);
        textView.setText(cardText);
        // getDimension returns pixels as a float, and the cast truncates it, so 48.7 becomes 48;
        // the default of -1 marks the attribute as unset and leaves the layout's own size.
        int dimension = (int) typedArray.getDimension(2, -1);
        if(dimension != -1) {
            RelativeLayout.LayoutParams progressBarLayoutParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
            progressBarLayoutParams.width = dimension;
            progressBarLayoutParams.height =dimension;
            progressBar.setLayoutParams(progressBarLayoutParams);
        }
        // Starts the card in its loaded state without touching the data text, since setTextAreas
        // ignores null.
        finishedLoading(null);
        // Recycled only after the last read at the dimension lookup; reading afterwards would be
        // invalid.
        typedArray.recycle();
    }

    public DashboardCard(Context context) {
        this(context, null);
    }

    public void startedLoading() {
        dataView.setVisibility(INVISIBLE);
        textView.setVisibility(INVISIBLE);
        // When the layout has no icon, the permanent text view is hidden instead, so exactly one
        // of the two is toggled.
        if(icon == null) {
            textViewPermanent.setVisibility(INVISIBLE);
        } else {
            icon.setVisibility(INVISIBLE);
        }
        if(scheduleView != null) {
            // GONE rather than INVISIBLE, so the schedule line gives up its space while loading.
            scheduleView.setVisibility(GONE);
        }
        progressBar.setVisibility(VISIBLE);
    }

    public void finishedLoading(String data) {
        finishedLoading();
        setTextAreas(data);
    }

    public void finishedLoading() {
        dataView.setVisibility(VISIBLE);
        textView.setVisibility(VISIBLE);
        if(icon == null) {
            textViewPermanent.setVisibility(VISIBLE);
        } else {
            icon.setVisibility(VISIBLE);
        }
        if(scheduleView != null) {
            scheduleView.setVisibility(VISIBLE);
        }
        // INVISIBLE keeps the progress bar's space reserved, so the layout does not jump between
        // states.
        progressBar.setVisibility(INVISIBLE);
    }

    public void setTextAreas(String dataText) {
        // A null argument keeps whatever text was shown before.
        if(dataText != null) {
            dataView.setText(dataText);
        }
    }

    public TextView getTextView() {
        return textView;
    }

    public void changeIconAndBackgroundColor(int iconResId, int color) {
        // color is a packed ARGB int, not a color resource id, because setBackgroundColor uses it
        // directly.
        findViewById(R.id.dashboard_card).setBackgroundColor(color);
        icon.setImageResource(iconResId);
    }

    public void increaseMargin() {
        // A negative top margin of 15dp, converted to pixels, pulls the data text upward.
        setMargins(dataView, 0, CommonUtilities.convertDpToPx(-15),0,0);
    }
    public void decreaseMargin() {
        // Resets all four margins to zero, not only the top one.
        setMargins(dataView, 0, 0,0,0);
    }


    public static void setMargins (View v, int l, int t, int r, int b) {
        // Views whose layout params carry no margins are left unchanged.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            // The params are changed in place, so a new layout pass must be requested for the
            // change to show.
            v.requestLayout();
        }
    }
}
