/*
 * Builds a titled card group: group_view is inflated into this layout, and addView places children
 * into its inner container. Each child is stretched to full width, with 2dp above the first child
 * and 1dp above each later one. Title helpers look up the title by id on every call. The margin
 * helpers replace the group's own layout params with LinearLayout ones.
 */
package com.brinolix.opsgenie.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.devspark.robototextview.widget.RobotoTextView;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.util.CommonUtilities;
import com.brinolix.opsgenie.util.RobotoTypefaceUtil;

public class IconTextCardGroupView extends LinearLayout {

    public IconTextCardGroupView(Context context) {
        super(context);
        construct(context);
    }

    public IconTextCardGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        construct(context);
    }

    public IconTextCardGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        construct(context);
    }

    private void construct(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a non-null root and no attach flag, inflate attaches the layout to this view.
        inflater.inflate(R.layout.group_view, this);

        TextView title = (TextView) findViewById(R.id.group_view_title);
        title.setTextColor(Color.WHITE);
    }

    /**
     * Only this one-argument overload is redirected to the container; the other addView overloads
     * still add straight to this LinearLayout.
     */
    @Override
    public void addView(View child) {
        LinearLayout container = (LinearLayout) findViewById(R.id.group_view_container);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );

        // New params start with zero margins, so the top margin is just the gap. For example,
        // three children get 2dp, 1dp and 1dp above them.
        if(container.getChildCount() > 0) {
            params.setMargins(params.leftMargin, params.topMargin + CommonUtilities.convertDpToPx(1), params.rightMargin, params.bottomMargin);
        } else {
            params.setMargins(params.leftMargin, params.topMargin + CommonUtilities.convertDpToPx(2), params.rightMargin, params.bottomMargin);
        }

        // Any layout params the child already had are replaced.
        child.setLayoutParams(params);
        container.addView(child);
    }

    public void setTitleTextBold(CharSequence text) {
        TextView titleView = (TextView) findViewById(R.id.group_view_title);
        // Concatenation turns the text into a plain string, so any spans it carried are lost
        // before the bold tags are added.
        text = Html.fromHtml("<b>" + text + "</b>");

        titleView.setText(text);
    }

    public void setTitleText(CharSequence text) {
        TextView titleView = (TextView) findViewById(R.id.group_view_title);
        titleView.setText(text);
    }

    /**
     * Arguments are in dp and converted to px. For example, setBottomMargin(4) gives margins of 0,
     * 0, 0 and the px value of 4dp. This assumes a LinearLayout parent.
     */
    public void setMargin(int startDp, int topDp, int endDp, int bottomDp) {
        int leftMarginPx = CommonUtilities.convertDpToPx(startDp);
        int topMarginPx = CommonUtilities.convertDpToPx(topDp);
        int rightMarginPx = CommonUtilities.convertDpToPx(endDp);
        int bottomMarinPx = CommonUtilities.convertDpToPx(bottomDp);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        params.setMargins(leftMarginPx, topMarginPx, rightMarginPx, bottomMarinPx);
        setLayoutParams(params);
    }

    public void setBottomMargin(int bottomMarginDp) {
        setMargin(0, 0, 0, bottomMarginDp);
    }

    /**
     * The title view must be a RobotoTextView or the cast fails. textSize is in px, with 0 keeping
     * the current size; a value from AlertDetailsField.getTitleTextSize, which returns px, fits
     * directly.
     */
    public void changeTitleTextColorAndSize(int textColor, float textSize) {
        RobotoTextView titleView = (RobotoTextView) findViewById(R.id.group_view_title);
        titleView.setTextColor(textColor);
        // Gives the title a white background and sets it in Roboto Medium in addition to the
        // requested colour.
        titleView.setBackgroundColor(Color.WHITE);

        RobotoTypefaceUtil.setRobotoMedium(titleView);

        if(textSize != 0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    public void changeSeparatorColor(int color) {
        // The view with id group_view is the one coloured here as the separator.
        View separator = findViewById(R.id.group_view);

        separator.setBackgroundColor(color);
    }
}
