/*
 * Declares notification sound and volume control: a permission check, the maximum volume, raising
 * the volume with reset information, reverting it, and applying or labelling sounds.
 */
package com.brinolix.opsgenie.domain.manager

import android.net.Uri

import androidx.core.app.NotificationCompat

import io.reactivex.Completable
import io.reactivex.Single

interface NotificationSoundManager {

    fun isOverridePermissionGranted(): Boolean

    fun getNotificationMaxVolume(): Int

    fun configureVolume(): Single<SoundLevelResetInformation>

    fun revertBack(source: RevertBackSource): Completable

    fun setNotificationSound(builder: NotificationCompat.Builder, notificationSound: String, isVibrationEnabled: Boolean)

    /**
     * Every parameter has a default, so a caller may pass only a sound name or only a Uri.
     */
    fun getSoundLabel(pushSound: String? = null, pushSoundUri: Uri? = null, defaultSound: String = ""): String
}
