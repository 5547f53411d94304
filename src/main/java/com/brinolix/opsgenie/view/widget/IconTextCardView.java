/*
 * Builds a card that shows an icon, a title and an expandable body text, with an extra bottom text
 * line in some layouts. Every constructor passes through construct. It inflates one of four
 * layouts into this LinearLayout by type and caches the ExpandableTextView. When XML attributes
 * are present, it then applies the title, the icon and the show-more flag from them. After
 * construction, the setters and getters look views up by id in the inflated layout, so they depend
 * on the chosen layout containing those ids.
 */
package com.brinolix.opsgenie.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.util.CommonUtilities;
import com.brinolix.opsgenie.util.OpsGenieLinkify;

public class IconTextCardView extends LinearLayout implements OpsGenieLinkify.OgTextView {

    /**
     * Type codes taken by the int-type constructors; construct maps each one to a layout, and any
     * other value falls back to the TYPE_NORMAL layout.
     */
    public static final int TYPE_NORMAL = 16;
    public static final int TYPE_REVERSED = 32;

    public static final int TYPE_WITH_EXTRA_TEXT_VIEW = 48;
    public static final int TYPE_WITH_EXTRA_TEXT_VIEW_REVERSED_ICON = 64;

    /**
     * Body text holder, looked up once in construct; setText, setTextColor, getCurrentHintColor
     * and setShowMoreEnabled all go through it, so every layout construct can inflate must contain
     * this id.
     */
    protected ExpandableTextView expandableTextView;

    public IconTextCardView(Context context) {
        super(context);
        construct(context, null, TYPE_NORMAL);
    }

    public IconTextCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        construct(context, attrs, TYPE_NORMAL);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public IconTextCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        construct(context, attrs, TYPE_NORMAL);
    }

    public IconTextCardView(int type, Context context, AttributeSet attrs) {
        super(context, attrs);
        construct(context, attrs, type);
    }

    /**
     * Passes null attributes, so construct skips the styled-attribute block and the show-more flag
     * is set here instead of from XML.
     */
    public IconTextCardView(int type, Context context, boolean isShowMoreEnabled) {
        this(type, context, null);
        setShowMoreEnabled(isShowMoreEnabled);
    }

    private void construct(Context context, AttributeSet attrs, int type) {
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Unknown type values, such as 0, reach the default branch and get the same layout as
        // TYPE_NORMAL.
        switch (type) {
            case TYPE_NORMAL:
                inflater.inflate(R.layout.alert_detail_single_field, this);
                break;
            case TYPE_REVERSED:
                inflater.inflate(R.layout.alert_detail_single_field_reversed, this);
                break;
            case TYPE_WITH_EXTRA_TEXT_VIEW:
                inflater.inflate(R.layout.alert_detail_single_field_with_bottom_text, this);
                break;
            case TYPE_WITH_EXTRA_TEXT_VIEW_REVERSED_ICON:
                inflater.inflate(R.layout.alert_detail_single_field_with_bottom_text_with_reversed_icon, this);
                break;
            default:
                inflater.inflate(R.layout.alert_detail_single_field, this);
        }

        expandableTextView = (ExpandableTextView) findViewById(R.id.alert_detail_single_field_text);

        // Views built in code have no attributes, so the title, icon and show-more state stay as
        // the layout defines them.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconTextCardView);
            // Indexes 0, 1 and 2 read the title, icon and show-more entries of the
            // IconTextCardView styleable; a missing title or icon keeps the layout's own value,
            // while a missing show-more flag defaults to false.
            String title = a.getString(0);
            Drawable icon = a.getDrawable(1);
            if (title != null) {
                TextView view = (TextView) findViewById(R.id.alert_details_title);
                view.setText(title);
            }
            if (icon != null) {
                ImageView image = (ImageView) findViewById(R.id.alert_detail_single_field_icon);
                image.setImageDrawable(icon);
            }
            setShowMoreEnabled(a.getBoolean(2, false));
            // Returns the TypedArray to its pool; it must not be read after this call.
            a.recycle();
        }
    }

    @Override
    public void setText(CharSequence text) {
        expandableTextView.setText(text);
    }

    public void setIcon(@DrawableRes int iconRes) {
        final ImageView iconImgView = (ImageView) findViewById(R.id.alert_detail_single_field_icon);
        iconImgView.setImageResource(iconRes);
    }

    public void setBackgroundRes(@DrawableRes int iconRes) {
        findViewById(R.id.icon_text_card_root).setBackgroundResource(iconRes);
    }

    /**
     * Converts each dp value to pixels, then replaces the layout params outright with MATCH_PARENT
     * width and WRAP_CONTENT height, so any width, height or margins set earlier are discarded.
     */
    public void setMargin(int leftDp, int topDp, int rightDp, int bottomDp) {
        int leftMargin = CommonUtilities.convertDpToPx(leftDp);
        int topMargin = CommonUtilities.convertDpToPx(topDp);
        int rightMargin = CommonUtilities.convertDpToPx(rightDp);
        int bottomMargin = CommonUtilities.convertDpToPx(bottomDp);
        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        this.setLayoutParams(params);
    }

    /**
     * Only the bottom margin is set; left, top and right become zero because setMargin rebuilds
     * the params from scratch.
     */
    public void setBottomMargin(int bottomDp) {
        setMargin(0, 0, 0, bottomDp);
    }

    public void setTextColor(@ColorInt int color) {
        expandableTextView.getTextView().setTextColor(color);
    }

    public int getCurrentHintColor(){
        return expandableTextView.getTextView().getCurrentHintTextColor();
    }

    /**
     * findViewById returns null when the inflated layout has no bottom text id, so callers should
     * expect null outside the extra-text types.
     */
    public TextView getThirdTextView(){
        return (TextView) findViewById(R.id.alert_detail_single_field_bottom);
    }

    public ImageView getIconView(){
        return (ImageView) findViewById(R.id.alert_detail_single_field_icon);
    }

    /**
     * The show-more behaviour follows the enabled state of the ExpandableTextView.
     */
    private void setShowMoreEnabled(boolean enabled){
        expandableTextView.setEnabled(enabled);
    }

    public ExpandableTextView getExpandableTextView(){
        return expandableTextView;
    }

}
