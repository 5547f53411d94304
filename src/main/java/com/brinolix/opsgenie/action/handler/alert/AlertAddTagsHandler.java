/*
 * Adds tags to one alert. The whole identifier and the tags string go to ParameterHelper to build
 * the POST URL, and the returned alert state is written into the alert pool.
 */
package com.brinolix.opsgenie.action.handler.alert;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.prefetch.pool.Pools;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.alert.AlertActionResponse;

public class AlertAddTagsHandler extends AbstractAlertActionHandler<AlertAddTagsHandler, AlertActionResponse> {
    /**
     * The tags are held as one string and passed unchanged to the URL builder.
     */
    private String tags;

    public AlertAddTagsHandler(IAlertIdentifier requestedWith, String tags) {
        super(requestedWith);
        setSuccessMessageId(R.string.added_tags_alert_toast);
        setErrorMessageId(R.string.added_tags_alert_fail_toast);
        this.tags = tags;
    }

    @Override
    public void doExecute() {
        // Unlike the other alert handlers, this passes the full identifier, not just its id, to
        // the parameter builder.
        withRequest(AlertActionResponse.class)
                .withUrl(ParameterHelper.createAddTagsAlertParameters(requestedWith, tags));
    }

    @Override
    protected void handleDataUpdate(AlertActionResponse alertActionResponse) {
        Pools.getAlertPool().updateAlert(alertActionResponse);
    }
}
