/*
 * Chooses one process-wide Encrypter and caches it. The keystore encrypter is used on API 18 and
 * above when no keystore error has been recorded and the persisted choice is empty or already the
 * keystore one, provided it passes a round-trip self test; in every other case the
 * shared-preference encrypter is used. The chosen name is saved, so later runs keep the same
 * encrypter, and resetEncrypter drops the cached instance.
 */
package com.brinolix.opsgenie.security;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.brinolix.opsgenie.util.CrashlyticsUtil;
import com.brinolix.opsgenie.util.ErrorUtil;
import com.brinolix.opsgenie.util.Preferences;

public class EncrypterFactory {
    private static final String TAG = EncrypterFactory.class.getSimpleName();
    /**
     * Preference key under which the chosen encrypter's name is persisted.
     */
    private static final String ENCRYPTER_KEY = "encrypterAlrgorithm";
    /**
     * Plain text for the self test; it must come back unchanged after encrypt followed by decrypt.
     */
    private static final String VALUE_FOR_ENCRYPT_TEST = "abc";

    private static Encrypter encrypter;

    /**
     * All work runs under the class lock, so concurrent first calls build only one encrypter.
     * Example: on API 23 with no keystore error and an empty persisted name, the keystore
     * encrypter is tried. If its "abc" round trip fails, the user name and token are cleared and
     * the shared-preference encrypter is used and persisted, so later runs go straight to it.
     */
    public static Encrypter createEncrypter() {
        synchronized (EncrypterFactory.class){
            if(encrypter == null) {
                String persistedEncrypterName = Preferences.getStringValue(ENCRYPTER_KEY, "");
                CrashlyticsUtil.log(Log.INFO, TAG, "Persisted encrypter is " + persistedEncrypterName);
                if(isKeyStoreBasedEncryptionAvailable()){
                    if (!Preferences.isKeyStoreErrorOccurred()) {
                        if (TextUtils.isEmpty(persistedEncrypterName) || persistedEncrypterName.equals(KeyStoreBasedEncrypter.ENCRYPTER_NAME)) {
                            encrypter = new KeyStoreBasedEncrypter();
                            if(!isEncrypterWorking(encrypter)){
                                // Clears the saved user name and token before switching to the
                                // other encrypter.
                                clearToken();
                                encrypter = new SharedPreferenceBasedEncrypter();
                            }
                        }else {
                            encrypter = new SharedPreferenceBasedEncrypter();
                            CrashlyticsUtil.log(Log.INFO, TAG, "Persisted keystore is not "+KeyStoreBasedEncrypter.ENCRYPTER_NAME+". It was "+persistedEncrypterName);
                        }
                    }else {
                        encrypter = new SharedPreferenceBasedEncrypter();
                        CrashlyticsUtil.log(Log.INFO, TAG, "Keystore is available but it is not working correctly on this device");
                    }
                }else {
                    encrypter = new SharedPreferenceBasedEncrypter();
                    CrashlyticsUtil.log(Log.INFO, TAG, "Keystore is not available for this device");
                }
                CrashlyticsUtil.log(Log.INFO, TAG, "Using " + encrypter.getAlgorithm() + " for encryption");
            }
            // Runs on every call, including when the instance was already cached.
            Preferences.saveStringValue(ENCRYPTER_KEY, encrypter.getAlgorithm());
            return encrypter;
        }
    }

    /**
     * Not cached; each call returns a new instance.
     */
    public static Encrypter createSimbioLibEncrypterForMigration() {
        return new SimbioLibEncrypter();
    }

    private static boolean isKeyStoreBasedEncryptionAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    /**
     * Reports failure when initialization failed, the round trip returns different text, or
     * anything is thrown, including Errors. If initialization recorded an exception, that
     * exception is logged instead of the one caught here.
     */
    private static boolean isEncrypterWorking(Encrypter encrypter){
        boolean isEncrypterWorking = true;
        try{
            if(!encrypter.isInitializedSuccessfully() || !encrypter.decrypt(encrypter.encrypt(VALUE_FOR_ENCRYPT_TEST)).equals(VALUE_FOR_ENCRYPT_TEST)){
                throw new Exception(encrypter.getClass().getSimpleName()+" not working as expected");
            }
        }catch (Throwable t){
            isEncrypterWorking = false;
            if(encrypter != null && encrypter.getInitializationException() != null){
                t = encrypter.getInitializationException();
            }
            ErrorUtil.logException(TAG, t);
        }
        return isEncrypterWorking;
    }

    /**
     * The next createEncrypter call repeats the selection. The persisted name is kept, so a saved
     * shared-preference choice still wins.
     */
    public static void resetEncrypter(){
        synchronized (EncrypterFactory.class){
            encrypter = null;
            clearToken();
        }
    }

    private static void clearToken() {
        Preferences.clearUserName();
        Preferences.clearUserToken();
    }
}
