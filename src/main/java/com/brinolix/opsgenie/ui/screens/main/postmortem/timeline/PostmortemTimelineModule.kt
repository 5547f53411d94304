/*
 * Dagger module for the postmortem timeline screen. It binds PostmortemTimelineViewModel into the
 * ViewModel map under its class key and contributes an Android injector for
 * SelectTimelineFilterOptionsFragment. It also supplies a String postmortem id read from
 * PostmortemTimelineFragment.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.timeline

import androidx.lifecycle.ViewModel
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.filter.SelectTimelineFilterOptionsFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class PostmortemTimelineModule {

    @Binds
    @IntoMap
    @ViewModelKey(PostmortemTimelineViewModel::class)
    abstract fun bindPostmortemSummaryViewModel(postmortemSummaryViewModel: PostmortemTimelineViewModel): ViewModel

    @ContributesAndroidInjector
    abstract fun selectTimelineFilterOptionsFragment(): SelectTimelineFilterOptionsFragment

    companion object {
        @Provides
        fun providePostmortemId(fragment: PostmortemTimelineFragment): String = fragment.postmortemId
    }
}
