/*
 * Registers this device's registration id as a mobile destination and parses the created
 * destination from the reply. The URL carries the device name, the "Android" label and the OS
 * value alongside the id. No toasts are set, and errors go to a log call instead of the inherited
 * reportError.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.user.MobileDestination;
import com.brinolix.opsgenie.error.OpsGenieRequestError;
import com.brinolix.opsgenie.util.DeviceNameManager;
import com.brinolix.opsgenie.util.ErrorUtil;
import com.brinolix.opsgenie.view.settings.AddMobileDestinationManager;

public class AddMobileDestinationHandler extends AbstractUserActionHandler<AddMobileDestinationHandler, String, MobileDestination> {

	public AddMobileDestinationHandler(String registrationId) {
		super(registrationId);
	}

	@Override
	protected void doExecute() {
		withRequest(MobileDestination.class).withUrl(ParameterHelper
				.createAddMobileDestinationParams(DeviceNameManager.getDeviceName(), "Android", requestedWith, OpsGenieApplication.OS));
	}


	@Override
	protected String getLogIdentifier() {
		// The id passes through getRegistrationIdForLog before it appears in log output.
		return "registrationId:" + AddMobileDestinationManager.getRegistrationIdForLog(requestedWith);
	}

	@Override
	protected void reportError(OpsGenieRequestError error)
	{
		ErrorUtil.logException(TAG, error);
	}
}
