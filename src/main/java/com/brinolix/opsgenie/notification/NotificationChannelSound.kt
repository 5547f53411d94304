/*
 * Channel sound choice: system default, a ringtone URI, or silence.
 */
package com.brinolix.opsgenie.notification

import android.net.Uri

sealed class NotificationChannelSound {
    object Default : NotificationChannelSound()
    data class Ringtone(val uri: Uri) : NotificationChannelSound()
    object Silent : NotificationChannelSound()
}
