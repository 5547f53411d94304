/*
 * A dialog for creating or editing a forwarding: a user chosen from an auto-complete list plus
 * start and end dates and times. The constructor requests the assign candidates and fills the list
 * when they arrive. getCustomDialogView connects the four pickers to the activity's fragment
 * manager. withForwarding fills the fields from an existing forwarding. The positive button checks
 * that someone is selected, passes the built request and the forwardingView to the listener, and
 * then dismisses the dialog.
 */
package com.brinolix.opsgenie.view.widget.popup;

import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;

import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.alert.IActionListener;
import com.brinolix.opsgenie.action.handler.user.GetAssignCandidatesHandler;
import com.brinolix.opsgenie.beans.IAutoCompleteItem;
import com.brinolix.opsgenie.beans.user.Forwarding;
import com.brinolix.opsgenie.beans.user.ForwardingRequest;
import com.brinolix.opsgenie.beans.user.Time;
import com.brinolix.opsgenie.beans.user.User;
import com.brinolix.opsgenie.error.OpsGenieRequestError;
import com.brinolix.opsgenie.util.OpsGenieToast;
import com.brinolix.opsgenie.view.OpsGenieBaseActivity;
import com.brinolix.opsgenie.view.widget.ForwardingView;
import com.brinolix.opsgenie.view.widget.OpsgenieAutoCompleteTextView;
import com.brinolix.opsgenie.view.widget.picker.OpsGenieDatePicker;
import com.brinolix.opsgenie.view.widget.picker.OpsGenieTimePicker;

import java.util.List;

public class AddForwardingPopup extends OpsGeniePopup {
    /**
     * Passed to the candidate request as its action source.
     */
    public static final String ACTION_SOURCE = "addForwardingPopup";
    private static final String TAG = AddForwardingPopup.class.getSimpleName();
    private OpsgenieAutoCompleteTextView<User> forwardTextView;
    private OpsGenieTimePicker startTime;
    private OpsGenieDatePicker startDate;
    private OpsGenieTimePicker endTime;
    private OpsGenieDatePicker endDate;
    /**
     * A new Forwarding by default, so getForwardingRequest can read an id when nothing was loaded;
     * withForwarding replaces it.
     */
    private Forwarding forwarding = new Forwarding();
    private OnSaveForwardingListener forwardingListener;
    /**
     * Not used here except to be handed back to the listener with the request.
     */
    private ForwardingView forwardingView;

    public AddForwardingPopup(OpsGenieBaseActivity activity) {
        super(activity);
        new GetAssignCandidatesHandler()
                .addListeners(new AutoCompleteCandidatesListener())
                .withActionSource(AddForwardingPopup.ACTION_SOURCE)
                .execute();
        // Reads forwardTextView, which getCustomDialogView assigns, so the layout must already be
        // built at this point.
        openKeyboard(forwardTextView);
    }

    @Override
    protected View getCustomDialogView(OpsGenieBaseActivity activity) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the popup places the view itself.
        View layout = inflater.inflate(R.layout.add_forwarding, null);

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The cast is unchecked, so the layout must hold an auto-complete view whose items are
        // Users.
        forwardTextView = (OpsgenieAutoCompleteTextView<User>) layout.findViewById(R.id.forwarding_selection_text_view);
        forwardTextView.setHint("Forward to");

        startTime = (OpsGenieTimePicker) layout.findViewById(R.id.start_time);
        startDate = (OpsGenieDatePicker) layout.findViewById(R.id.start_date);
        endTime = (OpsGenieTimePicker) layout.findViewById(R.id.end_time);
        endDate = (OpsGenieDatePicker) layout.findViewById(R.id.end_date);

        // Without a fragment manager the pickers ignore taps, so each one gets the activity's
        // manager.
        startTime.setFragmentManager(fragmentManager);
        startDate.setFragmentManager(fragmentManager);
        endTime.setFragmentManager(fragmentManager);
        endDate.setFragmentManager(fragmentManager);
        return layout;
    }

    @Override
    protected DialogParameter getDialogParameter() {
        return new DialogParameter()
                .setTitle("Add forwarding")
                .setPositiveButtonText("ADD FORWARDING");
    }

    @Override
    protected void onPositiveButtonClick() {
        // An empty selection and a null first item both show the same toast, and the dialog is not
        // dismissed by this method.
        if (!forwardTextView.getSelectedItems().isEmpty()) {
            IAutoCompleteItem selected = forwardTextView.getSelectedItems().get(0);
            if (selected == null) {
                OpsGenieToast.show(OpsGenieApplication.getContext(), "You need to select someone from list to forward alerts.", 1);
            } else {
                if (forwardingListener != null) {
                    // The listener is optional; the dialog is dismissed even when none is set.
                    forwardingListener.onSaveForwarding(getForwardingRequest(), forwardingView);
                }
                alertDialog.dismiss();
            }
        } else {
            OpsGenieToast.show(OpsGenieApplication.getContext(), "You need to select someone from list to forward alerts.", 1);

        }
    }

    /**
     * Must be called after construction, because it writes into the views. The stored username and
     * full name become a User so the field shows the current target, and the forwarding is kept so
     * its id goes into the request.
     */
    public AddForwardingPopup withForwarding(Forwarding forwarding) {
        this.forwarding = forwarding;
        User user = new User();
        user.setUsername(forwarding.getToUser());
        user.setFullname(forwarding.getToUserFullName());
        return withStartTime(forwarding.getStartTime())
                .withEndTime(forwarding.getEndTime())
                .withUser(user);
    }

    public AddForwardingPopup withForwardingView(ForwardingView forwardingView) {
        this.forwardingView = forwardingView;
        return this;
    }

    public AddForwardingPopup withForwardingListener(OnSaveForwardingListener forwardingListener) {
        this.forwardingListener = forwardingListener;
        return this;
    }

    /**
     * Splits one Time bean into the date picker and the time picker; the month is passed through
     * unchanged, and the date picker treats it as a Calendar month.
     */
    private AddForwardingPopup withStartTime(Time time) {
        this.startDate.set(new OpsGenieDatePicker.Date(time.getYear(), time.getMonth(), time.getDay()));
        this.startTime.set(new OpsGenieTimePicker.Time(time.getHour(), time.getMinute()));
        return this;
    }

    private AddForwardingPopup withEndTime(Time time) {
        this.endDate.set(new OpsGenieDatePicker.Date(time.getYear(), time.getMonth(), time.getDay()));
        this.endTime.set(new OpsGenieTimePicker.Time(time.getHour(), time.getMinute()));
        return this;
    }

    /**
     * Replaces what the auto-complete field shows as selected.
     */
    public AddForwardingPopup withUser(User user) {
        forwardTextView.setSelectedItem(user);
        return this;
    }

    private ForwardingRequest getForwardingRequest() {
        // Only the first selected item is used; onPositiveButtonClick has already checked that it
        // exists and is not null.
        IAutoCompleteItem user = forwardTextView.getSelectedItems().get(0);
        // The start fields come from the pickers in year, month, day, hour, minute order, followed
        // by the end fields in the same order.
        return new ForwardingRequest(
                forwarding.getId(),
                user.getIdentifier(),
                user.getName(),
                startDate.get().getYear(),
                startDate.get().getMonth(),
                startDate.get().getDay(),
                startTime.get().getHour(),
                startTime.get().getMinute(),
                endDate.get().getYear(),
                endDate.get().getMonth(),
                endDate.get().getDay(),
                endTime.get().getHour(),
                endTime.get().getMinute());

    }

    public interface OnSaveForwardingListener {
        void onSaveForwarding(ForwardingRequest forwardingRequest, ForwardingView forwardingView);
    }

    /**
     * Replaces the candidate list when the request succeeds; errors and loading callbacks do
     * nothing, so the list stays empty on failure.
     */
    private class AutoCompleteCandidatesListener implements IActionListener<Void, List<User>> {
        @Override
        public void onSuccess(Void void1, List<User> users) {
            // Clearing first makes a repeated response replace the list rather than add
            // duplicates.
            forwardTextView.getAllItems().clear();
            forwardTextView.getAllItems().addAll(users);
        }

        @Override
        public void onRequestError(OpsGenieRequestError requestError) {
        }

        @Override
        public void beforeRemoteDataLoad() {

        }

        @Override
        public void afterRemoteDataLoad() {

        }
    }
}
