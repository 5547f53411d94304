/*
 * Sends the user's Android notification sound settings to the server for migration as a POST
 * request, building the URL from the request bean via ParameterHelper and parsing the reply as a
 * plain string.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.android.volley.Request;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.action.request.volley.StringResponseParser;
import com.brinolix.opsgenie.beans.user.MigrateAndroidNotificationSoundsRequest;

public class MigrateNotificationSoundHandler extends AbstractUserActionHandler<MigrateNotificationSoundHandler, MigrateAndroidNotificationSoundsRequest, String> {

    public MigrateNotificationSoundHandler(MigrateAndroidNotificationSoundsRequest request) {
        super(request);
    }

    @Override
    protected int getMethod() {
        // Replaces the base handler's method choice so this request goes out as POST.
        return Request.Method.POST;
    }

    @Override
    protected void doExecute() {
        // The string parser means the reply is not mapped onto a bean.
        buildRequest(new StringResponseParser())
                .withUrl(ParameterHelper.createMigrateAndroidSoundPreferencesParameters(requestedWith))
                .doRequest();
    }
}
