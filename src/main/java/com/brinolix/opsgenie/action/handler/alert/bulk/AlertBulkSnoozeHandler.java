/*
 * Snoozes several alerts until one shared time. The constructor keeps the Time and the toast ids.
 * doExecute spreads the alert list and the time's year, month, day, hour and minute into the
 * bulk-snooze URL parameters. Each alert in the response then updates the pool.
 */
package com.brinolix.opsgenie.action.handler.alert.bulk;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.prefetch.pool.Pools;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.alert.Alert;
import com.brinolix.opsgenie.beans.alert.BulkActionResponse;
import com.brinolix.opsgenie.beans.user.Time;

import java.util.List;

public class AlertBulkSnoozeHandler extends AbstractAlertBulkActionHandler {
    /**
     * One time applies to every alert in the request; it must be non-null when doExecute reads its
     * fields.
     */
    private Time snoozeUntilTime;

    public AlertBulkSnoozeHandler(List<IAlertIdentifier> requestedWith, Time snoozeUntilTime) {
        super(requestedWith);
        this.snoozeUntilTime = snoozeUntilTime;
        setSuccessMessageId(R.string.bulk_snoozed_alert_toast);
        setErrorMessageId(R.string.bulk_snoozed_alert_fail_toast);
    }

    @Override
    public void doExecute() {
        // No seconds are sent, so the snooze time is set to the minute.
        withRequest(BulkActionResponse.class).withUrl(ParameterHelper.createBulkSnoozeParameters((List) requestedWith, snoozeUntilTime.getYear(), snoozeUntilTime.getMonth(),
        		snoozeUntilTime.getDay(), snoozeUntilTime.getHour(), snoozeUntilTime.getMinute())
        );
    }
    
    @Override
    protected void handleDataUpdate(Alert updated) {
    	Pools.getAlertPool().updateAlert(updated);
    }
}
