/*
 * Contributes a Dagger module to AppScope that exposes both notification preference mappers
 * through the generic Mapper interface, so consumers depend only on the source and target types.
 */
package com.brinolix.opsgenie.data.local.mapper

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.base.util.Mapper
import com.brinolix.opsgenie.data.local.model.DeviceNotificationPreferencesLocal
import com.brinolix.opsgenie.domain.model.DeviceNotificationPreferences
import com.squareup.anvil.annotations.ContributesTo

import dagger.Binds
import dagger.Module

@ContributesTo(scope = AppScope::class)
@Module
interface DeviceNotificationPreferencesMapperBindingModule {

    /**
     * Lets callers inject the stored-to-domain mapper by its Mapper type.
     */
    @Binds
    fun bindPreferencesLocalToPreferencesMapper(
        mapper: DeviceNotificationPreferencesLocalToDeviceNotificationPreferencesMapper
    ): Mapper<DeviceNotificationPreferencesLocal, DeviceNotificationPreferences>

    /**
     * Lets callers inject the domain-to-stored mapper; its type arguments are the reverse of the
     * binding above.
     */
    @Binds
    fun bindPreferencesToPreferencesLocalMapper(
        mapper: DeviceNotificationPreferencesToDeviceNotificationPreferencesLocalMapper
    ): Mapper<DeviceNotificationPreferences, DeviceNotificationPreferencesLocal>
}
