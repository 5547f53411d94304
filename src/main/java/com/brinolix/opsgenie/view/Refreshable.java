/*
 * Start and end signals for refresh actions.
 */
package com.brinolix.opsgenie.view;

public interface Refreshable {

    void refreshingActionStarted();

    void refreshingActionEnded();

}
