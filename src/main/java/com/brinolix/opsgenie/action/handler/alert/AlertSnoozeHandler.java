/*
 * Snoozes one alert until a chosen time. The constructor stores the target Time with the success
 * and failure toast ids. doExecute turns the alert id and the time's fields into snooze URL
 * parameters for a request that answers with an AlertActionResponse. handleDataUpdate then writes
 * that response into the shared alert pool.
 */
package com.brinolix.opsgenie.action.handler.alert;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.prefetch.pool.Pools;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.alert.AlertActionResponse;
import com.brinolix.opsgenie.beans.user.Time;

public class AlertSnoozeHandler extends AbstractAlertActionHandler<AlertSnoozeHandler, AlertActionResponse> {
    /**
     * Read only in doExecute, and its getters are called directly, so it must be non-null by then.
     */
    private Time snoozeUntilTime;

    public AlertSnoozeHandler(IAlertIdentifier requestedWith, Time snoozeUntilTime) {
        super(requestedWith);
        this.snoozeUntilTime = snoozeUntilTime;
        setSuccessMessageId(R.string.snoozed_alert_toast);
        setErrorMessageId(R.string.snooze_alert_fail_toast);
    }

    @Override
    public void doExecute() {
        // Year, month, day, hour and minute are passed with no seconds, so the snooze time is set
        // to the minute.
        withRequest(AlertActionResponse.class).withUrl(ParameterHelper.createSnoozeParameters(requestedWith.getId(),
        		snoozeUntilTime.getYear(), snoozeUntilTime.getMonth(), snoozeUntilTime.getDay(),
        		snoozeUntilTime.getHour(), snoozeUntilTime.getMinute()));
    }
    
    @Override
    protected void handleDataUpdate(AlertActionResponse updated) {
    	Pools.getAlertPool().updateAlert(updated);        
    }
}
