/*
 * Dagger singleton component built from DeviceIntegrityDaggerModule; its one method fills the
 * injected fields of a DeviceIntegrityModule.
 */
package com.atlassian.mobilekit.deviceintegrity.di

import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [DeviceIntegrityDaggerModule::class])
internal interface DeviceIntegrityComponent {
    fun inject(deviceIntegrityModule: DeviceIntegrityModule)
}
