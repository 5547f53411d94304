/*
 * Wires the postmortem summary screen into Dagger: the view model goes into the ViewModel map
 * under its own class.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.summary

import androidx.lifecycle.ViewModel

import com.brinolix.opsgenie.di.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class PostmortemSummaryModule {
    @Binds
    @IntoMap
    @ViewModelKey(PostmortemSummaryViewModel::class)
    abstract fun bindPostmortemSummaryViewModel(
        postmortemSummaryViewModel: PostmortemSummaryViewModel,
    ): ViewModel

    companion object {
        /**
         * Unqualified String binding, read from the fragment whenever the id is requested, so
         * postmortemId must already be set.
         */
        @Provides
        fun providePostmortemId(fragment: PostmortemSummaryFragment): String {
            return fragment.postmortemId
        }
    }
}
