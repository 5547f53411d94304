/*
 * Declares the singleton-scoped Dagger component over LocalAuthDaggerModule. Each inject overload
 * fills the injected members of an already built instance of one of the seven listed classes, and
 * singleton bindings are shared by every object injected through the same component.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di

import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModule
import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthRepo
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthCallback
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthMessenger
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalBiometricPromptInfo
import com.atlassian.mobilekit.module.authentication.localauth.ui.LocalAuthActivity
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthViewModel
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [LocalAuthDaggerModule::class])
internal interface LocalAuthComponent {
    /**
     * Injected fields of an object stay unset until the matching overload is called on it.
     */
    fun inject(source: LocalAuthModule)
    fun inject(source: LocalAuthRepo)
    fun inject(source: LocalAuthCallback)
    fun inject(source: LocalAuthMessenger)
    fun inject(source: LocalBiometricPromptInfo)
    fun inject(source: LocalAuthActivity)
    fun inject(source: LocalAuthViewModel)
}
