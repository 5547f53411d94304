/*
 * AlertPool sends these callbacks for an already pooled alert; each merge fires one of them.
 */
package com.brinolix.opsgenie.action.prefetch.pool;

import com.brinolix.opsgenie.beans.alert.Alert;

public interface IAlertPoolListener {
    public void alertAcked(Alert alert);

    public void alertUnacked(Alert alert);

    public void alertClosed(Alert alert);

    public void alertSeen(Alert alert);

    public void alertUpdated(Alert alert);
}
