/*
 * Dagger module that adds MyProfileViewModel to the ViewModel multibinding map and generates
 * Android injectors for the profile screen fragment and its sub-screen fragments. The @Binds
 * @IntoMap entry is keyed by the view-model class, so a map-based factory can look
 * MyProfileViewModel up by its class. Each @ContributesAndroidInjector method makes dagger-android
 * generate a subcomponent that injects that fragment type.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile

import androidx.lifecycle.ViewModel
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.ui.screens.main.myprofile.contactmethods.ContactMethodsFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.contactmethods.ContactMethodsModule
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.ForwardingsFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.ForwardingsModule
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationrules.NotificationRulesFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationrules.NotificationRulesModule
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.NotificationSoundsFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.NotificationSoundsModule
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.ProfileFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.ProfileModule
import com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours.QuietHoursFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours.QuietHoursModule
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class MyProfileModule {

    @Binds
    @IntoMap
    @ViewModelKey(MyProfileViewModel::class)
    abstract fun bindMyProfileViewModel(viewModel: MyProfileViewModel): ViewModel

    /**
     * This injector lists no extra modules, so the fragment's subcomponent sees only bindings
     * inherited from its parent graph, including the view-model map entry above.
     */
    @ContributesAndroidInjector
    internal abstract fun myProfileFragment(): MyProfileFragment

    /**
     * Each remaining injector installs the sub-screen's own module only in that fragment's
     * generated subcomponent, so those bindings stay local to it. A new sub-screen fragment needs
     * the same kind of method here.
     */
    @ContributesAndroidInjector(modules = [ProfileModule::class])
    internal abstract fun profileFragment(): ProfileFragment

    @ContributesAndroidInjector(modules = [QuietHoursModule::class])
    internal abstract fun quietHoursFragment(): QuietHoursFragment

    @ContributesAndroidInjector(modules = [NotificationSoundsModule::class])
    internal abstract fun notificationSoundsFragment(): NotificationSoundsFragment

    @ContributesAndroidInjector(modules = [ContactMethodsModule::class])
    internal abstract fun contactMethodsFragment(): ContactMethodsFragment

    @ContributesAndroidInjector(modules = [NotificationRulesModule::class])
    internal abstract fun notificationRulesFragment(): NotificationRulesFragment

    @ContributesAndroidInjector(modules = [ForwardingsModule::class])
    internal abstract fun forwardingsFragment(): ForwardingsFragment
}
