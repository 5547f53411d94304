/*
 * Shows the device's default notification sound as a single row and reports a tap to a registered
 * listener. The row's data is the same DestinationAndRules passed in through the constructor.
 * inflateAndUpdateBody adds one body item and fills it from that data. updateBodyItem then renders
 * a sentence ending in the sound label, coloured with the app's blue through an HTML font span. A
 * tap goes through onClick and hands the destination's default mobile sound to the
 * DefaultNotificationSoundListener, if one was set.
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

import java.util.Collections;
import java.util.List;

public class DefaultNotificationSoundView extends NotificationView<DestinationAndRules, DestinationAndRules> {

    /**
     * Optional receiver of tap events; it stays null until withDefaultNotificationSoundListener is
     * called, and taps are then ignored.
     */
    private DefaultNotificationSoundListener defaultNotificationSoundListener;

    public DefaultNotificationSoundView(Context context, DestinationAndRules data) {
        super(context, data);
    }

    public DefaultNotificationSoundView(Context context) {
        super(context);
    }

    public DefaultNotificationSoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultNotificationSoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inflateAndUpdateBody() {
        // Exactly one body item is built, and it shows the data the view was constructed with
        // rather than anything from getDataList.
        createAndAddBodyItem().update(data);
    }

    @Override
    protected void updateBodyItem(final BodyItem bodyItem) {
        // This must run before the next line, because processOnClickListener hides
        // statusEnableDisable and the next line shows it again with the change-sound icon.
        processOnClickListener(bodyItem);
        bodyItem.statusEnableDisable.setVisibility(VISIBLE);
        bodyItem.statusEnableDisable.setImageDrawable(ResourceUtil.getDrawable(getContext(), R.drawable.ic_change_notification_sound));
        StringBuilder stringBuilder = new StringBuilder();
        // Masking with 0x00ffffff drops the alpha byte so the hex fits an HTML colour, e.g.
        // 0xFF2A6EBB becomes "#2a6ebb".
        String opsGenieBlueColor = "#" + Integer.toHexString(ResourceUtil.getColor(R.color.opsgenie_blue) & 0x00ffffff);
        stringBuilder.append("Your default notification sound for this device is ").
                append(getColoredHtmlString(getSoundName(bodyItem.data), opsGenieBlueColor));
        // Html.fromHtml turns the font span around the sound label into styled text.
        bodyItem.text.setText(Html.fromHtml(stringBuilder.toString()));
        bodyItem.text.setPadding(CommonUtilities.convertDpToPx(24), bodyItem.text.getPaddingTop(), bodyItem.text.getPaddingRight(), bodyItem.text.getPaddingBottom());
    }

    private String getSoundName(DestinationAndRules destinationAndRules) {
        return NotificationSoundManager.getSoundLabel(destinationAndRules.getDefaultMobileSound());
    }


    @Override
    protected List<DestinationAndRules> getDataList() {
        // This view is driven by the constructor data, so no list is supplied.
        return Collections.emptyList();
    }

    @Override
    protected int getEmptyDataListMessageResId() {
        return -1;
    }

    public DefaultNotificationSoundView withDefaultNotificationSoundListener(DefaultNotificationSoundListener defaultNotificationSoundListener) {
        this.defaultNotificationSoundListener = defaultNotificationSoundListener;
        return this;
    }

    /**
     * Hides both status views and wires the row tap to onClick with the item's own data.
     */
    protected void processOnClickListener(final BodyItem bodyItem) {
        bodyItem.statusColor.setVisibility(GONE);
        bodyItem.statusEnableDisable.setVisibility(GONE);
        bodyItem.clickView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DefaultNotificationSoundView.this.onClick(bodyItem.data);
            }
        });
    }

    @Override
    protected void onEnableBodyItem(BodyItem bodyItem) {
    }

    @Override
    protected void onDisableBodyItem(BodyItem bodyItem) {
    }

    @Override
    protected String getTitle() {
        return "Default";
    }

    @Override
    protected void onClick(DestinationAndRules data) {
        // With no listener registered, the tap has no effect.
        if (defaultNotificationSoundListener != null){
            defaultNotificationSoundListener.onDefaultNotificationSoundChange(data.getDefaultMobileSound());
        }
    }

    public interface DefaultNotificationSoundListener {
        void onDefaultNotificationSoundChange(String soundName);
    }
}
