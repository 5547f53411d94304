/*
 * Adds the attachment view model to the Dagger view-model map under its class key. It also
 * supplies the attachment dialog fragment, first passed through the geniebar registry, as the
 * geniebar provider bound under the dialog-fragment qualifier.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.attachment

import androidx.lifecycle.ViewModel
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProviderRegistry
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class ViewAttachmentModule {

    @Binds @IntoMap @ViewModelKey(ViewAttachmentViewModel::class)
    abstract fun bindViewAttachmentViewModel(viewAttachmentViewModel: ViewAttachmentViewModel): ViewModel

    companion object {
        @Provides @DialogFragmentGeniebar
        fun bindFragmentAsGeniebarProvider(fragment: ViewAttachmentDialogFragment): GeniebarProvider {
            // The registry's return value is what gets injected, so the view model receives that
            // value rather than necessarily the raw fragment.
            return GeniebarProviderRegistry.registerGeniebarProvider(fragment)
        }
    }
}
