/*
 * Displays a titled block of alert detail text whose body is an ExpandableTextView, both inflated
 * into this layout. The styled-attribute constructor sets the title, the text, horizontal centring
 * and the show-more limit. Text setters and getters delegate to the inner views. The margin
 * helpers replace the layout params with LinearLayout ones, so the field is meant to sit inside a
 * LinearLayout.
 */
package com.brinolix.opsgenie.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.util.CommonUtilities;
import com.brinolix.opsgenie.util.OpsGenieLinkify;

public class AlertDetailsField extends RelativeLayout implements OpsGenieLinkify.OgTextView {

    protected TextView titleView;
    protected ExpandableTextView expandableTextView;

    // Constructors
    public AlertDetailsField(Context context) {
        this(context, null);
    }

    public AlertDetailsField(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlertDetailsField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read by index: 0 title, 1 text, 2 centred flag, 3 show-more flag. When
        // attrs is null, as from the one-argument constructor, every lookup returns its default.
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.AlertDetailsField,
                defStyle, 0);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true puts the layout's views inside this view, which is what lets the
        // findViewById calls below find them.
        inflater.inflate(R.layout.alert_details_field, this, true);

        titleView = (TextView) findViewById(R.id.alert_details_title);
        expandableTextView = (ExpandableTextView) findViewById(R.id.alert_details_text);

        titleView.setText(a.getString(0));
        // Show-more is still off at this point, so ExpandableTextView does not run its overflow
        // check for this initial text; only text set after show-more is enabled gets the arrow
        // check.
        setText(a.getString(1));

        setShowMoreEnabled(a.getBoolean(3, false));
        if (a.getBoolean(2, false))
            expandableTextView.getTextView().setGravity(Gravity.CENTER_HORIZONTAL);

        // The TypedArray must be recycled after its last read; reading from it afterwards is not
        // allowed.
        a.recycle();
    }

    /**
     * Lets code-built fields choose the line limit; the other constructors leave it off unless the
     * XML attribute turns it on.
     */
    public AlertDetailsField(Context context, boolean showMoreEnabled) {
        this(context, null);
        setShowMoreEnabled(showMoreEnabled);
    }

    /**
     * Forwards to the expandable view rather than the inner TextView, so its overflow check runs
     * when show-more is enabled.
     */
    @Override
    public void setText(CharSequence textStr) {
        expandableTextView.setText(textStr);
    }

    public CharSequence getText() {
        return expandableTextView.getTextView().getText();
    }

    /**
     * TextView applies the auto-link mask during setText, so this must be called before the text
     * is set to take effect.
     */
    public void enableAutoLinkSupport() {
        expandableTextView.getTextView().setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
    }


    public void setTitle(String titleStr) {
        this.titleView.setText(titleStr);
    }

    public float getTitleTextSize() {
        return titleView.getTextSize();
    }

    public int getTitleTextColor() {
        return titleView.getCurrentTextColor();
    }

    /**
     * Arguments are in dp and converted to px. For example, setBottomMargin(8) gives margins of 0,
     * 0, 0 and the px value of 8dp. Any existing layout params are replaced with full width and
     * wrap-content height.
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
     * Private: only the constructors choose whether long text is capped.
     */
    private void setShowMoreEnabled(boolean enabled) {
        expandableTextView.setEnabled(enabled);
    }

    // Helpers
    public ExpandableTextView getExpandableTextView() {
        return expandableTextView;
    }


}
