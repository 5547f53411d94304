/*
 * Asks the server, with a GET, for confirmation before an acknowledge-all or close-all, and reads
 * the reply as a plain string. The constructor leaves requestedWith null. withAckAll or
 * withCloseAll must therefore be called before execution, to set the action keyword and its
 * failure toast.
 */
package com.brinolix.opsgenie.action.handler.alert;

import com.android.volley.Request;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.action.request.volley.StringResponseParser;

public class AlertAllActionAskConfirmationHandler extends AbstractActionHandler<AlertAllActionAskConfirmationHandler, String, String> {

    public AlertAllActionAskConfirmationHandler() {
        // requestedWith starts as null and is only set by the two builder methods below.
        super(null);
    }

    public AlertAllActionAskConfirmationHandler withAckAll() {
        // This keyword is the same one AlertAllActionHandler compares against to pick its
        // acknowledge toasts.
        requestedWith = "acknowledgeAll";
        setErrorMessageId(R.string.dashboard_acked_all_alerts_fail_toast);
        return this;
    }

    public AlertAllActionAskConfirmationHandler withCloseAll() {
        requestedWith = "closeAll";
        setErrorMessageId(R.string.dashboard_closed_all_alerts_fail_toast);
        return this;
    }

    /**
     * No success message id is set anywhere in this handler, only the failure one.
     */
    @Override
    protected void doExecute() {
        withRequest(new StringResponseParser())
                .withUrl(ParameterHelper.createAskConfirmAllActionParameters(requestedWith));
    }

    @Override
    protected int getMethod() {
        return Request.Method.GET;
    }
}
