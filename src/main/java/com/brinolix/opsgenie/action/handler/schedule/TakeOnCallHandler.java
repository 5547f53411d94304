/*
 * Lets the user take on-call duty on a schedule for one hour or one day, posting the length as a
 * count of hours. The schedule name is the request subject used for the success text, while the id
 * and unit shape the URL.
 */
package com.brinolix.opsgenie.action.handler.schedule;

import com.android.volley.Request;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.action.request.volley.StringResponseParser;

import java.util.concurrent.TimeUnit;

public class TakeOnCallHandler extends AbstractActionHandler<TakeOnCallHandler, String, String> {
    public static final String DAY = "day";

    public static final String HOUR = "hour";
    private String scheduleId;
    private String unit;
    /**
     * Length in hours sent to the server; it stays 1 unless the unit is DAY.
     */
    private int count = 1;

    public TakeOnCallHandler(String scheduleId, String scheduleName, String unit) {
        super(scheduleName);
        this.scheduleId = scheduleId;
        this.unit = unit;
        setSuccessMessageId(R.string.preferences_take_on_call);
        setErrorMessageId(R.string.preferences_take_on_call_fail);

    }


    @Override
    public void doExecute() {
        // Any unit other than DAY, including HOUR or null, leaves count at 1.
        if(DAY.equals(unit)) {
            // TimeUnit.DAYS.toHours(1) is 24, so one day is sent as 24 hours.
            count = (int)TimeUnit.DAYS.toHours(1);
        }
        buildRequest(new StringResponseParser())
                .withUrl(ParameterHelper.createTakeOnCallParameters(scheduleId, count))
                .doRequest();
    }

    @Override
    protected String getSuccessMessageArgument(String response) {
        // Name Ops with unit day gives "Ops for 1 day"; the text always says 1, even though 24 was
        // sent.
        return requestedWith +" for 1 "+unit;
    }


    @Override
    protected int getMethod() {
        return Request.Method.POST;
    }
}
