/*
 * Dagger module binding the dev-settings presenter context, the presenter and the dev-data getter
 * interfaces to their Impl classes, so injecting an interface yields its implementation.
 */
package com.atlassian.mobilekit.module.authentication.devsettings

import dagger.Binds
import dagger.Module

@Module
interface DevSettingsModule {
    @Binds
    fun bindsDevSettingsPresenterContext(
        impl: DevSettingsPresenterContextImpl
    ): DevSettingsPresenterContext

    @Binds
    fun bindsDevSettingsPresenter(
        impl: DevSettingsPresenterImpl
    ): DevSettingsPresenter

    @Binds
    fun bindsGetDevData(
        impl: GetDevDataImpl
    ): GetDevData
}
