/*
 * Renders a group of contact destinations: the header shows the group's method and each row shows
 * one destination's address with an enabled or disabled marker. Row taps go to a
 * UserContactEnableDisableListener with the destination and its row, which as an Updatable can be
 * redrawn by the listener; the group itself is not passed. Rows are never dimmed, since the parent
 * is always treated as enabled.
 */
package com.brinolix.opsgenie.view.widget.notificationRule;

import android.content.Context;
import android.util.AttributeSet;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.beans.schedule.DestinationAndRules;

import java.util.List;

public class UserContactView extends NotificationView<DestinationAndRules.DestinationGroup ,DestinationAndRules.Destination> {
    private UserContactEnableDisableListener userContactEnableDisableListener;

    public UserContactView(Context context, DestinationAndRules.DestinationGroup data) {
        super(context, data);
    }

    public UserContactView(Context context) {
        super(context);
    }

    public UserContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserContactView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Row taps are handled by the enable and disable callbacks instead, so this stays empty.
     */
    @Override
    protected void onClick(DestinationAndRules.Destination item) {

    }

    @Override
    protected void onEnableBodyItem(BodyItem bodyItem) {
        if(userContactEnableDisableListener != null){
            userContactEnableDisableListener.onEnableUserContact(bodyItem.data,bodyItem);
        }
    }

    @Override
    protected void onDisableBodyItem(BodyItem bodyItem) {
        if(userContactEnableDisableListener != null){
            userContactEnableDisableListener.onDisableUserContact(bodyItem.data, bodyItem);
        }
    }

    @Override
    protected String getTitle() {
        return data.getMethod();
    }

    @Override
    public void updateBodyItem(BodyItem bodyItem)
    {
        // Passing true as the parent flag keeps full opacity and the default text colour for every
        // row; only the icons and the tap action follow the destination's own state.
        processEnabledDisabledViews(bodyItem, bodyItem.data.isEnabled(), true);
        bodyItem.text.setText(bodyItem.data.getTo());

    }

    @Override
    protected List<DestinationAndRules.Destination> getDataList() {
        return data.getDestinations();
    }

    @Override
    protected int getEmptyDataListMessageResId() {
        // Shown as the only row when the group has no destinations.
        return R.string.preferences_no_contact_method;
    }

    public UserContactView withEnableDisableListener(UserContactEnableDisableListener userContactEnableDisableListener){
        this.userContactEnableDisableListener = userContactEnableDisableListener;
        return this;
    }
    

    public interface UserContactEnableDisableListener{
        void onEnableUserContact(DestinationAndRules.Destination destination, Updatable<DestinationAndRules.Destination> bodyItem);
        void onDisableUserContact(DestinationAndRules.Destination destination, Updatable<DestinationAndRules.Destination> bodyItem);
    }
}
