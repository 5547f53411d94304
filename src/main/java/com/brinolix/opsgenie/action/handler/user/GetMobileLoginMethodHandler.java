/*
 * Asks the server which login method applies to a username, putting the name into the URL and
 * parsing the reply as MobileLoginMethod. No toast ids are set here.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.MobileLoginMethod;

public class GetMobileLoginMethodHandler extends AbstractActionHandler<GetMobileLoginMethodHandler, String, MobileLoginMethod> {
    public GetMobileLoginMethodHandler(String username) {
        super(username);
    }

    @Override
    protected void doExecute() {
        withRequest(MobileLoginMethod.class)
                .withUrl(ParameterHelper.createGetMobileLoginMethodUrl(requestedWith));
    }
}
