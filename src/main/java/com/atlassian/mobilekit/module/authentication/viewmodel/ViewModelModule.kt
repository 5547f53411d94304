/*
 * A Dagger module that contributes nine view model classes into one map, keyed by class through
 * ViewModelKey and valued as ViewModel providers. ViewModelProviderFactory receives this map and
 * looks up entries by class. A view model missing from this map makes the factory throw. Two
 * entries with the same key are a Dagger build error.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel

import androidx.lifecycle.ViewModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.DeleteAccountViewModel
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherComponentViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal interface ViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(SiteSwitcherComponentViewModel::class)
    fun bindsSiteSwitcherComponentViewModel(impl: SiteSwitcherComponentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DeleteAccountViewModel::class)
    fun bindsDeleteAccountViewModel(impl: DeleteAccountViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    fun bindsLoginViewModel(impl: LoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(JoinableSitesViewModel::class)
    fun bindsJoinableSitesViewModel(impl: JoinableSitesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SignUpViewModel::class)
    fun bindsSignUpViewModel(impl: SignUpViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OAuthLoginViewModel::class)
    fun bindsOAuthLoginViewModel(impl: OAuthLoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProcessPasswordResetViewModel::class)
    fun bindsProcessPasswordResetViewModel(impl: ProcessPasswordResetViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProcessInviteViewModel::class)
    fun bindsProcessInviteViewModel(impl: ProcessInviteViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProcessVerifyEmailViewModel::class)
    fun bindsProcessVerifyEmailViewModel(impl: ProcessVerifyEmailViewModel): ViewModel
}
