/*
 * Read-only access to an alert's id, message and tiny id.
 */
package com.brinolix.opsgenie.beans;

public interface IAlertIdentifier {
    String getId();
    String getMessage();
    String getTinyId();
}
