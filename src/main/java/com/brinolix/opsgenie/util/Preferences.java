/*
 * Stores app settings in one SharedPreferences file: the encrypted login email and token,
 * notification sounds per action, volume and mode snapshots, and assorted flags. Email and token
 * are written under the key plus "_Encrypted". A value found under the bare key is treated as
 * legacy data: it is decrypted with the migration encrypter, rewritten in the new form and deleted
 * on first read. When a stored encrypted value no longer decrypts, the reader sets the key store
 * error flag, resets the encrypter and shows a toast asking for a new login. Writes use apply, so
 * they are saved asynchronously.
 */
package com.brinolix.opsgenie.util;

import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.beans.user.LoginCredentials;
import com.brinolix.opsgenie.security.Encrypter;
import com.brinolix.opsgenie.security.EncrypterFactory;

import java.util.List;

/**
 * <b>Preferences</b> class for handling sharedPreferences.
 */
public final class Preferences
{
    private static final String TAG = "Preferences";

    private static final String KEY_ENCRYPTED = "_Encrypted";
    private static final String KEY_TOKEN = "userPasswordKey";
    private static final String KEY_EMAIL = "emailKey";
    public static final String DEFAULT_NOTIFICATION = "notificationSound";
    public static final String NEW_ALERT_NOTIFICATION = "newAlertNotificationKey";
    public static final String ACKED_ALERT_NOTIFICATION = "ackedAlertNotificationKey";
    public static final String CLOSED_ALERT_NOTIFICATION = "closedAlertNotificationKey";
    public static final String ADD_NOTE_ALERT_NOTIFICATION = "addNoteNotificationKey";
    public static final String ASSIGN_ALERT_NOTIFICATION = "assignAlertNotificationKey";
    public static final String RE_NOTIFICATION_ALERT_NOTIFICATION = "reNotificationAlertNotificationKey";
    public static final String SCHEDULE_START_NOTIFICATION = "scheduleStartNotificationKey";
    public static final String SCHEDULE_END_NOTIFICATION = "scheduleEndNotificationKey";
    private static final String KEY_OVERWRITE_VOLUME = "overwriteVolume";
    private static final String KEY_PASSWORD_RESET_FOR_SSO = "passwordResetForSso";
    private static final String KEY_KEYSTORE_ERROR_OCCURRED = "keyStoreErrorOccurred";
    private static final String KEY_VIBRATE_ENABLED = "vibrateEnabled";

    /**
     * Created lazily from the application context on first use, then reused by every accessor.
     */
    private static SharedPreferences sharedPreferences;
    private static final String FILE_NAME = "OpsGenieAndroidSettings";

    /**
     * Synchronized so concurrent first calls cannot race on the null check and assignment.
     */
    private static synchronized SharedPreferences getSharedPreferences()
    {
        if (sharedPreferences == null)
        {
            sharedPreferences = OpsGenieApplication.getContext().getSharedPreferences(FILE_NAME, 0);
        }
        return sharedPreferences;
    }

    private static String getEncryptedValue(String key)
    {
        String value;
        // Presence of the bare key marks data stored before the "_Encrypted" scheme.
        if (getSharedPreferences().contains(key))
        {
            // This is the older key found. We assume it is encrypted using the old encrypter. We migrate it to the new encrypter.
            Log.i(TAG, "Found old encrypter for " + key + ". Migrating to new one.");
            String encryptedValue = getSharedPreferences().getString(key, "");
            // If decryption fails, the value stays empty and the empty string is still saved, so
            // the legacy entry is dropped either way.
            value = "";
            try
            {
                value = EncrypterFactory.createSimbioLibEncrypterForMigration().decrypt(encryptedValue);
            }
            catch (Exception e)
            {
                ErrorUtil.logException(TAG, e);
            }
            // Rewrites first and removes the legacy key after, so the next read takes the else
            // branch.
            saveEncryptedValue(key, value);
            getSharedPreferences().edit().remove(key).apply();
        }
        else
        {
            Encrypter encrypter = EncrypterFactory.createEncrypter();

            // A missing entry reads as "", which does not trigger the reset path below, because
            // that path requires a non-empty encryptedValue.
            String encryptedValue = getSharedPreferences().getString(getKeyStoreBasedKey(key), "");

            value = null;
            try
            {
                value = encrypter.decrypt(encryptedValue);
            }
            catch (Exception e)
            {
                ErrorUtil.logException(TAG, "Can't decrypt text", e);
            }

            // A stored value that can no longer be decrypted means the key store has been reset by the system.
            if ((value == null || value.length() == 0) && encryptedValue.length() != 0)
            {
                setKeyStoreErrorOccurred(true);
                EncrypterFactory.resetEncrypter();
                OpsGenieToast.show(OpsGenieApplication.getContext(),
                        "The Android KeyStore has been reset by the Operating System. Please log in again.",
                        Toast.LENGTH_LONG);
            }
        }
        return value;
    }

    /**
     * If encryption throws, nothing is written, and any value stored earlier under the suffixed
     * key stays in place.
     */
    private static void saveEncryptedValue(String key, String value)
    {
        String encryptedValue = null;
        try
        {
            encryptedValue = EncrypterFactory.createEncrypter().encrypt(value);
        }
        catch (Exception e)
        {
            ErrorUtil.logException(TAG, "Can't encrypt text", e);
        }
        if (encryptedValue != null)
        {
            getSharedPreferences().edit().putString(getKeyStoreBasedKey(key), encryptedValue).apply();
        }
    }

    /**
     * Returns null unless both email and token read as non-empty. The first call while the SSO
     * reset flag is false clears the stored token and sets the flag. It still returns the token
     * read before clearing, with isToken false. Later calls return isToken true while a non-empty
     * token is saved.
     */
    public static LoginCredentials getSavedCredentials()
    {
        boolean isPasswordReset = isPasswordResetForSso();
        String email = getUserEmail();
        String password = getUserToken();
        boolean isToken = true;

        if (!isPasswordReset)
        {
            saveUserToken("");
            setPasswordResetForSso(true);
            isToken = false;
        }

        if (email != null && password != null && email.length() > 0 && password.length() > 0)
        {
            return new LoginCredentials(email, password, isToken);
        }
        return null;
    }

    public static String getUserEmail()
    {
        return getEncryptedValue(KEY_EMAIL);
    }

    public static void saveUserEmail(String userEmail)
    {
        saveEncryptedValue(KEY_EMAIL, userEmail);
    }

    public static String getUserToken()
    {
        return getEncryptedValue(KEY_TOKEN);
    }

    public static void saveUserToken(String token)
    {
        saveEncryptedValue(KEY_TOKEN, token);
    }

    /**
     * Removes only the suffixed key; a legacy bare-key entry, if one exists, is left untouched.
     */
    public static void clearUserToken()
    {
        getSharedPreferences().edit().remove(getKeyStoreBasedKey(KEY_TOKEN)).apply();
    }

    public static void clearUserName()
    {
        getSharedPreferences().edit().remove(getKeyStoreBasedKey(KEY_EMAIL)).apply();
    }

    @SuppressWarnings("unused")
    public static boolean getIsOverwriteVolumeEnabled()
    {
        // Defaults to true, so the volume override stays on until it is saved as false.
        return getSharedPreferences().getBoolean(KEY_OVERWRITE_VOLUME, true);
    }

    @SuppressWarnings("WeakerAccess")
    public static void saveIsOverwriteVolumeEnabled(boolean isEnabled)
    {
        getSharedPreferences().edit().putBoolean(KEY_OVERWRITE_VOLUME, isEnabled).apply();
    }

    /**
     * Returns -1 when no original volume has been saved; the original mode uses the same default.
     */
    static int getOriginalVolume()
    {
        return getSharedPreferences().getInt("volume", -1);
    }

    static void saveOriginalVolume(int originalVolume)
    {
        getSharedPreferences().edit().putInt("volume", originalVolume).apply();
    }

    static int getOriginalMode()
    {
        return getSharedPreferences().getInt("mode", -1);
    }

    static void saveOriginalMode(int originalMode)
    {
        getSharedPreferences().edit().putInt("mode", originalMode).apply();
    }

    static void setVolumeModifyTime(long timeMillis)
    {
        getSharedPreferences().edit().putLong("volumeSetMaxTime", timeMillis).apply();
    }

    /**
     * Returns 0 when no modify time has been recorded.
     */
    static long getVolumeModifyTime()
    {
        return getSharedPreferences().getLong("volumeSetMaxTime", 0L);
    }

    public static String getDefaultNotificationSound()
    {
        return getSharedPreferences().getString(DEFAULT_NOTIFICATION, "");
    }

    /**
     * Falls back to the default sound, which in turn falls back to "".
     * NotificationSoundManager.getSoundUri maps "" to the system default, so an action with no
     * setting plays the system notification sound.
     */
    public static String getNotificationSoundForAction(String action)
    {
        return getSharedPreferences().getString(action, getDefaultNotificationSound());
    }

    private static boolean isPasswordResetForSso()
    {
        return getSharedPreferences().getBoolean(KEY_PASSWORD_RESET_FOR_SSO, false);
    }

    private static void setPasswordResetForSso(boolean isPasswordResetForSso)
    {
        getSharedPreferences().edit().putBoolean(KEY_PASSWORD_RESET_FOR_SSO, isPasswordResetForSso).apply();
    }

    @SuppressWarnings("unused")
    public static boolean isKeyStoreErrorOccurred()
    {
        return getSharedPreferences().getBoolean(KEY_KEYSTORE_ERROR_OCCURRED, false);
    }

    private static void setKeyStoreErrorOccurred(boolean errorOccurred)
    {
        getSharedPreferences().edit().putBoolean(KEY_KEYSTORE_ERROR_OCCURRED, errorOccurred).apply();
    }

    public static boolean isVibrateEnabled()
    {
        // Vibration stays off until it is explicitly saved as enabled.
        return getSharedPreferences().getBoolean(KEY_VIBRATE_ENABLED, false);
    }

    public static void saveVibrateEnabled(boolean vibrateEnabled)
    {
        getSharedPreferences().edit().putBoolean(KEY_VIBRATE_ENABLED, vibrateEnabled).apply();
    }

    public static boolean hasDefaultSound()
    {
        return getSharedPreferences().contains(DEFAULT_NOTIFICATION);
    }

    /**
     * Batches all removals into one editor and a single apply. The removed actions then fall back
     * to the default sound.
     */
    public static void removeNotificationSoundsForActions(List<String> actionNames)
    {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        for (String action : actionNames)
        {
            edit.remove(action);
        }
        edit.apply();
    }

    /**
     * Stores the value unencrypted, under the key exactly as given.
     */
    public static void saveStringValue(String key, String value)
    {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    /**
     * Unencrypted read; returns defValue when the key is absent.
     */
    @NonNull
    public static String getStringValue(String key, String defValue)
    {
        return getSharedPreferences().getString(key, defValue);
    }

    /**
     * Builds the storage key for encrypted values; for example, "emailKey" becomes
     * "emailKey_Encrypted".
     */
    @SuppressWarnings("StringBufferReplaceableByString")
    @NonNull
    private static String getKeyStoreBasedKey(String key)
    {
        StringBuilder builder = new StringBuilder();
        builder.append(key).append(KEY_ENCRYPTED);
        return builder.toString();
    }

    static int getOriginalInterruptionFilter()
    {
        // Below API 23, returns INTERRUPTION_FILTER_ALL without reading storage. On API 23 and
        // above, a filter that was never saved defaults to INTERRUPTION_FILTER_PRIORITY.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? getSharedPreferences().getInt("interruption_filter", NotificationManager.INTERRUPTION_FILTER_PRIORITY) : NotificationManager.INTERRUPTION_FILTER_ALL;
    }

    static void saveOriginalInterruptionFilter(int originalInterruptionFilter)
    {
        getSharedPreferences().edit().putInt("interruption_filter", originalInterruptionFilter).apply();
    }

    public static void setHasAskedNotificationAccessPermission(boolean hasAskedNotificationAccessPermission)
    {
        getSharedPreferences().edit().putBoolean("asked_notification_access_permission", hasAskedNotificationAccessPermission).apply();
    }

    /**
     * Reads false until setHasAskedNotificationAccessPermission stores the flag.
     */
    public static boolean hasAskedNotificationAccessPermission()
    {
        return getSharedPreferences().getBoolean("asked_notification_access_permission", false);
    }
}
