/*
 * Provides the shared layout for the notification widgets: a vertical LinearLayout holding one
 * header view bound to a data object of type T, and one row per item of type S from getDataList.
 * init must be called once after construction. It inflates the header, fills it through
 * updateHeader, then adds rows, each of which calls back into updateBodyItem when given data.
 * Header and rows implement Updatable, so listeners can redraw a single part by calling update.
 * Subclasses supply the title, the list, the row rendering and the reactions to taps.
 */
package com.brinolix.opsgenie.view.widget.notificationRule;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.util.CommonUtilities;
import com.brinolix.opsgenie.util.ResourceUtil;

import java.util.List;

public abstract class NotificationView<T,S> extends LinearLayout
{
    /**
     * Set by the data constructor; the other constructors leave it null, so it must be assigned
     * before init for subclasses that read it.
     */
    protected T data;
    /**
     * Filled in inflateHeader; processEnabledDisabledViews uses it for the text of rows under an
     * enabled parent.
     */
    private ColorStateList defaultColor;
    protected Header header = new Header();

    public NotificationView(Context context){
        super(context);
    }

    public NotificationView(Context context,AttributeSet attrs){
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public NotificationView(Context context,AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    public NotificationView(Context context, T data)
    {
        super(context);
        this.data = data;
    }

    /**
     * The order matters: the header fields and defaultColor are null until inflateHeader runs, and
     * both updateHeader and the row code use them.
     */
    public NotificationView<T, S> init(){
        inflateHeader();
        updateHeader(data);
        inflateAndUpdateBody();
        return this;
    }

    protected void inflateHeader(){
        final LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        defaultColor = ColorStateList.valueOf(ResourceUtil.getColor(R.color.text87));
        // With attachToRoot true, the call returns this layout itself, so the lookups below search
        // the whole widget.
        final ViewGroup view = (ViewGroup) layoutInflater.inflate(R.layout.notification_rule_header, this, true);
        setOrientation(VERTICAL);
        header.title = (TextView) view.findViewById(R.id.notification_rule_header_title);
        header.statusColor = view.findViewById(R.id.notification_rule_header_status_color);
        header.statusIcon = (ImageView) view.findViewById(R.id.notification_rule_header_status_icon);
        header.clickView = view.findViewById(R.id.notification_rule_header);
    }

    /**
     * Holds the header's child views; update redraws them through the overridable updateHeader.
     */
    protected class Header implements Updatable<T>{
        TextView title ;
        View statusColor;
        ImageView statusIcon;
        View clickView;


        @Override
        public void update(T t) {
            updateHeader(t);
        }
    }

    protected NotificationView<T, S>.BodyItem createAndAddBodyItem() {
        final LayoutInflater layoutInflater4Rules = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with this as parent only to get layout params, then added at the end, so rows
        // appear below the header in list order.
        ViewGroup view = (ViewGroup) layoutInflater4Rules.inflate(R.layout.notification_rule_item, this, false);
        BodyItem bodyItem = new BodyItem(view);
        addView(view);
        return bodyItem;
    }

    protected abstract String getTitle();
    protected abstract void onClick(S item);
    protected abstract void onEnableBodyItem(BodyItem bodyItem);
    protected abstract void onDisableBodyItem(BodyItem bodyItem);

    protected abstract void updateBodyItem(BodyItem bodyItem);
    protected abstract List<S> getDataList();
    /**
     * A value of zero or less means no empty-list row is added.
     */
    @StringRes protected abstract int getEmptyDataListMessageResId();


    protected void inflateAndUpdateBody(){
        final List<S> list = getDataList();
        if(list.isEmpty()){
            int resId = getEmptyDataListMessageResId();
            if(resId > 0){
                String noContactString = ResourceUtil.getString(resId);
                BodyItem bodyItem = createAndAddBodyItem();
                bodyItem.withPlainText(noContactString);
            }
        }
        else {
            for(S rule: list){
                final BodyItem item = createAndAddBodyItem();
                item.update(rule);
            }
        }
    }

    protected void updateHeader(T t){
        header.title.setText(getTitle());
        header.statusColor.setBackgroundColor(ResourceUtil.getColor(android.R.color.transparent));
        header.statusIcon.setImageDrawable(null);
    }

    /**
     * Wraps the first argument in bold text of the given colour and adds a trailing space, e.g.
     * ("1", "#ff8800") gives "<font color=#ff8800><b>1 </b></font>".
     */
    protected String getColoredHtmlString(String colorString, String colorHex)
    {
        StringBuilder builder = new StringBuilder();
        builder.append("<font color=").append(colorHex).append(">").append("<b>");
        builder.append(colorString).append(" ").append("</b></font>");
        return builder.toString();
    }


    public interface Updatable<T>{
        void update(T t);
    }

    public class BodyItem implements Updatable<S>{
        protected TextView text;
        protected ImageView statusColor;
        protected ImageView statusEnableDisable;
        protected View clickView;
        protected S data;

        /**
         * Tags the row view with this item, which lets code that walks the children find the item
         * again.
         */
        protected BodyItem(ViewGroup view){
            view.setTag(this);
            text = (TextView) view.findViewById(R.id.notification_rule_item_text);
            statusColor = (ImageView) view.findViewById(R.id.notification_rule_item_status_color);
            statusEnableDisable = (ImageView) view.findViewById(R.id.notification_rule_item_status_icon);
            clickView = view.findViewById(R.id.notification_rule_item);
        }

        @Override
        public void update(S data) {
            this.data = data;
            updateBodyItem(this);
        }

        /**
         * Used for a message row: it hides both icons and sets 20dp side padding, and the item's
         * data stays null.
         */
        protected BodyItem withPlainText(String plainText){
            statusColor.setVisibility(GONE);
            statusEnableDisable.setVisibility(GONE);
            text.setText(plainText);
            int padding = CommonUtilities.convertDpToPx(20);
            text.setPadding(padding, text.getPaddingTop(), padding, text.getPaddingBottom());
            return BodyItem.this;
        }
    }

    /**
     * A tap on an enabled row routes to onDisableBodyItem and a tap on a disabled row to
     * onEnableBodyItem; the pause or play icon shows which action a tap takes.
     */
    protected void processEnabledDisabledViews(final BodyItem bodyItem, boolean enabled,boolean isParentEnabled) {
        if(enabled){
            Drawable drawable = ResourceUtil.getDrawable(getContext(), R.drawable.ic_enabled);
            bodyItem.statusColor.setImageDrawable(drawable);
            bodyItem.statusEnableDisable.setImageDrawable(ResourceUtil.getDrawable(getContext(),R.drawable.ic_pause));
            bodyItem.clickView.setOnClickListener(new OnClickListener(){

                @Override
                public void onClick(View v){
                    onDisableBodyItem(bodyItem);
                }
            });

        }
        else{
            Drawable drawable = ResourceUtil.getDrawable(getContext(), R.drawable.ic_disabled);
            bodyItem.statusColor.setImageDrawable(drawable);
            bodyItem.statusEnableDisable.setImageDrawable(ResourceUtil.getDrawable(getContext(),R.drawable.ic_play));
            bodyItem.clickView.setOnClickListener(new OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    onEnableBodyItem(bodyItem);
                }
            });

        }
        // A disabled parent dims the status marker to half opacity (128 of 255) and greys the
        // text.
        final int alpha;
        if(isParentEnabled){
            alpha = 255;
            bodyItem.text.setTextColor(defaultColor);
        }
        else{
            alpha = 128;
            bodyItem.text.setTextColor(ResourceUtil.getColor(R.color.notification_rule_disabled));
        }
        // setImageAlpha exists from API 16; older versions use the int setAlpha of ImageView.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            bodyItem.statusColor.setImageAlpha(alpha);
        }
        else{
            bodyItem.statusColor.setAlpha(alpha);
        }
    }

}
