/*
 * Wires the profile screen into Dagger: the view model goes into the map keyed by its class, and
 * the fragment's basic profile is exposed for injection.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.profile

import androidx.lifecycle.ViewModel
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class ProfileModule {
    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel::class)
    abstract fun bindProfileViewModel(profileViewModel: ProfileViewModel): ViewModel

    companion object {
        @Provides
        fun provideBasicProfile(profileFragment: ProfileFragment): BasicProfile {
            // Returns whatever the fragment holds when the graph asks for it.
            return profileFragment.basicProfile
        }
    }
}
