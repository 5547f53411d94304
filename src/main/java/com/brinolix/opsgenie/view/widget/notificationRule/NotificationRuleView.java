/*
 * Renders one notification preference as a header plus one row per rule, on top of the generic
 * NotificationView. The header shows the preference name, an enabled or disabled colour and a
 * pause or play icon. Tapping the header reports to a PreferenceEnableDisableListener; tapping a
 * rule row reports to a NotificationRuleEnableDisableListener with the preference, the rule and
 * the row. The passed header or row is an Updatable, so the receiver can redraw it by calling
 * update with new data. Editing is offered only when the view is not central and the user holds
 * the edit right; otherwise icons are hidden and clicks are removed.
 */
package com.brinolix.opsgenie.view.widget.notificationRule;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.beans.schedule.DestinationAndRules;
import com.brinolix.opsgenie.beans.schedule.DestinationAndRules.Preference;
import com.brinolix.opsgenie.beans.schedule.DestinationAndRules.Rule;
import com.brinolix.opsgenie.beans.user.UserRightsService;
import com.brinolix.opsgenie.util.ResourceUtil;

import java.util.List;

public class NotificationRuleView extends NotificationView<DestinationAndRules.Preference ,DestinationAndRules.Rule>
{
    private NotificationRuleEnableDisableListener notificationRuleEnableDisableListener;
    private PreferenceEnableDisableListener preferenceEnableDisableListener;
    /**
     * Set only by the data constructor; the other constructors leave it false, so those views
     * count as editable when the right is held.
     */
    private boolean isCentral;

    public NotificationRuleView(Context context, Preference data, boolean isCentral)
    {
        super(context, data);
        this.isCentral = isCentral;
    }

    public NotificationRuleView(Context context)
    {
        super(context);
    }

    public NotificationRuleView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public NotificationRuleView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onClick(Rule rule)
    {
    }

    /**
     * Called when a disabled row is tapped; the row is passed as an Updatable so the listener can
     * redraw it after the change.
     */
    @Override
    protected void onEnableBodyItem(final BodyItem bodyItem)
    {
        if(notificationRuleEnableDisableListener != null){
            notificationRuleEnableDisableListener.onEnableRule(data, bodyItem.data, bodyItem);
        }
    }

    @Override
    protected void onDisableBodyItem(final BodyItem bodyItem)
    {
        if(notificationRuleEnableDisableListener != null){
            notificationRuleEnableDisableListener.onDisableRule(data,bodyItem.data,bodyItem);
        }
    }

    @Override
    protected String getTitle()
    {
        return data.getName();
    }

    /**
     * Replaces the base version without calling it, and stores the new preference first so that
     * getTitle and the click listeners, which read the data field at click time, see it.
     */
    @Override
    protected void updateHeader(final Preference preference)
    {
        this.data = preference;
        header.title.setText(getTitle());
        if(data.isEnabled()){
            header.statusColor.setBackgroundColor(ResourceUtil.getColor(R.color.notification_rule_enabled));
            header.statusIcon.setImageDrawable(ResourceUtil.getDrawable(getContext(),R.drawable.ic_pause));
            // An enabled preference offers pause, so a tap on the header or its icon asks the
            // listener to disable it.
            OnClickListener listener = new OnClickListener(){

                @Override
                public void onClick(View v){
                    if(preferenceEnableDisableListener != null){
                        preferenceEnableDisableListener.onDisablePreference(data,header);
                    }
                }
            };
            header.clickView.setOnClickListener(listener);
            header.statusIcon.setOnClickListener(listener);
        }
        else{
            header.statusColor.setBackgroundColor(ResourceUtil.getColor(R.color.notification_rule_disabled));
            header.statusIcon.setImageDrawable(ResourceUtil.getDrawable(getContext(), R.drawable.ic_play));
            OnClickListener listener   = new OnClickListener(){

                @Override
                public void onClick(View v){
                    if(preferenceEnableDisableListener != null){
                        preferenceEnableDisableListener.onEnablePreference(data,header);
                    }
                }
            };
            header.clickView.setOnClickListener(listener);
            header.statusIcon.setOnClickListener(listener);
        }
        // Runs after the listeners above so that, when editing is not allowed, it removes them
        // again rather than being overwritten by them.
        if(isNotificationEditable()){
            header.statusIcon.setVisibility(VISIBLE);
            header.clickView.setClickable(true);
        }
        else{
            header.statusIcon.setVisibility(GONE);
            header.statusIcon.setOnClickListener(null);
            header.clickView.setOnClickListener(null);
            header.clickView.setClickable(false);
        }

        //update bodies
        for(int i = 0 ; i < getChildCount();i++){
            View child = getChildAt(i);
            // Rows take their dimmed or full look from the preference state, so each row tagged by
            // a BodyItem that has data is redrawn; the empty-list message row has no data and is
            // left alone.
            if(child != null && child.getTag() instanceof Updatable){
                BodyItem item = (BodyItem) child.getTag();
                if(item.data != null){
                    item.update(item.data);
                }
            }
        }
    }

    @Override
    protected void updateBodyItem(final BodyItem bodyItem)
    {
        // Sets the icons and the enable or disable click handler first; the editability check
        // below must follow so that it can clear that handler.
        processEnabledDisabledViews(bodyItem,bodyItem.data.isEnabled() ,data.isEnabled());

        if(!isNotificationEditable()){
            bodyItem.clickView.setOnClickListener(null);
            bodyItem.clickView.setClickable(false);
            bodyItem.statusEnableDisable.setVisibility(GONE);
        }
        else{
            bodyItem.clickView.setClickable(true);
            bodyItem.statusEnableDisable.setVisibility(VISIBLE);
        }
        StringBuilder builder = new StringBuilder();
        int color ;
        // The highlight colour is used only when both the rule and its preference are enabled.
        if(bodyItem.data.isEnabled() && data.isEnabled()){
            color = ResourceUtil.getColor(R.color.opsgenie_orange);
        }
        else{
            color = ResourceUtil.getColor(R.color.notification_rule_disabled);
        }
        // Masks off the alpha byte to get an HTML colour, e.g. 0xFFFF8800 becomes 0xFF8800 and
        // then "#ff8800".
        final String colorString = "#" + Integer.toHexString(color & 0xFFFFFF);
        // Builds e.g. "Immediately notify via ..." for 0, "1 minute after notify via ..." for 1
        // and "5 minutes after notify via ..." for 5; the space after the number comes from
        // getColoredHtmlString.
        if(bodyItem.data.getRuleSendAfter() == 0){
           builder.append(getColoredHtmlString("Immediately",colorString));
        }
        else if(bodyItem.data.getRuleSendAfter() == 1){
            builder.append(getColoredHtmlString("1",colorString)).append("minute after ");
        }
        else{
            builder.append(getColoredHtmlString(Integer.toString(bodyItem.data.getRuleSendAfter()),colorString)).append("minutes after ");
        }
        // Falls back to the display name when the rule has no method value.
        String method = bodyItem.data.getMethod() == null ? bodyItem.data.getMethodDisplayName() : bodyItem.data.getMethod();
        builder.append("notify via ").append("<b>").append(method).append("</b>").append(" at<br/>");
        builder.append(bodyItem.data.getTo());
        bodyItem.text.setText(Html.fromHtml(builder.toString()));
    }

    public NotificationRuleView withNotificationRuleEnableDisableListener(NotificationRuleEnableDisableListener notificationRuleEnableDisableListener)
    {
        this.notificationRuleEnableDisableListener = notificationRuleEnableDisableListener;
        return this;
    }

    public NotificationRuleView withPreferenceEnableDisableListener(PreferenceEnableDisableListener preferenceEnableDisableListener)
    {
        this.preferenceEnableDisableListener = preferenceEnableDisableListener;
        return this;
    }

    /**
     * Editing needs both a non-central view and the named user right.
     */
    private boolean isNotificationEditable(){
        return !isCentral && UserRightsService.hasRight("editNotificationPreferences");
    }

    public interface PreferenceEnableDisableListener{
        void onDisablePreference(Preference preference,Updatable<Preference> header);
        void onEnablePreference(Preference preference,Updatable<Preference> header);
    }

    public interface NotificationRuleEnableDisableListener
    {
        void onEnableRule(Preference preference,Rule rule, Updatable<Rule> bodyItem);
        void onDisableRule(Preference preference,Rule rule,Updatable<Rule> bodyItem);
    }

    @Override
    protected List<Rule> getDataList()
    {
        return data.getRules();
    }

    @Override
    @StringRes
    protected int getEmptyDataListMessageResId()
    {
        return R.string.preferences_no_notification_rule;
    }
}
