/*
 * Chooses the sound and vibration for a notification being built, and turns stored sound
 * preference strings into ringtone URIs and display titles. setNotificationSound may first raise
 * the device volume when the overwrite setting is on. It then sets a sound URI unless the resolved
 * URI is null, and adds default vibration when vibration is enabled or the device is silent.
 * getSoundUriWithDefault holds the single mapping from a stored string to a URI, and
 * getSoundLabelWithDefault reuses it so labels match the sounds that are played.
 */
package com.brinolix.opsgenie.util;

import android.app.Notification;
import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.R;

/**
 * <b>NotificationSoundManager<b/> class for
 * sound and vibration of notifications.
 */
public class NotificationSoundManager
{
    /**
     * Stored value meaning no sound; getSoundUriWithDefault maps it to null, so
     * setNotificationSound leaves the builder's sound unset.
     */
    public static final String SILENT_SOUND = "Silent";
    private static final String TAG = "NotificationSoundManager";

    /**
     * Lock shared by every call of isDeviceAudioSilent, so the silence checks run one at a time.
     */
    private static final Object MUTEX_OBJECT = new Object();

    public static void setNotificationSound(Context context, NotificationCompat.Builder notificationBuilder, boolean isStatusNotification, String notificationSound)
    {
        if (Preferences.getIsOverwriteVolumeEnabled())
        {
            DeviceNotificationSoundManager.setVolumeMax(context);
        }

        Uri pushSoundUri;
        // Status notifications ignore notificationSound and always use the system default
        // notification sound.
        if (isStatusNotification)
        {
            pushSoundUri = getDefaultPushSoundUri();
        }
        else
        {
            pushSoundUri = getSoundUri(notificationSound);
        }
        if (pushSoundUri != null)
        {
            notificationBuilder.setSound(pushSoundUri, AudioManager.STREAM_NOTIFICATION);
        }
        // Vibration is added even with the vibrate preference off when the device is silent, so
        // the notification still gives a physical cue.
        if (Preferences.isVibrateEnabled() || isDeviceAudioSilent(context))
        {
            notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
        }
    }

    /**
     * Returns true when DeviceNotificationSoundManager reports the original volume as silent;
     * otherwise returns true only when the notification stream volume is currently 0.
     */
    private static boolean isDeviceAudioSilent(Context context)
    {
        synchronized (MUTEX_OBJECT)
        {
            if (DeviceNotificationSoundManager.isOriginalVolumeSilent())
            {
                return true;
            }

            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
            return volume == 0;
        }
    }

    public static Uri getDefaultPushSoundUri()
    {
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }

    public static Uri getSoundUri(String pushSound)
    {
        return getSoundUriWithDefault(pushSound, "");
    }

    public static Uri getSoundUriWithDefault(String pushSound, String defaultSound)
    {
        Uri pushSoundUri = null;
        // Checks run in this order: "Silent" gives null; null, empty or "default" gives
        // defaultSound parsed, or the system default when defaultSound is empty; any other string
        // is parsed as a URI. For example, getSoundUri("default") gives the system default
        // notification URI.
        if (pushSound == null || !pushSound.equals(SILENT_SOUND))
        {
            if (TextUtils.isEmpty(pushSound) || "default".equals(pushSound))
            {
                if (TextUtils.isEmpty(defaultSound))
                {
                    pushSoundUri = getDefaultPushSoundUri();
                }
                else
                {
                    pushSoundUri = Uri.parse(defaultSound);
                }
            }
            else
            {
                pushSoundUri = Uri.parse(pushSound);
            }
        }
        return pushSoundUri;
    }

    public static String getSoundLabel(String pushSound)
    {
        return getSoundLabelWithDefault(pushSound, "");
    }

    public static String getSoundLabelWithDefault(String pushSound, String defaultSound)
    {
        // Starts from the raw string, so "Silent", which resolves to a null URI, is returned
        // unchanged as its own label.
        String soundLabel = pushSound;
        Uri pushSoundUri = getSoundUriWithDefault(pushSound, defaultSound);
        if (pushSoundUri != null)
        {
            Ringtone ringtone = RingtoneManager.getRingtone(OpsGenieApplication.getContext(), pushSoundUri);
            // A URI that RingtoneManager cannot resolve to a ringtone is labelled with the
            // default-sound string resource.
            if (ringtone == null)
            {
                soundLabel = ResourceUtil.getString(R.string.sound_preference_default);
            }
            else
            {
                soundLabel = ringtone.getTitle(OpsGenieApplication.getContext());
            }
        }
        Log.i(TAG, "sound label result: " + soundLabel);
        return soundLabel;
    }
}
