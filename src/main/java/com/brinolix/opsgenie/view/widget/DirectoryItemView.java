/*
 * Styles a plain white directory row in code: full width, 16dp padding, Roboto Regular text in the
 * app blue at 16sp, and a 1dp gap beneath it. withText and withIcon return the same view so a row
 * can be built in one chained expression.
 */
package com.brinolix.opsgenie.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.util.CommonUtilities;
import com.brinolix.opsgenie.util.ResourceUtil;
import com.brinolix.opsgenie.util.RobotoTypefaceUtil;

public class DirectoryItemView extends TextViewWithForegroundView {

    public DirectoryItemView(Context context) {
        super(context);
        init();
    }

    public DirectoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DirectoryItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void init() {
        super.init();

        // Layout Params
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        // A 1dp bottom margin leaves a one-pixel-scale gap between stacked rows. The params are
        // LinearLayout ones, so this assumes a LinearLayout parent.
        params.bottomMargin = CommonUtilities.convertDpToPx(1);
        setLayoutParams(params);

        // Background
        setBackgroundColor(Color.WHITE);

        // Padding
        int paddingPx = CommonUtilities.convertDpToPx(16);
        setPadding(paddingPx, paddingPx, paddingPx, paddingPx);

        // TextStyle
        RobotoTypefaceUtil.setRobotoRegular(this);
        setTextColor(ResourceUtil.getColor(R.color.opsgenie_blue));
        // The size is in sp, so it follows the user's system font scale.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    public DirectoryItemView withText(CharSequence text) {
        setText(text);
        return this;
    }

    public DirectoryItemView withIcon(int iconRes) {
        // Places the icon on the start side at its intrinsic size and clears any other compound
        // drawables, with a 12dp gap to the text.
        setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.getDrawable(getContext(), iconRes), null, null, null);
        setCompoundDrawablePadding(CommonUtilities.convertDpToPx(12));
        return this;
    }
}
