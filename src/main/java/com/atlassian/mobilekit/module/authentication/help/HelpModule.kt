/*
 * A Dagger module that binds HelpState to the preference-backed implementation as a singleton. It
 * also supplies a SharedPreferenceStore under a dedicated name for help data, marked with
 * HelpQualifier.
 */
package com.atlassian.mobilekit.module.authentication.help

import android.content.Context
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import dagger.Provides
import javax.inject.Singleton

@dagger.Module
open class HelpModule {

    @Provides
    @Singleton
    open fun provideHelpState(impl: PreferenceHelpState): HelpState = impl

    @HelpQualifier
    @Provides
    open fun providePreferenceStore(context: Context): PreferenceStore {
        return SharedPreferenceStore(context, "com.atlassian.mobilekit.module.authentication.help")
    }
}
