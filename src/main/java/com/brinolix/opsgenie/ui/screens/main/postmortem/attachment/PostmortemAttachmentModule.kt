/*
 * Dagger module that adds PostmortemAttachmentViewModel to the ViewModel map under its class key
 * and supplies the postmortem id from the fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.attachment

import androidx.lifecycle.ViewModel

import com.brinolix.opsgenie.di.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class PostmortemAttachmentModule {

    @Binds
    @IntoMap
    @ViewModelKey(PostmortemAttachmentViewModel::class)
    abstract fun bindPostmortemAttachmentViewModel(postmortemAttachmentViewModel: PostmortemAttachmentViewModel): ViewModel

    companion object {
        /**
         * Any unqualified String injected in this graph resolves to the fragment's postmortemId.
         */
        @Provides
        fun providePostmortemId(fragment: PostmortemAttachmentFragment): String = fragment.postmortemId
    }
}
