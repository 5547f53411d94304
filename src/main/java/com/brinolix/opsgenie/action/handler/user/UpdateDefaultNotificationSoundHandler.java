/*
 * Sets the default notification sound for one contact with a POST request, parsing the reply into
 * an UpdateDefaultNotificationSoundResult.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.android.volley.Request;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.schedule.UpdateDefaultNotificationSoundResult;

public class UpdateDefaultNotificationSoundHandler extends AbstractActionHandler<UpdateDefaultNotificationSoundHandler, Void, UpdateDefaultNotificationSoundResult> {
    /**
     * Package-private and assigned only in the constructor; both values are read when the URL is
     * built.
     */
    String contactId;
    String notificationSound;

    public UpdateDefaultNotificationSoundHandler( String contactId, String notificationSound) {
        // No request value is used; the inputs live in the fields below instead.
        super(null);

        setErrorMessageId(R.string.preferences_default_notification_sound_request_fail);
        this.contactId = contactId;
        this.notificationSound = notificationSound;
    }

    @Override
    protected int getMethod() {
        // Replaces the base handler's method choice so the update goes out as POST.
        return Request.Method.POST;
    }

    @Override
    protected void doExecute() {
        withRequest(UpdateDefaultNotificationSoundResult.class)
                .withUrl(ParameterHelper.createUpdateDefaultNotificationSoundParameters( contactId, notificationSound));
    }
}
