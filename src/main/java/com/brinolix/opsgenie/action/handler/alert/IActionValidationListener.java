package com.brinolix.opsgenie.action.handler.alert;

/**
 * A single callback that reports an action failed its validation step.
 */
public interface IActionValidationListener {
	void onValidationError();
}
