/*
 * Declares the singleton Dagger graph built from DeviceComplianceDaggerModule. Its inject
 * overloads fill the injected fields of DeviceComplianceModule and of the two compliance
 * activities. Kotlin picks the overload by argument type, and each target must call inject before
 * it reads those fields.
 */
package com.atlassian.mobilekit.devicecompliance.di

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModule
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceTrackerActivity
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceVerificationActivity
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [DeviceComplianceDaggerModule::class],
)
internal interface DeviceComplianceComponent {

    /** Inject our modules */
    fun inject(deviceComplianceModule: DeviceComplianceModule)

    /** Inject activities */
    fun inject(deviceComplianceActivity: DeviceComplianceTrackerActivity)
    fun inject(deviceComplianceVerificationActivity: DeviceComplianceVerificationActivity)
}
