/*
 * Registers PostmortemDetailInfoViewModel in the Dagger ViewModel map under its class key, and
 * supplies the postmortem id String from PostmortemDetailInfoFragment to anything in this graph
 * that injects a plain String.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.detail

import androidx.lifecycle.ViewModel

import com.brinolix.opsgenie.di.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Suppress("unused")
@Module
abstract class PostmortemDetailInfoModule {

    @ViewModelKey(PostmortemDetailInfoViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindPostmortemDetailInfoViewModel(postmortemDetailInfoViewModel: PostmortemDetailInfoViewModel): ViewModel

    companion object {
        @Provides
        fun providePostmortemId(fragment: PostmortemDetailInfoFragment): String {
            return fragment.postmortemId
        }
    }
}
