/*
 * Creates or edits a forwarding from a ForwardingRequest. The id decides which failure message is
 * used, and the request is a POST whose URL carries the id, the target user and the start and end
 * moments split into year, month, day, hour and minute. The reply is parsed into a Forwarding, and
 * the target user's full name is offered as the error message argument.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.android.volley.Request;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.user.Forwarding;
import com.brinolix.opsgenie.beans.user.ForwardingRequest;

public class SaveForwardingHandler extends AbstractUserActionHandler<SaveForwardingHandler, ForwardingRequest, Forwarding> {

    public SaveForwardingHandler(ForwardingRequest forwarding) {
        super(forwarding);

        // An id of null or "" selects the save-failure message; any non-empty id selects the
        // edit-failure message. The request bean must not be null, as getId is called on it.
        if(forwarding.getId() == null || forwarding.getId().isEmpty()) {
            setErrorMessageId(R.string.preferences_save_forwarding_request_fail);
        }
        else {
            setErrorMessageId(R.string.preferences_edit_forwarding_request_fail);
        }
    }

    @Override
    protected int getMethod() {
        return Request.Method.POST;
    }

    @Override
    protected String getErrorMessageArgument() {
        // Supplies the target user's full name to fill in the error message.
        return requestedWith.getToUserFullName();
    }

    @Override
    protected void doExecute() {
        // All fields go to ParameterHelper as-is, including a null or empty id.
        withRequest(Forwarding.class)
                .withUrl(ParameterHelper.createSaveForwardingActionParams(
                        requestedWith.getId(),
                        requestedWith.getToUser(),
                        requestedWith.getStartYear(),
                        requestedWith.getStartMonth(),
                        requestedWith.getStartDay(),
                        requestedWith.getStartHour(),
                        requestedWith.getStartMinute(),
                        requestedWith.getEndYear(),
                        requestedWith.getEndMonth(),
                        requestedWith.getEndDay(),
                        requestedWith.getEndHour(),
                        requestedWith.getEndMinute()));
    }
}
