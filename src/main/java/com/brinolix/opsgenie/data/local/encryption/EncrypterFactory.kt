/*
 * Chooses between the keystore-based and the preference-based Encrypter and saves the choice, plus
 * a sticky keystore-failure flag, in the given SharedPreferences. Once the keystore fails its
 * self-test, later calls go straight to the preference-based encrypter. The returned Boolean is
 * true only on the call where that self-test failed. Breadcrumbs log each decision.
 */
package com.brinolix.opsgenie.data.local.encryption

import android.content.Context
import android.content.SharedPreferences
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.data.local.encryption.encrypter.keystore.KeyStoreEncrypter
import com.brinolix.opsgenie.data.local.encryption.encrypter.pref.SharedPreferenceEncrypter

class EncrypterFactory(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val errorEventLogger: ErrorEventLogger
) {

    /**
     * Holds the algorithm name of the last chosen encrypter. Only an empty value or
     * "keyStoreBasedEncrypter" leads to the keystore being tried.
     */
    private val KEY_ENCRYPTER = "encrypterAlrgorithm"
    /**
     * This class only ever sets this flag to true and never clears it, so the keystore is not
     * retried once it has failed.
     */
    private val KEY_KEYSTORE_ERROR_OCCURRED = "keyStoreErrorOccurred"
    private val VALUE_FOR_ENCRYPT_TEST = "abc"

    /**
     * Example: on a first run both keys are unset, so KeyStoreEncrypter is tried. If the
     * round-trip fails, the result is (SharedPreferenceEncrypter, true) and the flag is saved. On
     * the next run the flag routes straight to SharedPreferenceEncrypter and returns false.
     */
    fun create(): Pair<Encrypter, Boolean> {
        var encrypter: Encrypter? = null
        var keystoreFailed = false

        val persistedEncrypterAlgorithm = preferences.getString(KEY_ENCRYPTER, null)
        errorEventLogger.recordBreadcrumb("Persisted encrypter is $persistedEncrypterAlgorithm")

        val errorOcccured = preferences.getBoolean(KEY_KEYSTORE_ERROR_OCCURRED, false)
        if (!errorOcccured) {
            if (persistedEncrypterAlgorithm.isNullOrEmpty() || persistedEncrypterAlgorithm == "keyStoreBasedEncrypter") {
                encrypter = KeyStoreEncrypter(context)
                val isEncrypterWorking = isEncrypterWorking(encrypter)
                if (!isEncrypterWorking) {
                    encrypter = SharedPreferenceEncrypter(context)
                    preferences.edit().putBoolean(KEY_KEYSTORE_ERROR_OCCURRED, true).apply()
                    keystoreFailed = true
                    errorEventLogger.recordBreadcrumb("Keystore is available but it is not working correctly on this device")
                }
            } else {
                encrypter = SharedPreferenceEncrypter(context)
                errorEventLogger.recordBreadcrumb("Persisted keystore is not keyStoreBasedEncrypter. It was $persistedEncrypterAlgorithm.")
            }
        } else {
            encrypter = SharedPreferenceEncrypter(context)
            errorEventLogger.recordBreadcrumb("Keystore is available but it is not working correctly on this device")
        }
        // The name is rewritten on every call, so a fallback is also recorded under KEY_ENCRYPTER.
        preferences.edit().putString(KEY_ENCRYPTER, encrypter.getAlgorithm()).apply()
        errorEventLogger.recordBreadcrumb("Using ${encrypter.getAlgorithm()} for encryption")

        return Pair(encrypter, keystoreFailed)
    }

    // Verifies the encrypter by round-tripping a known value
    private fun isEncrypterWorking(encrypter: Encrypter): Boolean {
        // Catches Throwable, so any error here, not only Exception, counts as a non-working
        // encrypter.
        return try {
            // A failed initialization throws here before any key use. The catch then logs the
            // stored initialization exception instead of this generic one.
            if (!encrypter.isInitializedSuccessfully()) {
                throw Exception("${encrypter::class.java.simpleName} not working as expected")
            }

            val encryptedText = encrypter.encrypt(VALUE_FOR_ENCRYPT_TEST)
            val decryptedText = encrypter.decrypt(encryptedText)

            // The test passes only if "abc" encrypts and then decrypts back to exactly "abc".
            if (VALUE_FOR_ENCRYPT_TEST != decryptedText) {
                throw Exception("${encrypter::class.java.simpleName} not working as expected")
            }
            true
        } catch (e: Throwable) {
            errorEventLogger.logError(encrypter.getInitializationException() ?: e)
            false
        }
    }
}
