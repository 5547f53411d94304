/*
 * Shows the device's current name as an editable row and lets the user rename it through a popup.
 * inflateAndUpdateBody builds one body item from DeviceNameManager's stored name and keeps it in a
 * field. A tap opens DeviceNamePopup with the current name and registers this view as its
 * ResultListener. onResult stores the new name, asks AddMobileDestinationManager to update the
 * mobile destination, and redraws the row. The DeviceNameChangeListener is told only later, when
 * the destination update reports back.
 */
package com.brinolix.opsgenie.view.widget.notificationRule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.beans.user.MobileDestination;
import com.brinolix.opsgenie.util.CommonUtilities;
import com.brinolix.opsgenie.util.DeviceNameManager;
import com.brinolix.opsgenie.view.OpsGenieBaseActivity;
import com.brinolix.opsgenie.view.settings.AddMobileDestinationManager;
import com.brinolix.opsgenie.view.widget.popup.DeviceNamePopup;

import java.util.Collections;
import java.util.List;

public class DeviceNameView extends NotificationView<Void, String> implements DeviceNamePopup.ResultListener {
    /**
     * Only the OpsGenieBaseActivity constructor sets this; it is the host passed to the rename
     * popup.
     */
    private OpsGenieBaseActivity activity;
    private DeviceNameChangeListener nameChangeListener;

    public DeviceNameView(OpsGenieBaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public DeviceNameView(Context context) {
        super(context);
    }

    public DeviceNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeviceNameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Kept so onResult can redraw the row; it is set only by inflateAndUpdateBody, which must run
     * before any rename result arrives.
     */
    private BodyItem bodyItem;

    @Override
    protected void inflateAndUpdateBody() {
        bodyItem = createAndAddBodyItem();
        bodyItem.update(DeviceNameManager.getDeviceName());
    }


    @Override
    protected void onEnableBodyItem(BodyItem bodyItem) {

    }

    @Override
    protected void onDisableBodyItem(BodyItem bodyItem) {

    }

    @Override
    protected String getTitle() {
        return "Device Name";
    }

    @Override
    protected void onClick(String s) {
        // The popup is given the name currently shown, and its result comes back through onResult.
        new DeviceNamePopup(activity, s).setResultListener(this);
    }

    @Override
    protected void updateBodyItem(final BodyItem bodyItem) {
        bodyItem.clickView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceNameView.this.onClick(bodyItem.data);
            }
        });
        bodyItem.statusColor.setVisibility(GONE);
        bodyItem.statusEnableDisable.setImageResource(R.drawable.ic_edit);
        // The data is the device name string itself, so it is shown unchanged.
        bodyItem.text.setText(bodyItem.data);
        int padding = CommonUtilities.convertDpToPx(20);
        bodyItem.text.setPadding(padding, bodyItem.text.getPaddingTop(), padding, bodyItem.text.getPaddingBottom());
    }

    @Override
    protected List<String> getDataList() {
        return Collections.emptyList();
    }

    @Override
    protected int getEmptyDataListMessageResId() {
        return 0;
    }

    @Override
    public void onResult(String deviceName) {
        // The name is saved locally before the destination update starts.
        DeviceNameManager.setDeviceName(deviceName);
        // The update runs with the tag "DeviceNameView_Change", and its result is reported to
        // AddMobileDestinationListener.
        AddMobileDestinationManager.updateDestination(new AddMobileDestinationListener(), "DeviceNameView_Change");
        // Redraws the row with the new name without waiting for the destination update.
        bodyItem.update(deviceName);
    }

    public DeviceNameView withDeviceNameChangeListener(DeviceNameChangeListener nameChangeListener) {
        this.nameChangeListener = nameChangeListener;
        return this;
    }

    class AddMobileDestinationListener implements AddMobileDestinationManager.AddDestinationResultListener {

        @Override
        public void onAddDestinationResult(MobileDestination destination) {
            // The returned destination is not used; the listener only learns that a change
            // finished, and nothing is sent if no listener was set.
            if (DeviceNameView.this.nameChangeListener != null){
                DeviceNameView.this.nameChangeListener.onDeviceNameChange();
            }
        }
    }

    public interface DeviceNameChangeListener {
        void onDeviceNameChange();
    }
}
