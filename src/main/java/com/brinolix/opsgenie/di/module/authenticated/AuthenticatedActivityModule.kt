/*
 * Registers, in the auth-scoped graph, one Dagger Android injector subcomponent per authenticated
 * activity, so these activities can be injected only through the component built for AuthScope.
 * Each subcomponent is @ActivityScope, giving one instance of activity-scoped bindings per
 * activity instance, and it pulls in that activity's own module alongside everything the
 * auth-scoped parent provides.
 */
package com.brinolix.opsgenie.di.module.authenticated

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.di.scope.ActivityScope
import com.brinolix.opsgenie.ui.screens.main.MainActivity
import com.brinolix.opsgenie.ui.screens.main.MainActivityModule
import com.brinolix.opsgenie.ui.screens.main.alerts.create.CreateAlertActivity
import com.brinolix.opsgenie.ui.screens.main.alerts.create.CreateAlertActivityModule
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivity
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivityModule
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.TwilioActivity
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.TwilioActivityModule
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentActivity
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentActivityModule
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideActivity
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideActivityModule
import com.brinolix.opsgenie.ui.screens.main.switchaccount.SwitchAccountActivity
import com.brinolix.opsgenie.ui.screens.main.switchaccount.SwitchAccountModule
import com.brinolix.opsgenie.ui.screens.readonly.ReadOnlyActivity
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
@ContributesTo(AuthScope::class)
abstract class AuthenticatedActivityModule {

    /**
     * Generates the MainActivity injector; bindings from MainActivityModule are visible only
     * inside this subcomponent, not to the other activities.
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            MainActivityModule::class
        ]
    )
    abstract fun mainActivity(): MainActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun readOnlyActivity(): ReadOnlyActivity

    /**
     * Each remaining method follows the same pattern: the return type picks the activity, and the
     * listed module adds bindings that only that activity's subcomponent can see.
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            CreateAlertActivityModule::class
        ]
    )
    abstract fun createAlertActivity(): CreateAlertActivity

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            CreateIncidentActivityModule::class
        ]
    )
    abstract fun createIncidentActivity(): CreateIncidentActivity

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            TwilioActivityModule::class
        ]
    )
    abstract fun twilioActivity(): TwilioActivity

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            IccSetupActivityModule::class
        ]
    )
    abstract fun iccSetupActivity(): IccSetupActivity

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            SwitchAccountModule::class
        ]
    )
    abstract fun switchAccountActivity(): SwitchAccountActivity

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            OverrideActivityModule::class
        ]
    )
    abstract fun overrideActivity(): OverrideActivity
}
