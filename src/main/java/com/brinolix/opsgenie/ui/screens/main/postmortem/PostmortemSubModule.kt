/*
 * Wires the postmortem screen's dependency graph around PostmortemFragment, which supplies the
 * saved-state owner, the argument Bundle and the PostmortemIdentifier. Each of the four child
 * fragments gets a generated injector with its own module. The injectors are children of the graph
 * that installs this module, so they see its bindings. One PublishSubject of ChildCommand is kept
 * per PostmortemScope so that child fragments and PostmortemViewModel share a single channel.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem

import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.domain.model.PostmortemIdentifier
import com.brinolix.opsgenie.ui.screens.main.postmortem.attachment.PostmortemAttachmentFragment
import com.brinolix.opsgenie.ui.screens.main.postmortem.attachment.PostmortemAttachmentModule
import com.brinolix.opsgenie.ui.screens.main.postmortem.detail.PostmortemDetailInfoFragment
import com.brinolix.opsgenie.ui.screens.main.postmortem.detail.PostmortemDetailInfoModule
import com.brinolix.opsgenie.ui.screens.main.postmortem.summary.PostmortemSummaryFragment
import com.brinolix.opsgenie.ui.screens.main.postmortem.summary.PostmortemSummaryModule
import com.brinolix.opsgenie.ui.screens.main.postmortem.timeline.PostmortemTimelineFragment
import com.brinolix.opsgenie.ui.screens.main.postmortem.timeline.PostmortemTimelineModule

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

import io.reactivex.subjects.PublishSubject

@Module
abstract class PostmortemSubModule {

    /**
     * Any binding in this graph that asks for a SavedStateRegistryOwner receives the
     * PostmortemFragment instance itself.
     */
    @Binds
    abstract fun bindSavedStateRegistryOwner(postmortemFragment: PostmortemFragment): SavedStateRegistryOwner

    /**
     * The generated subcomponent installs PostmortemSummaryModule and inherits this module's
     * bindings, including the scoped ChildCommand subject. The other three injectors below follow
     * the same pattern.
     */
    @ContributesAndroidInjector(modules = [PostmortemSummaryModule::class])
    abstract fun postmortemSummaryFragment(): PostmortemSummaryFragment

    @ContributesAndroidInjector(modules = [PostmortemTimelineModule::class])
    abstract fun postmortemTimelineFragment(): PostmortemTimelineFragment

    @ContributesAndroidInjector(modules = [PostmortemDetailInfoModule::class])
    abstract fun postmortemDetailInfoFragment(): PostmortemDetailInfoFragment

    @ContributesAndroidInjector(modules = [PostmortemAttachmentModule::class])
    abstract fun postmortemAttachmentFragment(): PostmortemAttachmentFragment

    companion object {

        /**
         * Nullable because Fragment.arguments is null when no Bundle was set on the fragment.
         */
        @Provides
        internal fun provideFragmentArgs(fragment: PostmortemFragment): Bundle? = fragment.arguments

        @Provides
        fun providePostmortemIdentifier(fragment: PostmortemFragment): PostmortemIdentifier {
            return fragment.postmortemIdentifier
        }

        /**
         * The scope makes every injection inside PostmortemScope receive the same subject.
         * Unscoped, each consumer would get its own subject and child commands would never reach
         * the view model.
         */
        @Provides
        @PostmortemScope
        fun provideChildCommandPublishSubject(): PublishSubject<PostmortemViewModel.ChildCommand> {
            return PublishSubject.create()
        }
    }

    /**
     * Adds PostmortemViewModel.Factory to a multibound map under the PostmortemViewModel class
     * key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PostmortemViewModel::class)
    abstract fun bindPostmortemViewModel(factory: PostmortemViewModel.Factory): SavedStateViewModelAssistedFactory<out ViewModel>
}
