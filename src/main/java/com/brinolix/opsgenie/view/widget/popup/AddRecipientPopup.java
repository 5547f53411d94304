/*
 * An item selector for choosing an alert recipient from several kinds of candidates: users,
 * escalations, schedules, groups and teams. getData starts five candidate requests that share one
 * listener. Each item is displayed with its name and its entity type, so items of different kinds
 * with the same name can be told apart.
 */
package com.brinolix.opsgenie.view.widget.popup;

import com.brinolix.opsgenie.action.handler.user.GetAssignCandidatesHandler;
import com.brinolix.opsgenie.action.handler.user.GetEscalationCandidatesHandler;
import com.brinolix.opsgenie.action.handler.user.GetGroupCandidatesHandler;
import com.brinolix.opsgenie.action.handler.user.GetScheduleCandidatesHandler;
import com.brinolix.opsgenie.action.handler.user.GetTeamCandidatesHandler;
import com.brinolix.opsgenie.beans.IAutoCompleteItem;
import com.brinolix.opsgenie.view.OpsGenieBaseActivity;
import com.brinolix.opsgenie.view.widget.OpsgenieAutoCompleteTextView;

public class AddRecipientPopup extends ItemSelectorPopup<IAutoCompleteItem> {

    public AddRecipientPopup(OpsGenieBaseActivity activity) {
        super(activity);
        // Each entry shows the item's name followed, in parentheses, by its entity type's display
        // text.
        textView.setItemDisplayFormatter(new OpsgenieAutoCompleteTextView.ItemDisplayFormatter() {
            @Override
            public String getItemDisplay(IAutoCompleteItem item) {
                return String.format("%s (%s)", item.getName(), item.getCustomerEntityType().display());
            }
        });
        classz = IAutoCompleteItem.class;
    }

    @Override
    protected DialogParameter getDialogParameter() {
        return new DialogParameter()
                .setPositiveButtonText("ADD RECIPIENT")
                .setTitle("Add Recipient");
    }

    @Override
    protected void getData() {
        // One listener instance receives the results of all five requests; this code does not fix
        // the order in which they arrive.
        AutoCompleteCandidatesListener<IAutoCompleteItem> acr = new AutoCompleteCandidatesListener<>();
        // Each request uses the same action source label, "itemSelectorPopup".
        new GetAssignCandidatesHandler()
                .addListeners(acr)
                .withActionSource("itemSelectorPopup")
                .execute();
        new GetEscalationCandidatesHandler()
                .addListeners(acr)
                .withActionSource("itemSelectorPopup")
                .execute();
        new GetScheduleCandidatesHandler()
                .addListeners(acr)
                .withActionSource("itemSelectorPopup")
                .execute();
        new GetGroupCandidatesHandler()
                .addListeners(acr)
                .withActionSource("itemSelectorPopup")
                .execute();
        new GetTeamCandidatesHandler()
                .addListeners(acr)
                .withActionSource("itemSelectorPopup")
                .execute();
    }
}
