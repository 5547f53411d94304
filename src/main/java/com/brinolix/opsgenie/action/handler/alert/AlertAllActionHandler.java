/*
 * Performs an acknowledge-all or close-all on alerts. It sends the action keyword to the confirm
 * URL and reads the reply as a plain string, choosing its toasts from the keyword.
 */
package com.brinolix.opsgenie.action.handler.alert;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.action.request.volley.StringResponseParser;

public class AlertAllActionHandler extends AbstractActionHandler<AlertAllActionHandler, String, String> {

    public AlertAllActionHandler(String requestedWith) {
        super(requestedWith);
        // Only the exact keyword acknowledgeAll selects the acknowledge toasts; any other value,
        // including closeAll or null, gets the close toasts.
        if ("acknowledgeAll".equals(requestedWith))
        {
            setSuccessMessageId(R.string.dashboard_acked_all_alerts_toast);
            setErrorMessageId(R.string.dashboard_acked_all_alerts_fail_toast);
        }
        else
        {
            setSuccessMessageId(R.string.dashboard_closed_all_alerts_toast);
            setErrorMessageId(R.string.dashboard_closed_all_alerts_fail_toast);
        }

    }

    @Override
    protected void doExecute() {
        withRequest(new StringResponseParser())
                .withUrl(ParameterHelper.createConfirmAllActionParameters(requestedWith));
    }
}
