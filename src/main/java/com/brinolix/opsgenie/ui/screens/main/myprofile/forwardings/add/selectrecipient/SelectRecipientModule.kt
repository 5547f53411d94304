/*
 * Dagger wiring that registers SelectRecipientViewModel in the ViewModel map and supplies the
 * dialog fragment's arguments, from which the initial state is built.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient

import androidx.lifecycle.ViewModel

import com.brinolix.opsgenie.di.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class SelectRecipientModule {

    @Binds
    @IntoMap
    @ViewModelKey(SelectRecipientViewModel::class)
    abstract fun bindSelectRecipientViewModel(selectRecipientViewModel: SelectRecipientViewModel): ViewModel

    @Module
    companion object {
        @Provides
        fun provideSelectRecipientArguments(fragment: SelectRecipientDialogFragment) =
            fragment.selectRecipientArguments

        /**
         * Seeds the state with the recipients already chosen when the dialog opens; keyword and
         * results start empty.
         */
        @Provides
        fun provideSelectRecipientState(selectRecipientArguments: SelectRecipientArguments) =
            SelectRecipientState(selectedRecipients = selectRecipientArguments.selectedRecipients)
    }
}
