/*
 * Supplies the device name, model and night mode, storing user choices through PreferenceManager
 * and reading platform Build fields; Anvil binds it as the app-scoped DeviceManager.
 */
package com.brinolix.opsgenie.device

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.domain.manager.DeviceManager
import com.brinolix.opsgenie.domain.manager.PreferenceManager
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@ContributesBinding(AppScope::class)
class DeviceManagerImpl @Inject constructor(
    private val preferenceManager: PreferenceManager,
) : DeviceManager {

    /**
     * A null or empty saved name falls back to Build.DEVICE, while a whitespace-only name is kept.
     */
    override val deviceName: String get() = preferenceManager.getDeviceName().takeUnless {
        it.isNullOrEmpty()
    } ?: Build.DEVICE

    override fun saveDeviceName(deviceName: String) = preferenceManager.saveDeviceName(deviceName)

    override val deviceModel: String get() = "Android"


    override fun setNightMode(nightMode: Int) {
        // Applies the mode to AppCompat before storing it; getNightMode reads only the stored
        // value.
        AppCompatDelegate.setDefaultNightMode(nightMode)
        preferenceManager.setNightMode(nightMode)
    }

    override fun getNightMode(): Int = preferenceManager.getNightMode()

    override fun buildVersionSdkInt(): Int = Build.VERSION.SDK_INT

    /**
     * The exact-match model lacks the "ONEPLUS " prefix.
     */
    override fun isDeviceOnePlus() =
        Build.MODEL.startsWith("ONEPLUS ") || Build.MODEL == "ONE A2003"
}
