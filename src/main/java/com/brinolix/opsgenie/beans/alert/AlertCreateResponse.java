/*
 * Pairs an Alert with a list of discard reason strings. setDiscardReasons returns this for
 * chaining, while setAlertDetailsDTO returns void, so it cannot take part in a chain.
 */
package com.brinolix.opsgenie.beans.alert;

import java.util.List;

public class AlertCreateResponse {
    private Alert alertDetailsDTO;
    private List<String> discardReasons;


    public Alert getAlertDetailsDTO() {
        return alertDetailsDTO;
    }

    public void setAlertDetailsDTO(Alert alertDetailsDTO) {
        this.alertDetailsDTO = alertDetailsDTO;
    }

    public List<String> getDiscardReasons() {
        return discardReasons;
    }

    public AlertCreateResponse setDiscardReasons(List<String> discardReasons) {
        this.discardReasons = discardReasons;
        return this;
    }
}
