/*
 * Acts as a dialog callback: when the MaterialDialog invokes it, it asks Android for the given
 * permissions on behalf of the TwilioActivity, ignoring the dialog itself.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import androidx.core.app.ActivityCompat
import com.afollestad.materialdialogs.MaterialDialog

internal class PermissionRequestAction(private val activity: TwilioActivity, val requestedPermissions: Array<String>) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        // 802: request code for the camera and microphone permissions
        ActivityCompat.requestPermissions(
             activity, requestedPermissions, 802
        )
    }
}
