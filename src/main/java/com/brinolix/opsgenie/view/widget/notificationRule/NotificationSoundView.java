/*
 * Renders one preference as a header plus a row for each of its rules whose sound can be changed;
 * each row reads as a delay followed by the device sound name. Unlike the rule view it has no
 * enable or disable behaviour: a row tap calls onClick, which hands the preference and rule to a
 * NotificationSoundListener if one is set. The header uses the base updateHeader, so it shows only
 * the title with a transparent colour and no icon.
 */
package com.brinolix.opsgenie.view.widget.notificationRule;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.beans.schedule.DestinationAndRules;
import com.brinolix.opsgenie.util.CommonUtilities;
import com.brinolix.opsgenie.util.NotificationSoundManager;
import com.brinolix.opsgenie.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class NotificationSoundView extends NotificationView<DestinationAndRules.Preference, DestinationAndRules.Rule>
{
    private NotificationSoundListener notificationSoundListener;

    public NotificationSoundView(Context context, DestinationAndRules.Preference data) {
        super(context, data);
    }

    public NotificationSoundView(Context context) {
        super(context);
    }

    public NotificationSoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotificationSoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onClick(DestinationAndRules.Rule item) {
        if(notificationSoundListener != null){
            notificationSoundListener.onNotificationSoundChange(data, item);
        }
    }

    @Override
    protected void onEnableBodyItem(BodyItem bodyItem) {

    }

    @Override
    protected void onDisableBodyItem(BodyItem bodyItem) {

    }

    @Override
    protected String getTitle() {
        return data.getName();
    }


    /**
     * Overrides the base body builder to skip the empty-list message, so a preference with no
     * sound-changeable rule shows only its header.
     */
    @Override
    protected void inflateAndUpdateBody() {
        final List<DestinationAndRules.Rule > list = getDataList();
        for(DestinationAndRules.Rule rule: list){
            final BodyItem item = createAndAddBodyItem();
            item.update(rule);
        }
    }


    @Override
    protected void updateBodyItem(BodyItem bodyItem) {
        // Hides both icons and installs the row click, then shows the status icon again with the
        // sound-change drawable. As a result the icon is visible and the colour marker stays
        // hidden.
        processOnClickListener(bodyItem);
        bodyItem.statusEnableDisable.setVisibility(VISIBLE);
        bodyItem.statusEnableDisable.setImageDrawable(ResourceUtil.getDrawable(getContext(),R.drawable.ic_change_notification_sound));
        StringBuilder builder = new StringBuilder();

        final String opsGenieColorBlueColor = "#" + Integer.toHexString(ResourceUtil.getColor(R.color.opsgenie_blue) & 0xFFFFFF);
        final String colorString = "#" + Integer.toHexString(ResourceUtil.getColor(R.color.opsgenie_orange) & 0xFFFFFF);
        // E.g. a delay of 2 with sound label X yields "2 minutes after  notify this device with X
        // notification sound". The doubled space comes from the trailing space of the coloured
        // part plus the leading space below.
        if(bodyItem.data.getRuleSendAfter() == 0){
            builder.append(getColoredHtmlString("Immediately",colorString));
        }
        else if(bodyItem.data.getRuleSendAfter() == 1){
            builder.append(getColoredHtmlString("1",colorString)).append("minute after ");
        }
        else{
            builder.append(getColoredHtmlString(Integer.toString(bodyItem.data.getRuleSendAfter()),colorString)).append("minutes after ");
        }
        builder.append(" notify this device with ");
        builder.append(getColoredHtmlString(getSoundName(bodyItem.data), opsGenieColorBlueColor))
                .append(" notification sound");
        bodyItem.text.setText(Html.fromHtml(builder.toString()));
        // A left padding of 24dp replaces the row's default; the other sides keep their values.
        bodyItem.text.setPadding(CommonUtilities.convertDpToPx(24), bodyItem.text.getPaddingTop(), bodyItem.text.getPaddingRight(), bodyItem.text.getPaddingBottom());
    }

    private String getSoundName(DestinationAndRules.Rule rule) {
        return NotificationSoundManager.getSoundLabel(rule.getMobileSound());
    }


    /**
     * Builds a new filtered list on each call and keeps the rule order; the preference's own rule
     * list is not changed.
     */
    @Override
    protected List<DestinationAndRules.Rule> getDataList() {
        List<DestinationAndRules.Rule> list = new ArrayList<>();
        for(DestinationAndRules.Rule rule : data.getRules()){
            if(rule.isSoundCanBeUpdated()){
                list.add(rule);
            }
        }
        return list;
    }

    @Override
    protected int getEmptyDataListMessageResId() {
        // A non-positive id tells the base body builder to show no empty message.
        return -1;
    }

    public NotificationSoundView withNotificationSoundListener(NotificationSoundListener notificationSoundListener){
        this.notificationSoundListener = notificationSoundListener;
        return this;
    }

    public interface NotificationSoundListener{
        public void onNotificationSoundChange(DestinationAndRules.Preference pref, DestinationAndRules.Rule rule);
    }

    protected void processOnClickListener(final BodyItem bodyItem) {
        bodyItem.statusColor.setVisibility(GONE);
        bodyItem.statusEnableDisable.setVisibility(GONE);
        bodyItem.clickView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationSoundView.this.onClick(bodyItem.data);
            }
        });
    }
}
