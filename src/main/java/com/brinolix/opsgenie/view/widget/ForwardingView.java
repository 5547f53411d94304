/*
 * Displays one call forwarding as a clickable row with start time, end time and target user, or a
 * single placeholder line when there is none. Each constructor calls init, which styles the row,
 * inflates forwarding_item into it and looks up the three text views through assignHeaderViews. A
 * tap anywhere on the row goes to the ForwardingOptionsMenuListener together with the forwarding
 * last given to withForwarding.
 */
package com.brinolix.opsgenie.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.beans.user.Forwarding;
import com.brinolix.opsgenie.util.CommonUtilities;
import com.brinolix.opsgenie.util.ResourceUtil;

public class ForwardingView extends RelativeLayoutWithForeground implements View.OnClickListener {

    protected TextView startTimeView;
    protected TextView endTimeView;
    protected TextView toView;


    /**
     * Stays null until withForwarding is called; withNoForwarding leaves it as it was, so a
     * listener may receive null.
     */
    private Forwarding forwarding;

    /**
     * Optional; while it is null, taps on the row do nothing.
     */
    private ForwardingOptionsMenuListener listener;

    public ForwardingView(Context context) {
        super(context);
        init(null, context, 0);
    }

    public ForwardingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, context, 0);
    }

    public ForwardingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, context, defStyle);
    }

    /**
     * Protected so subclasses can change the setup, but it runs inside the constructor before any
     * subclass fields are initialised.
     */
    protected void init(AttributeSet attrs, Context context, int defStyle) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Resources.Theme theme = getContext().getTheme();
        // Resolves the theme attribute to a drawable resource id, which is used as the foreground
        // so taps show the platform's touch feedback.
        int foreground = ResourceUtil.getDrawableResourceIdFromAttr(theme, R.attr.selectableItemBackgroundBorderless);

        setBackgroundColor(Color.WHITE);
        setForegroundDrawable(ResourceUtil.getDrawable(getContext(), foreground));

        // Padding
        int paddingPx = CommonUtilities.convertDpToPx(8);
        setPadding(paddingPx, paddingPx, paddingPx, paddingPx);

        // Add header views
        ViewGroup headerViews = (ViewGroup) inflater.inflate(R.layout.forwarding_item, this, true);
        assignHeaderViews(headerViews);

        // Layout Params
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // A 1dp bottom margin separates stacked rows; the LinearLayout params assume a
        // LinearLayout parent.
        params.setMargins(0, 0, 0, CommonUtilities.convertDpToPx(1));
        setLayoutParams(params);

        // The whole row is the tap target; this view is its own listener.
        setOnClickListener(this);
    }

    protected void assignHeaderViews(ViewGroup headerViews) {
        startTimeView = (TextView) headerViews.findViewById(R.id.forwarding_item_start);
        endTimeView = (TextView) headerViews.findViewById(R.id.forwarding_item_end);
        toView = (TextView) headerViews.findViewById(R.id.forwarding_item_to);
    }

    /**
     * Fills the header views with the forwarding data
     */
    public ForwardingView withForwarding(Forwarding forwarding) {
        this.forwarding = forwarding;

        // Each line is a bold label followed by the value. For example, "Start Time" with "10:00"
        // becomes "<b>Start Time: </b>10:00" and is parsed as HTML.
        startTimeView.setText(createForwardingTextSpanned("Start Time", forwarding.getStartDateStr()));
        endTimeView.setText(createForwardingTextSpanned("End Time", forwarding.getEndDateStr()));
        toView.setText(createForwardingTextSpanned("To", forwarding.getToUserFullName()));

        return ForwardingView.this;
    }

    public ForwardingView withNoForwarding() {
        // Reuses the end-time line for the message and hides the other lines plus the menu dots
        // and icon, leaving one visible line.
        endTimeView.setText("You have no forwarding");

        startTimeView.setVisibility(GONE);
        toView.setVisibility(GONE);
        findViewById(R.id.forwarding_item_three_dot).setVisibility(GONE);
        findViewById(R.id.forwarding_item_icon).setVisibility(GONE);

        return ForwardingView.this;
    }


    private Spanned createForwardingTextSpanned(String boldStr, String textStr) {
        // The separator is added before bolding, so the colon and space are inside the bold tags.
        boldStr += ": ";

        boldStr = bold(boldStr);
        return Html.fromHtml(boldStr + textStr);
    }

    private String bold(String boldStr) {
        return "<b>" + boldStr + "</b>";
    }

    public void setListener(ForwardingOptionsMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Passes this view together with the stored forwarding, which is null if withForwarding
        // was never called.
        if(listener != null) {
            listener.onOpenOptionsMenu(this, forwarding);
        }
    }

    ///////////////////
    // Helper Classes
    public interface ForwardingOptionsMenuListener {
        void onOpenOptionsMenu(ForwardingView forwardingView, Forwarding forwarding);
    }
}
